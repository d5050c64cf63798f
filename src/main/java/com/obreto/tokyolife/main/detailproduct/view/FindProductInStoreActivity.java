/*
 * Shows a product passed in as JSON, lets the user choose its color, size and province, and lists
 * the store branches that hold the matching item. initData parses the intent extras, initView
 * binds the views and builds the adapters, and onCreateFinish fills the product area, wires the
 * province spinner and loads the provinces. The later steps read state the earlier ones set. Color
 * and size taps change selection flags on shared model lists, and the selected pair picks a child
 * variant whose SKU, price and images replace the parent's. That SKU and the chosen province drive
 * the branch inventory query, and tapping a branch stores it in PreferenceManager, clears the
 * cached cart and finishes with RESULT_OK.
 */
package com.obreto.tokyolife.main.detailproduct.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.DetailProductResponse;
import com.obreto.tokyolife.core.api.model.GetListBranchInventoryResponse;
import com.obreto.tokyolife.core.api.model.GetListProvinceResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.model.ImageProductModel;
import com.obreto.tokyolife.core.ui.CitySpinnerAdapter;
import com.obreto.tokyolife.core.ui.CountySpinnerAdapter;
import com.obreto.tokyolife.core.ui.CustomSpinner;
import com.obreto.tokyolife.core.ui.CustomSpinnerModel;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.detailproduct.model.ColorProductModel;
import com.obreto.tokyolife.main.detailproduct.model.SizeProductModel;
import com.obreto.tokyolife.main.detailproduct.view.option.ListColorAdapter;
import com.obreto.tokyolife.main.detailproduct.view.option.ListSizeAdapter;
import com.obreto.tokyolife.main.detailproduct.view.store.RvStoreAdapter;
import com.obreto.tokyolife.main.searchproduct.view.SearchProductActivity;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Hosts the store finder screen. The option lists, child variants, store list and current SKU are
 * shared by the click listeners, the reload methods and the network callbacks.
 */
public class FindProductInStoreActivity extends BaseActivity {

    /**
     * Bundle keys that getStartIntent writes and initData reads back, so both sides must use the
     * same names.
     */
    private static final String KEY_PRODUCT_DETAIL = "KEY_PRODUCT_DETAIL";
    private static final String KEY_ID_COLOR_SELECTED = "KEY_ID_COLOR_SELECTED";
    private static final String KEY_ID_SIZE_SELECTED = "KEY_ID_SIZE_SELECTED";

