/*
 * Pages banner images in a ViewPager, one inflated layout per entry in mListBannerImage.
 * instantiateItem loads the image for its position and adds the layout to the container.
 * destroyItem removes that layout, and isViewFromObject matches by identity because the returned
 * key is the view itself. When the view type is 5, tapping a banner opens the news screen for the
 * category id at the same position, so for that type mListCatId must be at least as long as the
 * image list.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.newsvideo.view.NewsTokyoLifeActivity;

import java.util.ArrayList;

public class UltraPagerAdapter extends PagerAdapter {


    private ArrayList<String> mListBannerImage;
    private ArrayList<String> mListCatId;
    private Context mContext;
    private boolean isMultiScr;
    private Integer mViewType;

    public UltraPagerAdapter(boolean isMultiScr, ArrayList<String> list, ArrayList<String> listCatId, Context context, Integer viewType) {
        this.isMultiScr = isMultiScr;
        this.mListBannerImage = list;
        this.mListCatId = listCatId;
        this.mContext = context;
        this.mViewType = viewType;
    }


    @Override
    public int getCount() {
        // The page count comes from the image list alone.
        return mListBannerImage.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {


        LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_banner_section_image, null);
        ImageView sectionBanner = layout.findViewById(R.id.iv_banner_section);

        for (int i = 0; i < mListBannerImage.size(); i++) {
            if (mListBannerImage.get(i) != null && !TextUtils.isEmpty(mListBannerImage.get(i))) {
                ImageLoader.loadImage(mContext, mListBannerImage.get(position), sectionBanner);

            }
        }


        sectionBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mViewType is unboxed for the comparison, so a null view type throws on click;
                // other types make the tap do nothing. The context is cast to MainActivity, so the
                // adapter must be created with that activity.
                if (mViewType == 5) {
                    Log.e("vvv", "noti id : " + mListCatId.get(position));
                    ((MainActivity) mContext).startActivityWithAnimation(NewsTokyoLifeActivity.getStartIntent(mContext, mListCatId.get(position)), R.anim.enter_from_right, R.anim.exit_to_right);
                }
            }
        });

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((LinearLayout) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


}
