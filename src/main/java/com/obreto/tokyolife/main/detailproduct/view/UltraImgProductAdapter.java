/*
 * Supplies the product image pages of a pager, one per element of the image list, each showing a
 * progress bar until its image finishes loading. instantiateItem inflates the page layout, loads
 * the position's url with Glide, hides the progress bar when the load ends either way, and adds
 * the page to the container. Tapping a page opens ImageProductDetailActivity with the full list,
 * the product code and that page's position. destroyItem removes the layout returned as the page
 * key, and isViewFromObject matches the two by identity.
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
import android.widget.ProgressBar;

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

public class UltraImgProductAdapter extends PagerAdapter {
    private boolean isMultiScr;
    private ArrayList<ImageProductModel> mListBannerImage;
    private String productCode;
    private Context mContext;
    private Integer mViewType;


    public UltraImgProductAdapter(boolean isMultiScr,
                                  ArrayList<ImageProductModel> listImage,
                                  String productCode,
                                  Context context) {
        this.isMultiScr = isMultiScr;
        this.mListBannerImage = listImage;
        this.productCode = productCode;
        this.mContext = context;
    }

    public UltraImgProductAdapter() {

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
        // Inflated with no parent, so the root's XML layout params are not applied; the container
        // adds it below.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.fragment_product_image, null);

        final ImageView imgBanner = linearLayout.findViewById(R.id.iv_banner_section);
        // Visible from inflation until a load ends, which shows the page is still loading.
        final ProgressBar progressBar = linearLayout.findViewById(R.id.progress_bar);


        // Same settings as the gallery adapter. RGB_565 halves memory per pixel: an 800 by 1200
        // image takes about 1.9 MB instead of 3.8 MB.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.timeout(10000);
        options.override(800, 1200);
        options.fitCenter();
        options.format(DecodeFormat.PREFER_RGB_565);
        // Passing the check on entry x starts a load of the url at position, once per passing
        // entry, into the same view; each later request on that view replaces the earlier one.
        for (int x = 0; x < mListBannerImage.size(); x++) {
            if (mListBannerImage.get(x) != null && !TextUtils.isEmpty(mListBannerImage.get(x).getImgUrl())) {
                Glide.with(mContext).load(mListBannerImage.get(position).getImgUrl())
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Hidden on failure too, so the spinner does not stay over a page
                                // whose image never arrives.
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false leaves Glide to set the drawable on the view as
                                // usual.
                                progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imgBanner);
            }
        }
        // The final position is captured, so tapping page 2 passes index 2 and that page's url to
        // the gallery.
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No new-task flag is set, so mContext has to be an Activity for this start to
                // work.
                mContext.startActivity(ImageProductDetailActivity.getStartIntent(mContext, mListBannerImage.get(position).getImgUrl(), productCode, mListBannerImage, position));
            }
        });
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the LinearLayout returned by instantiateItem for this position.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because the page view itself is the key.
        return view == object;
    }
}
