/*
 * Shows a filter panel with color swatches, size options and a price range slider, and reports the
 * chosen filters to the hosting ListProductActivity. initData reads the filter JSON from the
 * arguments. initView builds both grids and wires the headers and buttons. onViewCreatedFinish
 * parses the JSON and fills the color and size lists, which the two adapters hold by reference, so
 * it needs both the adapters from initView and mFilterJson from initData. Apply joins the selected
 * values into comma-separated strings plus a low-high price string; remove filter resets every
 * selection and the slider, then sends null filters.
 */
package com.obreto.tokyolife.main.listproduct.view.filter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.ListProductResponse;
import com.obreto.tokyolife.core.localstorage.JsonParseManager;
import com.obreto.tokyolife.core.ui.HeaderFilterAttr;
import com.obreto.tokyolife.main.detailproduct.model.ColorProductModel;
import com.obreto.tokyolife.main.detailproduct.model.SizeProductModel;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;

public class FilterProductFragment extends BaseFragment {

    private RecyclerView mRvColor;
    private RecyclerView mRvSize;
    private ListColorFilterAdapter mListColorAdapter;
    private ListSizeFilterAdapter mListSizeAdapter;
    /**
     * Shared by reference with mListColorAdapter: selection flags are toggled in place here and
     * read back when Apply builds the color filter.
     */
    private ArrayList<ColorProductModel> mListColorProductModels = new ArrayList<>();
    /**
     * Shared by reference with mListSizeAdapter in the same way as the color list.
     */
    private ArrayList<SizeProductModel> mListSizeProductModels = new ArrayList<>();
    private boolean isShowRvColor = false;
    private boolean isShowRvSize = false;
    private boolean isShowRlPrice = false;
    public static String FILTER_FRAGMENT_TAG = "FILTER_FRAGMENT_TAG";
    /**
     * Key under which newInstance stores the filter JSON and initData reads it back.
     */
    private static String ARGS_FILTERS_JSON = "ARGS_FILTERS_JSON";
    private TextView mTvMaxPrice;
    private TextView mTvMinPrice;
    private TextView mTvRemoveFilter;
    private HeaderFilterAttr mHeaderFilterColor;
    private HeaderFilterAttr mHeaderFilterSize;
    private HeaderFilterAttr mHeaderFilterPrice;
    private RelativeLayout mRlApply;
    private RelativeLayout mRlFilter;
    private RelativeLayout mRlPrice;
    private RangeSeekBar mRangeSeekBarPrice;
    private String mFilterJson;
    /**
     * maxPrice and minPrice are the bounds from the filter data; priceAbove and priceBelow are the
     * current slider ends in full currency units and start equal to the bounds. All four stay 0
     * when the filter has no complete price range.
     */
    int maxPrice, minPrice, priceAbove, priceBelow;
    private String filterSize, filterColor, filterPrice;

