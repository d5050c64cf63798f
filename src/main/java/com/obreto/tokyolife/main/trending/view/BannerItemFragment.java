/*
 * Shows one banner image and sends taps on it to another screen. newInstance packs the image URL,
 * category id and view type into the fragment arguments. onViewCreated reads them back into
 * fields, loads the image and installs a click listener. The listener reads the fields when
 * tapped, so the view type and category id in effect at click time decide between the news screen
 * and the product list.
 */
package com.obreto.tokyolife.main.trending.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;
import com.obreto.tokyolife.main.newsvideo.view.NewsTokyoLifeActivity;

public class BannerItemFragment extends Fragment {
    public static final String ARGS_IMAGE_URL = "ARGS_IMAGE_URL";
    public static final String ARGS_CAT_ID     = "ARGS_CAT_ID";
    public static final String ARGS_VIEW_TYPE  = "ARGS_VIEW_TYPE";

    private ImageView mImageViewMain;
    String            mImageUrl;
    String            idCat;
    Integer           mViewType;

    public BannerItemFragment() {
    }

    /**
     * viewType is unboxed by putInt, so it must not be null. The fragment must be created here,
     * because onViewCreated reads its arguments without a null check.
     */
    public static BannerItemFragment newInstance(String url, String idCat, Integer viewType) {
        BannerItemFragment fragment = new BannerItemFragment();
        Bundle             args     = new Bundle();
        args.putString(ARGS_IMAGE_URL, url);
        args.putString(ARGS_CAT_ID, idCat);
        args.putInt(ARGS_VIEW_TYPE, viewType);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner_section_image,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewMain = (ImageView) view.findViewById(R.id.iv_banner_section);
        Bundle args = getArguments();
        // Fields are reset from the arguments on every view creation, so values given through the
        // setters before this point are replaced. A missing view type reads back as 0, which opens
        // the product list.
        mImageUrl = args.getString(ARGS_IMAGE_URL);
        idCat = args.getString(ARGS_CAT_ID);
        mViewType = args.getInt(ARGS_VIEW_TYPE);
        mImageViewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // view type 5 opens the news screen, anything else the product list
                if (mViewType == 5) {
                    Log.e("vvv", "noti id : " + idCat);
                    startActivity(NewsTokyoLifeActivity.getStartIntent(getActivity(), idCat));
                } else {
                    startActivity(ListProductActivity.getStartIntent(getActivity(), idCat, null));
                }
            }
        });
        // With no URL, the image view keeps whatever its layout defines.
        if (mImageUrl != null && !TextUtils.isEmpty(mImageUrl)) {
            ImageLoader.loadImage(getActivity(),mImageUrl,mImageViewMain);
        }
    }

    /**
     * Getters and setters touch only the fields. Calling setIdCat or setViewType after the view
     * exists changes where the next tap goes, but setImageUrl does not reload the image.
     */
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getIdCat() {
        return idCat;
    }

    public void setIdCat(String idCat) {
        this.idCat = idCat;
    }

    public Integer getViewType() {
        return mViewType;
    }

    public void setViewType(Integer mViewType) {
        this.mViewType = mViewType;
    }
}
