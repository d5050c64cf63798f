/*
 * Supplies the pages of the full-screen image gallery, one per element of the image list.
 * instantiateItem inflates the item layout, loads that position's image url into its ImageView
 * with Glide, adds the layout to the container and returns it as the page key. destroyItem removes
 * that same layout, and isViewFromObject matches a page to its key by identity.
 */
package com.obreto.tokyolife.main.detailproduct.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.model.ImageProductModel;

import java.util.ArrayList;

public class UltraImgDetailProductAdapter extends PagerAdapter {
    private ArrayList<ImageProductModel> mListBannerImage;
    private String productCode;
    private Context mContext;
    private Integer mViewType;


    public UltraImgDetailProductAdapter(ArrayList<ImageProductModel> listImage, String productCode, Context context) {
        this.mListBannerImage = listImage;
        this.productCode = productCode;
        this.mContext = context;
    }

    public UltraImgDetailProductAdapter() {

    }

    @Override
    public int getCount() {
        // Pages run from 0 to size minus 1; the list must be non-null when the pager asks for the
        // count.
        return mListBannerImage.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated with no parent, so the root's layout params in the XML are not applied; the
        // container adds the view below.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragment_image_product_item, null);

        final ImageView imgBanner = linearLayout.findViewById(R.id.iv_product_item);


        // Keeps the resized result in the disk cache, stops after 10 s and decodes at most 800 by
        // 1200. RGB_565 uses 2 bytes per pixel instead of 4, so a full 800 by 1200 bitmap takes
        // about 1.9 MB rather than 3.8 MB.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.timeout(10000);
        options.override(800, 1200);
        options.fitCenter();
        options.format(DecodeFormat.PREFER_RGB_565);
        // The check is on entry x but the url loaded is always that of position. One request into
        // the same view is made for each entry that passes, and each new request on that view
        // replaces the previous one. With 3 valid entries the position's url is requested three
        // times; with none, nothing loads.
        for (int x = 0; x < mListBannerImage.size(); x++) {
            if (mListBannerImage.get(x) != null && !TextUtils.isEmpty(mListBannerImage.get(x).getImgUrl())) {
                Glide.with(mContext).load(mListBannerImage.get(position).getImgUrl())
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(imgBanner);
            }
        }
        // The layout root doubles as the page key, which isViewFromObject and destroyItem rely on.
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