    /**
     * Stores the JSON in the fragment arguments rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static FilterProductFragment newInstance(String mFilterJson) {
        FilterProductFragment filterProductFragment = new FilterProductFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_FILTERS_JSON, mFilterJson);
        filterProductFragment.setArguments(args);
        return filterProductFragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_filter_product;
    }

    @Override
    protected void initView(View v) {
        mRlFilter = v.findViewById(R.id.rl_filter);
        mHeaderFilterColor = v.findViewById(R.id.header_color);
        mHeaderFilterSize = v.findViewById(R.id.header_size);
        mHeaderFilterPrice = v.findViewById(R.id.header_price);
        mRlApply = v.findViewById(R.id.rl_apply);
        mRvColor = v.findViewById(R.id.rv_color);
        mRvSize = v.findViewById(R.id.rv_size);
        mRlPrice = v.findViewById(R.id.rl_price);
        mRangeSeekBarPrice = v.findViewById(R.id.sb_range);
        mTvMaxPrice = v.findViewById(R.id.tv_max_price);
        mTvMinPrice = v.findViewById(R.id.tv_min_price);
        mTvRemoveFilter = v.findViewById(R.id.tv_remove_filter);

        // Panel height is the screen height minus 132 dip converted to pixels.
        int heightFilter = GUIUtilAndroid.getScreenSize(mContainerActivity).y - GUIUtilAndroid.getPixcelFromDip(mContainerActivity, 132);
        GUIUtilAndroid.setHeight(mContainerActivity, mRlFilter, heightFilter);

        //setup view recycleview color
        setupViewListColor();
        //setup view recycleview size
        setupViewListSize();

        // Each header toggles its own section: the header's isShowRv flag picks hide or show, then
        // is flipped so the next click does the opposite.
        mHeaderFilterColor.setListener(new HeaderFilterAttr.IHeaderFilterAttr() {
            @Override
            public void itemHeaderClick() {
                if (mHeaderFilterColor.isShowRv()) {
                    mRvColor.setVisibility(View.GONE);
                } else {
                    mRvColor.setVisibility(View.VISIBLE);
                }
                mHeaderFilterColor.setShowRv(!mHeaderFilterColor.isShowRv());
            }
        });

        mHeaderFilterSize.setListener(new HeaderFilterAttr.IHeaderFilterAttr() {
            @Override
            public void itemHeaderClick() {
                if (mHeaderFilterSize.isShowRv()) {
                    mRvSize.setVisibility(View.GONE);
                } else {
                    mRvSize.setVisibility(View.VISIBLE);
                }
                mHeaderFilterSize.setShowRv(!mHeaderFilterSize.isShowRv());
            }
        });

        mHeaderFilterPrice.setListener(new HeaderFilterAttr.IHeaderFilterAttr() {
            @Override
            public void itemHeaderClick() {
                if (mHeaderFilterPrice.isShowRv()) {
                    mRlPrice.setVisibility(View.GONE);
                } else {
                    mRlPrice.setVisibility(View.VISIBLE);
                }
                mHeaderFilterPrice.setShowRv(!mHeaderFilterPrice.isShowRv());
            }
        });

        mRlApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so values from an earlier Apply are not appended to again.
                filterColor = null;
                filterSize = null;
                filterPrice = null;
                ((ListProductActivity) mContainerActivity).viewAlphaOnClick();

                //handle filter color
                for (int i = 0; i < mListColorProductModels.size(); i++) {
                    if (mListColorProductModels.get(i).isSelected()) {
                        // Selected values are joined with commas in list order, e.g. selected
                        // values a and c give "a,c"; the null-or-empty check makes the first value
                        // go in without a leading comma.
                        if (!CommonUtils.isNullOrEmpty(filterColor)) {
                            filterColor += "," + mListColorProductModels.get(i).getValue();
                        } else {
                            filterColor = mListColorProductModels.get(i).getValue();
                        }
                    }
                }

                //handle filter size
                for (int i = 0; i < mListSizeProductModels.size(); i++) {
                    if (mListSizeProductModels.get(i).isSelected()) {
                        if (!CommonUtils.isNullOrEmpty(filterSize)) {
                            filterSize += "," + mListSizeProductModels.get(i).getValue();
                        } else {
                            filterSize = mListSizeProductModels.get(i).getValue();
                        }
                    }
                }

                //handle filter price
                if (priceAbove != maxPrice || priceBelow != minPrice) {
                    filterPrice = String.valueOf(priceBelow) + "-" + String.valueOf(priceAbove);
                }
                ((ListProductActivity) mContainerActivity).onFilter(filterColor, filterSize, filterPrice);
            }
        });

        mTvRemoveFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //remove price
                mTvMinPrice.setText(CommonUtils.formatCurrency(minPrice, "\u0111"));
                mTvMaxPrice.setText(CommonUtils.formatCurrency(maxPrice, "\u0111"));
                mRangeSeekBarPrice.setProgress(minPrice / 1000, maxPrice / 1000);

                //remove color
                for (int i = 0; i < mListColorProductModels.size(); i++) {
                    mListColorProductModels.get(i).setSelected(false);
                }
                // The models were changed in place, so the adapter only needs a refresh.
                mListColorAdapter.notifyDataSetChanged();

                //remove size
                for (int i = 0; i < mListSizeProductModels.size(); i++) {
                    mListSizeProductModels.get(i).setSelected(false);
                }
                mListSizeAdapter.notifyDataSetChanged();

                // Sending all three as null asks the host to drop every filter.
                filterColor = null;
                filterSize = null;
                filterPrice = null;
                ((ListProductActivity) mContainerActivity).viewAlphaOnClick();
                ((ListProductActivity) mContainerActivity).onFilter(filterColor, filterSize, filterPrice);
            }
        });


    }


    @Override
    protected void initData() {
        // Without arguments mFilterJson stays null and is handed as is to the parser.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFilterJson = bundle.getString(ARGS_FILTERS_JSON);
        }
    }

    @Override
    protected void onViewCreatedFinish() {
        //setup view filter
        ListProductResponse.Filters filter = JsonParseManager.getFilterObj(mFilterJson);
        // When parsing gives no object the lists stay empty and the price bounds stay 0.
        if (filter != null) {
            if (filter.getColors() != null) {
                for (int i = 0; i < filter.getColors().size(); i++) {
                    // One model per color is appended in the order the filter data gives; the
                    // adapter already holds this list, so the single notifyDataSetChanged after
                    // the loop draws them all.
                    mListColorProductModels.add(new ColorProductModel(
                            filter.getColors().get(i).getValue(),
                            filter.getColors().get(i).getSwatchColor(),
                            filter.getColors().get(i).getDisplay(),
                            false,
                            true
                    ));
                }
                mListColorAdapter.notifyDataSetChanged();
            }

            if (filter.getSizes() != null) {
                for (int i = 0; i < filter.getSizes().size(); i++) {
                    mListSizeProductModels.add(new SizeProductModel(
                            filter.getSizes().get(i).getValue(),
                            filter.getSizes().get(i).getDisplay(),
                            false,
                            true
                    ));
                }
                mListSizeAdapter.notifyDataSetChanged();
            }

            //handle price
            if (filter.getPrice() != null && filter.getPrice().getMaxPrice() != null && filter.getPrice().getMinPrice() != null) {
                // Both bounds must be present; the current ends start at the bounds, so an
                // untouched slider adds no price filter on Apply.
                maxPrice = filter.getPrice().getMaxPrice();
                minPrice = filter.getPrice().getMinPrice();
                priceAbove = maxPrice;
                priceBelow = minPrice;
                setupSliderPrice(filter.getPrice().getMinPrice(), filter.getPrice().getMaxPrice());
            }
        }
    }

    private void setupViewListColor() {
        mListColorAdapter = new ListColorFilterAdapter(mContainerActivity, mListColorProductModels);
        // Seven swatches per row, with nested scrolling turned off on the grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContainerActivity, 7);
        mRvColor.setLayoutManager(layoutManager);
        mRvColor.setNestedScrollingEnabled(false);
        mRvColor.setAdapter(mListColorAdapter);
        mListColorAdapter.setIListColorAdapter(new ListColorFilterAdapter.IListColorAdapter() {
            @Override
            public void onClick(ColorProductModel model) {
                // Toggles every entry whose value equals the clicked model's and redraws only the
                // last matching position; with no match posChange stays 0 and row 0 is redrawn.
                int posChange = 0;
                for (int i = 0; i < mListColorProductModels.size(); i++) {
                    if (model.getValue().equals(mListColorProductModels.get(i).getValue())) {
                        posChange = i;
                        if (mListColorProductModels.get(i).isSelected()) {
                            mListColorProductModels.get(i).setSelected(false);
                        } else {
                            mListColorProductModels.get(i).setSelected(true);
                        }
                    }
                }
                mListColorAdapter.notifyItemChanged(posChange);
            }
        });
    }

    private void setupViewListSize() {
        mListSizeAdapter = new ListSizeFilterAdapter(mContainerActivity, mListSizeProductModels);
        // Same seven-column grid as the color list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContainerActivity, 7);
        mRvSize.setLayoutManager(layoutManager);
        mRvSize.setNestedScrollingEnabled(false);
        mRvSize.setAdapter(mListSizeAdapter);
        mListSizeAdapter.setIListSizeAdapter(new ListSizeFilterAdapter.IListSizeAdapter() {
            @Override
            public void onClick(SizeProductModel model) {
                // Same toggle by value as the color list, but the whole grid is redrawn
                // afterwards.
                for (int i = 0; i < mListSizeProductModels.size(); i++) {
                    if (model.getValue().equals(mListSizeProductModels.get(i).getValue())) {
                        if (mListSizeProductModels.get(i).isSelected()) {
                            mListSizeProductModels.get(i).setSelected(false);
                        } else {
                            mListSizeProductModels.get(i).setSelected(true);
                        }
                    }
                }
                mListSizeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * min and max are full currency amounts while the slider range and progress are set in
     * thousands, e.g. 150000-900000 becomes 150-900.
     */
    private void setupSliderPrice(float min, float max) {
        mTvMinPrice.setText(CommonUtils.formatCurrency(min, "\u0111"));
        mTvMaxPrice.setText(CommonUtils.formatCurrency(max, "\u0111"));
        // the slider works in thousands
        mRangeSeekBarPrice.setRange(min / 1000, max / 1000, 10);
        mRangeSeekBarPrice.setProgress(min / 1000, max / 1000);
        mRangeSeekBarPrice.setGravity(2);
        mRangeSeekBarPrice.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Thumb values are truncated to whole thousands and scaled back, e.g. 249.7 gives
                // 249000, so after any slider move both ends are multiples of 1000.
                priceBelow = ((int) leftValue) * 1000;
                mTvMinPrice.setText(CommonUtils.formatCurrency(priceBelow, "\u0111"));

                priceAbove = ((int) rightValue) * 1000;
                mTvMaxPrice.setText(CommonUtils.formatCurrency(priceAbove, "\u0111"));
                Log.e("iii", "gia be : " + priceBelow + ", gia lon : " + priceAbove);

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    /**
     * True as soon as one color is selected; false for an empty list.
     */
    private boolean isFilterColor() {
        for (int i = 0; i < mListColorProductModels.size(); i++) {
            if (mListColorProductModels.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as one size is selected; false for an empty list.
     */
    private boolean isFilterSize() {
        for (int i = 0; i < mListSizeProductModels.size(); i++) {
            if (mListSizeProductModels.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }
}
