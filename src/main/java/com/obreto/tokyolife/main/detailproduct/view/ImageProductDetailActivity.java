/*
 * Shows one product's images full screen as a swipeable gallery. Callers build the launch intent
 * with getStartIntent, and initData reads those extras back: product code, image list and starting
 * index. initData writes to the title view found in initView, so it depends on initView running
 * first. It shows a loading state and, one second later, builds the pager with
 * UltraImgDetailProductAdapter; with more than one image it adds indicator dots, looping and a
 * jump to the starting image. The close button goes back.
 */
package com.obreto.tokyolife.main.detailproduct.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.model.ImageProductModel;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

public class ImageProductDetailActivity extends BaseActivity {

    UltraViewPager mUltraViewPager;
    private String mProductCode;
    private ImageView mClose;
    private TextView mTvImageProductName;
    /**
     * Page to open first; 0 when the intent carries no index.
     */
    private int mIndex;
    private ViewPager mViewPager;
    private String mImageUrl;
    public static final String KEY_IMAGE_URL = "KEY_IMAGE_URL";
    public static final String KEY_PRODUCT_CODE = "KEY_PRODUCT_CODE";
    public static final String KEY_IMAGE_INDEX = "KEY_IMAGE_INDEX";
    public static final String KEY_LIST_IMAGE_PRODUCT = "KEY_LIST_IMAGE_PRODUCT";
    /**
     * Replaced in initData by the list carried in the intent.
     */
    private ArrayList<ImageProductModel> mImageProductModelArrayList = new ArrayList<>();


    /**
     * Packs the arguments under the KEY_ constants. The list is stored as a Serializable, so its
     * ImageProductModel elements must be serializable for the extra to be written.
     */
    public static Intent getStartIntent(Context context, String url, String code, ArrayList<ImageProductModel> images, int index) {
        Intent intent = new Intent(context, ImageProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMAGE_URL, url);
        bundle.putString(KEY_PRODUCT_CODE, code);
        bundle.putSerializable(KEY_LIST_IMAGE_PRODUCT, images);
        bundle.putInt(KEY_IMAGE_INDEX, index);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_product_detail;
    }

    @Override
    public int getToolbarId() {
        // No toolbar id is given; the close button and title are looked up by id in initView
        // instead.
        return 0;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mClose = findViewById(R.id.tool_bar_close);
        mTvImageProductName = findViewById(R.id.tv_title_name_product);
        mUltraViewPager = findViewById(R.id.ultra_viewpager);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mImageUrl = getIntent().getStringExtra(KEY_IMAGE_URL);
        mProductCode = getIntent().getStringExtra(KEY_PRODUCT_CODE);
        mIndex = getIntent().getIntExtra(KEY_IMAGE_INDEX, 0);
        // Unchecked cast; getStartIntent stores the list as an ArrayList under this key.
        mImageProductModelArrayList = (ArrayList<ImageProductModel>) getIntent().getSerializableExtra(KEY_LIST_IMAGE_PRODUCT);
        // With a null or empty code the title keeps whatever text the layout gives it.
        if (!CommonUtils.isNullOrEmpty(mProductCode)) {
            mTvImageProductName.setText(mProductCode);
        }
        showLoading();
        // The Handler is tied to the calling thread's looper, so the pager is built on the UI
        // thread after 1000 ms, while the loading state is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                setupViewpager();
            }
        }, 1000);
    }

    private void setupViewpager() {
        mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraImgDetailProductAdapter adapter = new UltraImgDetailProductAdapter(mImageProductModelArrayList, mProductCode, this);
        mUltraViewPager.setAdapter(adapter);
        // Dots, looping and the start index apply only to two or more images. With 3 images and
        // mIndex 2 the gallery opens on the third image and can be swiped round; with one image
        // looping stays off.
        if (mImageProductModelArrayList.size() > 1) {
            mUltraViewPager.initIndicator();
            mUltraViewPager.getIndicator()
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(ResourcesCompat.getColor(getResources(), R.color.md_red_400, null))
                    .setNormalColor(ResourcesCompat.getColor(getResources(), R.color.md_grey_400, null))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
            mUltraViewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mUltraViewPager.getIndicator().setMargin(0, 0, 0, 16);
            // Called after the setters above so the indicator is built with those settings.
            mUltraViewPager.getIndicator().build();
            mUltraViewPager.setInfiniteLoop(true);
            mUltraViewPager.setCurrentItem(mIndex);
        } else {
            mUltraViewPager.setInfiniteLoop(false);
        }

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // Closing behaves exactly like the back button.
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
