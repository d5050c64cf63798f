/*
 * Shows a single product image in a fragment and, unless it is flagged as detail, opens the
 * full-screen gallery when tapped. newInstance packs the image url, product code, image list,
 * index and flag as arguments. onViewCreated reads them back, loads the url into the ImageView and
 * sets the tap handler. The tap passes the same list and index on, so the gallery opens on this
 * image. The getters and setters expose the values read from the arguments.
 */
package com.obreto.tokyolife.main.detailproduct.view;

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
import com.obreto.tokyolife.core.model.ImageProductModel;

import java.util.ArrayList;

public class ImageProductItemFragment extends Fragment {
    private ImageView mImageViewMain;
    private String mProductCode;
    private String mImageUrl;
    private ArrayList<ImageProductModel> mImageProductModelArrayList = new ArrayList<>();
    private int mIndex = 0;
    /**
     * When true, taps do nothing, so the copy shown inside the gallery does not open another
     * gallery.
     */
    private Boolean mIsDetail = false;

    public static final String ARGS_IMAGE_URL = "ARGS_IMAGE_URL";
    public static final String ARGS_PRODUCT_CODE = "ARGS_PRODUCT_CODE";
    public static final String ARGS_IMAGE_INDEX = "ARGS_IMAGE_INDEX";
    public static final String ARGS_IS_DETAIL = "ARGS_IS_DETAIL";
    public static final String ARGS_LIST_IMAGE_PRODUCT = "ARGS_LIST_IMAGE_PRODUCT";

    /**
     * isDetail is unboxed for putBoolean, so passing null throws a NullPointerException.
     */
    public static ImageProductItemFragment newInstance(String url, String code, ArrayList<ImageProductModel> list, int index, Boolean isDetail) {
        ImageProductItemFragment fragment = new ImageProductItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_IMAGE_URL, url);
        bundle.putString(ARGS_PRODUCT_CODE, code);
        bundle.putSerializable(ARGS_LIST_IMAGE_PRODUCT, list);
        bundle.putInt(ARGS_IMAGE_INDEX, index);
        bundle.putBoolean(ARGS_IS_DETAIL, isDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_image_product_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImageViewMain = view.findViewById(R.id.iv_product_item);
        // getArguments is null unless the fragment was made through newInstance, and the reads
        // below would then throw.
        final Bundle bundle = getArguments();
        mImageUrl = bundle.getString(ARGS_IMAGE_URL);
        mProductCode = bundle.getString(ARGS_PRODUCT_CODE);
        Log.e("iii", mProductCode + "");
        // Missing index or flag read as 0 and false.
        mIndex = bundle.getInt(ARGS_IMAGE_INDEX);
        mIsDetail = bundle.getBoolean(ARGS_IS_DETAIL);
        mImageProductModelArrayList = (ArrayList<ImageProductModel>) bundle.getSerializable(ARGS_LIST_IMAGE_PRODUCT);
        // A null or empty url skips the load, so the image view keeps what the layout gives it.
        if (mImageUrl != null && !TextUtils.isEmpty(mImageUrl)) {
            ImageLoader.loadImage(getActivity(), mImageUrl, mImageViewMain);
        }


        // The listener reads the fields at tap time, so setImageUrl or setProductCode calls made
        // after this point change what the gallery receives.
        mImageViewMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("iii", mProductCode + "");
                if (!mIsDetail) {
                    startActivity(ImageProductDetailActivity.getStartIntent(getActivity(), mImageUrl, mProductCode, mImageProductModelArrayList, mIndex));
                }
            }
        });


    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Changes only the url handed to the gallery on tap; the image already shown is not reloaded.
     */
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(String productCode) {
        mProductCode = productCode;
    }

    public ArrayList<ImageProductModel> getImageProductModelArrayList() {
        return mImageProductModelArrayList;
    }

    public int getIndex() {
        return mIndex;
    }

    public Boolean getDetail() {
        return mIsDetail;
    }
}