    @BindView(R.id.tv_name_product)
    TextView mTvNameProduct;
    @BindView(R.id.tv_original_price_product)
    TextView mTvOriginalPriceProduct;
    @BindView(R.id.tv_price_product)
    TextView mTvPriceProduct;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewPager;
    @BindView(R.id.list_size)
    RecyclerView mRvSizeProduct;
    @BindView(R.id.list_color)
    RecyclerView mRvColorProduct;
    @BindView(R.id.tv_change_payment)
    TextView mTvChangePayment;
    @BindView(R.id.spinner_city)
    CustomSpinner mSpinnerCity;
    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.list_store)
    RecyclerView mRvStore;
    @BindView(R.id.tv_store_null)
    TextView mTvStoreNull;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.text_number)
    TextView tvNumber;
    @BindView(R.id.rl_color)
    RelativeLayout mRlColor;
    @BindView(R.id.rl_size)
    RelativeLayout mRlSize;
    @BindView(R.id.tv_original_price_unit_product)
    TextView mTvOriginalPriceUnit;
    @BindView(R.id.tv_color_warning)
    TextView tvWarningColor;
    @BindView(R.id.tv_size_warning)
    TextView tvWarningSize;

    /**
     * Every variant of the product, copied once from the parsed detail during the first setup.
     * Color and size lookups scan it in order and take the first match.
     */
    private ArrayList<DetailProductResponse.Data.ChildItem> mChildItems = new ArrayList<>();
    private DetailProductResponse.Data mDetailProductResponseData;
    /**
     * Image models for the parent product, rebuilt by setupProductDetailView whenever the detail
     * has images.
     */
    ArrayList<ImageProductModel> mImageProductModels = new ArrayList<>();
    private String mProductDescription = "";
    /**
     * SKU used when the province changes. It is the parent SKU after setupProductDetailView, or a
     * variant SKU once reloadDetailProductView finds a child for the current color, size, or both.
     */
    private String mProductCode;
    /**
     * Spinner entries, filled from the province API and ending with a placeholder entry whose key
     * is -1.
     */
    private List<CustomSpinnerModel> mCities = new ArrayList<>();
    private List<CustomSpinnerModel> mCounties = new ArrayList<>();
    private CitySpinnerAdapter mSpinnerCityAdapter;
    private CountySpinnerAdapter mSpinnerCountyAdapter;
    private RvStoreAdapter mRvStoreAdapter;

    /**
     * Color hex and size passed in by the caller. They are read only in setDataListColorAndSize,
     * to preselect options when the lists are first built.
     */
    private String idColorSelected;
    private String idSizeSelected;
    /**
     * Deduplicated option lists shared with the adapters. The current selection is read back from
     * their isSelected flags and is not stored anywhere else.
     */
    private ArrayList<ColorProductModel> mListColorProductModels = new ArrayList<>();
    private ArrayList<SizeProductModel> mListSizeProductModels = new ArrayList<>();
    private ListColorAdapter mListColorAdapter;
    private ListSizeAdapter mListSizeAdapter;
    /**
     * Branch list backing mRvStoreAdapter. It is cleared and refilled in place, so the adapter
     * always holds the same list object.
     */
    private List<GetListBranchInventoryResponse.BranchInventory> mListStore = new ArrayList<>();
    /**
     * Province key taken from the spinner, or null when the placeholder is chosen. Every inventory
     * query reads it.
     */
    private Integer provinceId;
    private Integer districtId;

    /**
     * Builds the launch intent. productDetail must be JSON for DetailProductResponse.Data, because
     * initData parses it with Gson. colorSelected is compared with color hex values and
     * sizeSelected with size strings.
     */
    public static Intent getStartIntent(Context context, String productDetail, String colorSelected, String sizeSelected) {
        Intent intent = new Intent(context, FindProductInStoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_DETAIL, productDetail);
        bundle.putString(KEY_ID_COLOR_SELECTED, colorSelected);
        bundle.putString(KEY_ID_SIZE_SELECTED, sizeSelected);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_product_in_store;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because the setup calls below attach adapters to the bound
        // RecyclerViews and spinner.
        ButterKnife.bind(this);
        setupViewListColorAndSize();
        initSpinner();
        setupListStore();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without extras the product stays null, yet the later setup reads it directly, so this
        // screen must be started through getStartIntent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            mDetailProductResponseData = gson.fromJson(bundle.getString(KEY_PRODUCT_DETAIL), DetailProductResponse.Data.class);
            // A missing selection comes back as null, which leaves every option unselected.
            idColorSelected = bundle.getString(KEY_ID_COLOR_SELECTED, null);
            idSizeSelected = bundle.getString(KEY_ID_SIZE_SELECTED, null);
        }
    }

    @Override
    protected void onCreateFinish(Bundle mSavedInstanceState) {
        // Passing false makes this first pass copy the child variants and build the color and size
        // lists. Later reloads pass true so those lists are not appended to again.
        setupProductDetailView(mDetailProductResponseData, mProductDescription, false);
        // The listener is attached before the provinces load, so a selection made when the list
        // arrives also passes through it.
        mSpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The last entry is the placeholder added in getListProvince. Choosing it clears
                // provinceId and queries without a province; any other entry queries with its key.
                // For provinces A and B the list is [A, B, placeholder], so position 2 means no
                // province.
                if (mCities.size() > 0) {
                    if (position != mCities.size() - 1) {
                        showLoading();
                        mSpinnerCity.setFirstTime(false);
                        provinceId = mCities.get(position).getKey();
                        // Queries with mProductCode, so the result is for the parent SKU or for
                        // the variant reloadDetailProductView chose last.
                        getListBranchInventory(mProductCode, provinceId);
                    } else {
                        provinceId = null;
                        getListBranchInventory(mProductCode, provinceId);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        getListProvince();
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_search)
    protected void onClickSearchProduct() {
        startActivityWithAnimation(SearchProductActivity.getStartIntent(this), R.anim.enter_from_right, R.anim.exit_to_right);
    }

    @OnClick(R.id.rl_cart)
    protected void onClickCartProduct() {
        startActivityWithAnimation(CartActivity.getStartIntent(this), R.anim.enter_from_right, R.anim.exit_to_right);
    }

    /**
     * RESULT_CANCELED lets the caller tell leaving apart from picking a branch, which returns
     * RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void onResume() {
        super.onResume();
        calculateQuantity();
    }

    /**
     * Fills the name, return policy, images, price and discount from the parent product and
     * records its SKU in mProductCode. Reloads call it with isSetupReloadView true to restore the
     * parent values when no single variant applies.
     */
    private void setupProductDetailView(DetailProductResponse.Data detailProductResponseData, String cat_name,
                                        boolean isSetupReloadView) {
        mProductCode = detailProductResponseData.getSku();
        if (!CommonUtils.isNullOrEmpty(detailProductResponseData.getName())) {
            mTvNameProduct.setText(detailProductResponseData.getName());
        }
        if (!CommonUtils.isNullOrEmpty(detailProductResponseData.getIsReturn())) {
            // Only the exact string "Yes" selects the returnable text; any other non-empty value
            // selects the non-returnable text.
            if ("Yes".equals(detailProductResponseData.getIsReturn())) {
                mTvChangePayment.setText(getResources().getString(R.string.detail_product_buy_return));
            } else {
                mTvChangePayment.setText(getResources().getString(R.string.detail_product_buy_non_return));
            }
        }

        // Images are rebuilt only when the detail has some, so an empty image list leaves the
        // pager as it was.
        if (detailProductResponseData.getImages().size() > 0) {
            mImageProductModels.clear();
            for (int i = 0; i < detailProductResponseData.getImages().size(); i++) {
                mImageProductModels.add(new ImageProductModel(Double.valueOf(0), Double.valueOf(0), "", detailProductResponseData.getImages().get(i)));
            }
            setupImageViewPager(mImageProductModels, mProductCode);
        }

        // When a tier price exists, it becomes the main price and the regular price is shown
        // struck through. For example, tier 199000 and price 250000 show 199000 with a struck
        // 250000. A regular price that is empty or "0" hides the struck price. Without a tier
        // price, the regular price (or "0") becomes the main price and no struck price is shown.
        if (!CommonUtils.isNullOrEmpty(detailProductResponseData.getTierPrices())) {
            mTvPriceProduct.setText(TextUtility.formatPrice(detailProductResponseData.getTierPrices(), ""));

            if (!CommonUtils.isNullOrEmpty(detailProductResponseData.getPrice())) {
                mTvOriginalPriceProduct.setVisibility(View.VISIBLE);
                mTvOriginalPriceUnit.setVisibility(View.VISIBLE);
                mTvOriginalPriceProduct.setText(TextUtility.formatPrice(detailProductResponseData.getPrice(), ""));
                mTvOriginalPriceProduct.setPaintFlags(mTvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if ("0".equals(detailProductResponseData.getPrice())) {
                    mTvOriginalPriceProduct.setVisibility(View.GONE);
                    mTvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                mTvOriginalPriceProduct.setVisibility(View.GONE);
                mTvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {
            if (!CommonUtils.isNullOrEmpty(detailProductResponseData.getPrice())) {
                mTvPriceProduct.setText(TextUtility.formatPrice(detailProductResponseData.getPrice(), ""));
            } else {
                mTvPriceProduct.setText("0");
            }
            mTvOriginalPriceProduct.setVisibility(View.GONE);
            mTvOriginalPriceUnit.setVisibility(View.GONE);
        }

        // A null or zero discount hides the badge. Otherwise "#.##" keeps up to two decimals: 12.5
        // shows "-12.5%", 30.0 shows "-30%" and 33.333 shows "-33.33%".
        if (detailProductResponseData.getDiscount() != null && detailProductResponseData.getDiscount().floatValue() != 0.0F) {
            mRlDiscount.setVisibility(View.VISIBLE);
            mTvDiscount.setText("-" + new DecimalFormat("#.##").format(detailProductResponseData.getDiscount()) + "%");
        } else {
            mRlDiscount.setVisibility(View.GONE);
        }

        // Only the first pass gathers variants. With none, the color and size rows are hidden and
        // the lists stay empty, which checkOptionalPickSizeAndColor treats as a product without
        // options.
        if (!isSetupReloadView) {
            if (detailProductResponseData.getChildItems() != null && detailProductResponseData.getChildItems().size() > 0) {
                mChildItems.addAll(detailProductResponseData.getChildItems());
                setDataListColorAndSize(detailProductResponseData.getChildItems());
            } else {
                mRlColor.setVisibility(View.GONE);
                mRlSize.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Setup ImageViewPager.
     */
    private void setupImageViewPager(ArrayList<ImageProductModel> imageProductModels, String productCode) {
        // Each call builds a new adapter, so passing a different list replaces the images shown.
        // Looping and a 2000 ms auto scroll are turned on only for two or more images; a single
        // image turns looping off.
        mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraImgProductAdapter adapter = new UltraImgProductAdapter(false, imageProductModels, productCode, this);
        mUltraViewPager.setAdapter(adapter);

        if (imageProductModels.size() > 1) {
            mUltraViewPager.setInfiniteLoop(true);
            mUltraViewPager.setAutoScroll(2000);
        } else {
            mUltraViewPager.setInfiniteLoop(false);
        }
        mUltraViewPager.disableIndicator();
    }

    /**
     * Chooses the SKU to look up from the options the product has: color only, size only, both, or
     * none. When a needed option is still unselected, it shows the matching warning and sends no
     * query. A product without options queries its parent SKU.
     */
    private void checkOptionalPickSizeAndColor() {
        if (mDetailProductResponseData != null) {
            if (mListSizeProductModels.size() == 0 && mListColorProductModels.size() != 0) {
                if (getColorSelected() != null) {
                    for (int i = 0; i < mChildItems.size(); i++) {
                        // The first child whose color hex matches supplies the SKU; later children
                        // with the same color are never reached.
                        if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                            searchProductInStore(mChildItems.get(i).getSku());
                            break;
                        }
                    }
                } else {
                    tvWarningColor.setVisibility(View.VISIBLE);
                }
            } else if (mListSizeProductModels.size() != 0 && mListColorProductModels.size() == 0) {
                if (getSizeSelected() != null) {
                    for (int i = 0; i < mChildItems.size(); i++) {
                        // Size-only products are matched on the size string, with the first
                        // matching child winning.
                        if (getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                            searchProductInStore(mChildItems.get(i).getSku());
                            break;
                        }
                    }
                } else {
                    tvWarningSize.setVisibility(View.VISIBLE);
                }
            } else if (mListColorProductModels.size() != 0 && mListSizeProductModels.size() != 0) {
                // A variant must match both the size string and the color hex. With sizes S and M
                // in red and blue, picking M and blue searches only the M/blue child's SKU. If no
                // child has that pair, no query is sent.
                if (getSizeSelected() != null & getColorSelected() != null) {
                    for (int i = 0; i < mChildItems.size(); i++) {
                        if (getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())
                                && getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                            searchProductInStore(mChildItems.get(i).getSku());
                            break;
                        }
                    }
                } else if (getSizeSelected() == null & getColorSelected() != null) {
                    tvWarningSize.setVisibility(View.VISIBLE);
                } else if (getSizeSelected() != null & getColorSelected() == null) {
                    tvWarningColor.setVisibility(View.VISIBLE);
                } else {
                    tvWarningSize.setVisibility(View.VISIBLE);
                    tvWarningColor.setVisibility(View.VISIBLE);
                }
            } else {
                // No color and no size lists means the parent SKU is the item to look up.
                searchProductInStore(mDetailProductResponseData.getSku());
            }
        } else {
            showErrorMessage(getResources().getString(R.string.detail_product_error));
        }
    }

    /**
     * Shows the loader before querying; the callback in getListBranchInventory hides it. Reading
     * provinceId here keeps the province choice across option changes.
     */
    private void searchProductInStore(String sku) {
        showLoading();
        Log.e("iii", "search in store");
        getListBranchInventory(sku, provinceId);
    }

    /**
     * Builds the option lists from the variants, skipping a size or color that is already present
     * so each value appears once. For example, children S/red, M/red and S/blue give sizes S (id
     * 0) and M (id 1) and colors red and blue. A size id is the index of the first child with that
     * size, and the size click handler matches on that id.
     */
    private void setDataListColorAndSize(List<DetailProductResponse.Data.ChildItem> mChildItems) {
        for (int i = 0; i < mChildItems.size(); i++) {
            if (mChildItems.get(i).getSuperAttribute() != null && mChildItems.get(i).getSuperAttribute().getAttrSize() != null
                    && mChildItems.get(i).getSuperAttribute().getAttrSize().getSize() != null
                    && isAddSizeModel(mListSizeProductModels, mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {

                mListSizeProductModels.add(new SizeProductModel(i, mChildItems.get(i).getSuperAttribute().getAttrSize().getSize(),
                        mChildItems.get(i).getSuperAttribute().getAttrSize().getOptionIdSize(), false, true));
            }

            if (mChildItems.get(i).getSuperAttribute() != null && mChildItems.get(i).getSuperAttribute().getAttrColor() != null
                    && mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor() != null
                    && isAddColorModel(mListColorProductModels, mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {

                mListColorProductModels.add(new ColorProductModel(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor(),
                        mChildItems.get(i).getSuperAttribute().getAttrColor().getColor(), false, true));
            }
        }

        // Sizes are ordered by option id read as an integer, so each option id must parse as an
        // int or Integer.valueOf throws. Ids "12" and "9" end up ordered 9, then 12.
        Collections.sort(mListSizeProductModels, new Comparator<SizeProductModel>() {
            @Override
            public int compare(SizeProductModel sizeProductModel, SizeProductModel t1) {
                return Integer.compare(Integer.valueOf(sizeProductModel.getOptionId()), Integer.valueOf(t1.getOptionId()));
            }
        });

        mListColorAdapter.notifyDataSetChanged();
        mListSizeAdapter.notifyDataSetChanged();

        // Each list is preselected from the caller's hex or size. A value that is not in the list
        // leaves every entry unselected.
        if (mListColorProductModels.size() == 0) {
            mRlColor.setVisibility(View.GONE);
        } else {
            mRlColor.setVisibility(View.VISIBLE);
            for (int i = 0; i < mListColorProductModels.size(); i++) {
                if (idColorSelected != null && mListColorProductModels.get(i).getColorHex().equals(idColorSelected)) {
                    mListColorProductModels.get(i).setSelected(true);
                } else {
                    mListColorProductModels.get(i).setSelected(false);
                }
            }
        }

        if (mListSizeProductModels.size() == 0) {
            mRlSize.setVisibility(View.GONE);
        } else {
            mRlSize.setVisibility(View.VISIBLE);
            for (int i = 0; i < mListSizeProductModels.size(); i++) {
                if (idSizeSelected != null && mListSizeProductModels.get(i).getSize().equals(idSizeSelected)) {
                    mListSizeProductModels.get(i).setSelected(true);
                } else {
                    mListSizeProductModels.get(i).setSelected(false);
                }
            }
        }
        // Applies the preselection to the price and images straight away.
        reloadDetailProductView();
    }

    /**
     * Returns true if the color is not yet in the list.
     */
    private boolean isAddColorModel(ArrayList<ColorProductModel> colorProductModels, String color) {
        // Exact string comparison, so hex values that differ only in letter case count as
        // different colors.
        if (colorProductModels.size() == 0) {
            return true;

        } else {
            for (int i = 0; i < colorProductModels.size(); i++) {
                if (colorProductModels.get(i).getColorHex().equals(color)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true if the size is not yet in the list.
     */
    private boolean isAddSizeModel(ArrayList<SizeProductModel> sizeProductModels, String size) {
        // Sizes are compared as exact strings; ids and option ids play no part here.
        if (sizeProductModels.size() == 0) {
            return true;

        } else {
            for (int i = 0; i < sizeProductModels.size(); i++) {
                if (sizeProductModels.get(i).getSize().equals(size)) {
                    return false;
                }
            }
        }

        return true;
    }

    private void setupViewListColorAndSize() {
        // init List Color Product
        mListColorAdapter = new ListColorAdapter(this, mListColorProductModels);
        LinearLayoutManager forumLayoutManager = new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false);
        mRvColorProduct.setLayoutManager(forumLayoutManager);
        mRvColorProduct.setAdapter(mListColorAdapter);
        // Taps on unavailable colors are ignored. The loop clears every other entry. Because the
        // entries before the tapped one are already cleared when it is marked, getColorSelected
        // finds the tapped color when checkOptionalPickSizeAndColor runs partway through the loop.
        mListColorAdapter.setIListColorAdapter(new ListColorAdapter.IListColorAdapter() {
            @Override
            public void onClick(ColorProductModel colorProductModel) {
                if (colorProductModel.isAvailable()) {
                    tvWarningColor.setVisibility(View.GONE);
                    for (int i = 0; i < mListColorProductModels.size(); i++) {
                        if (colorProductModel.getColorHex().equals(mListColorProductModels.get(i).getColorHex())) {
                            // Tapping the color that is already selected keeps it selected and
                            // sends no store query.
                            if (!mListColorProductModels.get(i).isSelected()) {
                                mListColorProductModels.get(i).setSelected(true);
                                checkOptionalPickSizeAndColor();
                            }
                        } else {
                            mListColorProductModels.get(i).setSelected(false);
                        }
                    }
                    mListColorAdapter.notifyDataSetChanged();
                    reloadDetailProductView();
                }
            }
        });

        // init List Size Product
        mListSizeAdapter = new ListSizeAdapter(this, mListSizeProductModels);
        LinearLayoutManager sizeLayoutManager = new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false);
        mRvSizeProduct.setLayoutManager(sizeLayoutManager);
        mRvSizeProduct.setAdapter(mListSizeAdapter);
        // Same flow as the color list, but entries are matched by the id set in
        // setDataListColorAndSize, not by value.
        mListSizeAdapter.setIListSizeAdapter(new ListSizeAdapter.IListSizeAdapter() {
            @Override
            public void onClick(SizeProductModel sizeProductModel) {
                if (sizeProductModel.isAvailable()) {
                    tvWarningSize.setVisibility(View.GONE);
                    for (int i = 0; i < mListSizeProductModels.size(); i++) {
                        if (sizeProductModel.getId() == mListSizeProductModels.get(i).getId()) {
                            if (!mListSizeProductModels.get(i).isSelected()) {
                                mListSizeProductModels.get(i).setSelected(true);
                                checkOptionalPickSizeAndColor();
                            }
                        } else {
                            mListSizeProductModels.get(i).setSelected(false);
                        }
                    }
                    mListSizeAdapter.notifyDataSetChanged();
                    reloadDetailProductView();
                }
            }
        });
    }

    /**
     * Decides what the product area shows from the current selection. The parent is shown when
     * nothing is chosen or the choice does not pin one variant; otherwise the matching child's
     * details are shown. The color and both-options branches also swap the images and
     * mProductCode.
     */
    private void reloadDetailProductView() {
        if (getColorSelected() == null && getSizeSelected() == null) {
            setupProductDetailView(mDetailProductResponseData, mProductDescription, true);

        } else if (getColorSelected() != null && getSizeSelected() == null) {
            // When sizes exist, a color alone does not pin one variant, so the parent name and
            // price are shown. When there are no sizes, the first child of that color supplies
            // them.
            if (mListSizeProductModels.size() <= 0) {
                for (int i = 0; i < mChildItems.size(); i++) {
                    if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                        reloadProductDetailData(mChildItems.get(i));
                        break;
                    }
                }
            } else {
                setupProductDetailView(mDetailProductResponseData, mProductDescription, true);
            }

            // Whichever branch ran above, the first child with the chosen color then supplies the
            // images and mProductCode, replacing the parent values setupProductDetailView may have
            // just set. A child with no images leaves the pager showing its previous list.
            ArrayList<ImageProductModel> currentImageProducts = new ArrayList<>();
            for (int i = 0; i < mChildItems.size(); i++) {
                if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                    mProductCode = mChildItems.get(i).getSku();
                    for (int j = 0; j < mChildItems.get(i).getImages().size(); j++) {
                        currentImageProducts.add(new ImageProductModel(0.0, 0.0, mChildItems.get(i).getSku(),
                                mChildItems.get(i).getImages().get(j)));
                    }
                    break;
                }
            }

            if (currentImageProducts.size() > 0) {
                onReloadUltraViewpager(currentImageProducts);
            }

        } else if (getColorSelected() == null && getSizeSelected() != null) {
            // A size alone pins a variant only when the product has no colors. In that case the
            // child supplies the details and SKU; otherwise the parent is shown. The images are
            // not changed in either case.
            if (mListColorProductModels.size() <= 0) {
                for (int i = 0; i < mChildItems.size(); i++) {
                    if (getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                        mProductCode = mChildItems.get(i).getSku();
                        reloadProductDetailData(mChildItems.get(i));
                        break;
                    }
                }
            } else {
                setupProductDetailView(mDetailProductResponseData, mProductDescription, true);
            }

        } else if (getColorSelected() != null && getSizeSelected() != null) {
            ArrayList<ImageProductModel> currentImageProducts = new ArrayList<>();
            boolean isChildFound = false;
            // The exact child for the pair supplies the details, the SKU and the images.
            for (int i = 0; i < mChildItems.size(); i++) {
                if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())
                        && getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                    isChildFound = true;
                    reloadProductDetailData(mChildItems.get(i));
                    mProductCode = mChildItems.get(i).getSku();
                    for (int j = 0; j < mChildItems.get(i).getImages().size(); j++) {
                        currentImageProducts.add(new ImageProductModel(0.0, 0.0, mChildItems.get(i).getSku(),
                                mChildItems.get(i).getImages().get(j)));
                    }
                    break;
                }
            }

            // When no variant has the pair, the parent view comes back and the store list is
            // emptied, so branches for an earlier combination do not stay on screen.
            if (!isChildFound) {
                setupProductDetailView(mDetailProductResponseData, mProductDescription, true);
                mListStore.clear();
                mRvStoreAdapter.notifyDataSetChanged();
            }

            if (currentImageProducts.size() > 0) {
                onReloadUltraViewpager(currentImageProducts);
            }
        }
    }

    /**
     * Applies a variant's name, price and discount with the same rules as setupProductDetailView.
     * The return policy, images and mProductCode are left to the caller.
     */
    private void reloadProductDetailData(DetailProductResponse.Data.ChildItem childItem) {
        if (!CommonUtils.isNullOrEmpty(childItem.getName())) {
            mTvNameProduct.setText(childItem.getName());
        }
        if (!CommonUtils.isNullOrEmpty(childItem.getTierPrices())) {
            mTvPriceProduct.setText(TextUtility.formatPrice(childItem.getTierPrices(), ""));

            if (!CommonUtils.isNullOrEmpty(childItem.getPrice())) {
                mTvOriginalPriceProduct.setVisibility(View.VISIBLE);
                mTvOriginalPriceUnit.setVisibility(View.VISIBLE);
                mTvOriginalPriceProduct.setText(TextUtility.formatPrice(childItem.getPrice(), ""));
                mTvOriginalPriceProduct.setPaintFlags(mTvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if ("0".equals(childItem.getPrice())) {
                    mTvOriginalPriceProduct.setVisibility(View.GONE);
                    mTvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                mTvOriginalPriceProduct.setVisibility(View.GONE);
                mTvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {
            if (!CommonUtils.isNullOrEmpty(childItem.getPrice())) {
                mTvPriceProduct.setText(TextUtility.formatPrice(childItem.getPrice(), ""));
            } else {
                mTvPriceProduct.setText("0");
            }
            mTvOriginalPriceProduct.setVisibility(View.GONE);
            mTvOriginalPriceUnit.setVisibility(View.GONE);
        }

        if (childItem.getDiscount() != null && childItem.getDiscount().floatValue() != 0.0F) {
            mRlDiscount.setVisibility(View.VISIBLE);
            mTvDiscount.setText("-" + new DecimalFormat("#.##").format(childItem.getDiscount()) + "%");
        } else {
            mRlDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Reads mProductCode, so the caller must set it before calling.
     */
    private void onReloadUltraViewpager(ArrayList<ImageProductModel> currentImageProducts) {
        setupImageViewPager(currentImageProducts, mProductCode);
    }

    /**
     * Returns the hex of the first selected color, or null when the list is empty or nothing is
     * selected. The click handlers and the preselection leave at most one color selected.
     */
    private String getColorSelected() {
        if (mListColorProductModels.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < mListColorProductModels.size(); i++) {
                if (mListColorProductModels.get(i).isSelected()) {
                    return mListColorProductModels.get(i).getColorHex();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first selected size string, or null, following the same rule as
     * getColorSelected.
     */
    private String getSizeSelected() {
        if (mListSizeProductModels.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < mListSizeProductModels.size(); i++) {
                if (mListSizeProductModels.get(i).isSelected()) {
                    return mListSizeProductModels.get(i).getSize();

                }
            }
        }
        return null;
    }

    /**
     * Function calculate and display quantity product in cart.
     */
    private void calculateQuantity() {
        // Adds up the quantities of all cart entries, so entries of 2 and 3 show "5". A missing or
        // empty cart hides the badge.
        ArrayList<ProductCartModel> productCartModels = PreferenceManager.getInstances().getListProductCart();
        if (productCartModels != null && productCartModels.size() > 0) {
            int quantity = 0;
            for (int i = 0; i < productCartModels.size(); i++) {
                quantity = quantity + productCartModels.get(i).getQuantity();
            }

            if (quantity != 0) {
                mRlNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(String.valueOf(quantity));
            }
        } else {
            mRlNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loader and fetches the provinces. On success it appends them to mCities, adds the
     * placeholder last and selects it, so the spinner starts on the placeholder. An empty response
     * leaves mCities empty, and the spinner listener then ignores selections.
     */
    private void getListProvince() {
        showLoading();
        Repository mRepository = new Repository();
        mRepository.getListProvince(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse result) {
                hideLoading();
                if (result.isSuccess()) {
                    GetListProvinceResponse mListProvinceResponse = (GetListProvinceResponse) result.getData();
                    if (mListProvinceResponse != null && mListProvinceResponse.getData() != null
                            && mListProvinceResponse.getData().size() > 0) {
                        for (int i = 0; i < mListProvinceResponse.getData().size(); i++) {
                            mCities.add(new CustomSpinnerModel(mListProvinceResponse.getData().get(i).getLocationID(),
                                    mListProvinceResponse.getData().get(i).getLocationName()));
                        }
                        // The listener recognises the placeholder by its last position, not by the
                        // -1 key.
                        mCities.add(new CustomSpinnerModel(-1, getResources().getString(R.string.detail_product_store_choose_province)));
                        mSpinnerCityAdapter.notifyDataSetChanged();
                        mSpinnerCity.setAdapter(mSpinnerCityAdapter);
                        mSpinnerCity.setSelection(mCities.size() - 1);
                    }
                } else {
                    showErrorMessage(result.getMessage());
                }
            }
        });
    }

    /**
     * Sends the province key as text, or null when no province is chosen; the district argument is
     * always null here. On success the store list is cleared and refilled, or replaced by the
     * server's message when empty. On failure an error is shown and the previous list stays.
     */
    private void getListBranchInventory(String sku, Integer provinceId) {
        String provincedId = null;
        if (provinceId != null) {
            provincedId = String.valueOf(provinceId);
        }

        Repository mRepository = new Repository();
        mRepository.getListBranchInventory(sku, provincedId, null, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse result) {
                // Hidden first on every reply, matching the showLoading calls made before each
                // query.
                hideLoading();
                if (result.isSuccess()) {
                    GetListBranchInventoryResponse mListStoreResponse = (GetListBranchInventoryResponse) result.getData();
                    mListStore.clear();
                    if (mListStoreResponse != null && mListStoreResponse.getData() != null
                            && mListStoreResponse.getData().size() > 0) {
                        mTvStoreNull.setVisibility(View.GONE);
                        mRvStore.setVisibility(View.VISIBLE);
                        mListStore.addAll(mListStoreResponse.getData());
                    } else {
                        mTvStoreNull.setVisibility(View.VISIBLE);
                        // With no branches, the server message becomes the empty-state text in
                        // place of the list.
                        mTvStoreNull.setText(result.getMessage());
                        mRvStore.setVisibility(View.GONE);
                    }
                    mRvStoreAdapter.notifyDataSetChanged();
                } else {
                    showErrorMessage(result.getMessage());
                }
            }
        });
    }

    private void initSpinner() {
        // The adapter wraps mCities itself, so entries added later in getListProvince appear after
        // notifyDataSetChanged.
        mSpinnerCityAdapter = new CitySpinnerAdapter(this, mCities);
        mSpinnerCity.setAdapter(mSpinnerCityAdapter);
    }

    private void setupListStore() {
        // The adapter holds mListStore, which is why the inventory callback changes that list in
        // place and then notifies.
        mRvStoreAdapter = new RvStoreAdapter(mListStore, this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvStore.setLayoutManager(layoutManager);
        mRvStore.setAdapter(mRvStoreAdapter);
        mRvStoreAdapter.setIRvStoreAdapterListener(new RvStoreAdapter.IRvStoreAdapterListener() {
            @Override
            public void onClick(GetListBranchInventoryResponse.BranchInventory branchInventory) {
                // Saves the branch id, name and terminal id and clears the cached cart whenever a
                // branch is chosen. RESULT_OK then tells the caller a branch was picked.
                PreferenceManager.getInstances().setUserBranchId(branchInventory.getBranchID());
                PreferenceManager.getInstances().setUserBranchName(branchInventory.getBranchName2());
                PreferenceManager.getInstances().setBranchTerminalId(branchInventory.getTerminalID());
                PreferenceManager.getInstances().clearProductCartCache();

                setResult(RESULT_OK);
                finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
    }

}
