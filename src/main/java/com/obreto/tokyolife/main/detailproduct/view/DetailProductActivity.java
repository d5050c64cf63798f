/*
 * Shows one product fetched from the server for the user's branch: its images, name, price,
 * discount, color and size options, an HTML description and related products. getData drives the
 * first render through setupProductDetailView, which fills the option lists from the child
 * variants. Each color or size tap then re-marks which options are in stock and, through
 * reloadDetailProductView, swaps in the matching variant's price and images. Buy-now and
 * find-store map the chosen options back to one child variant before adding it to the cart kept in
 * PreferenceManager or opening the store finder. The favorite flag is also kept in
 * PreferenceManager.
 */
package com.obreto.tokyolife.main.detailproduct.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.DetailProductResponse;
import com.obreto.tokyolife.core.localstorage.JsonParseManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.model.ImageProductModel;
import com.obreto.tokyolife.core.model.ProductModel;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.detailproduct.model.ColorProductModel;
import com.obreto.tokyolife.main.detailproduct.model.SizeProductModel;
import com.obreto.tokyolife.main.detailproduct.view.option.ListColorAdapter;
import com.obreto.tokyolife.main.detailproduct.view.option.ListSizeAdapter;
import com.obreto.tokyolife.main.favoriteproduct.model.ProductFavoriteModel;
import com.obreto.tokyolife.main.listproduct.view.ListProductHotAdapter;
import com.obreto.tokyolife.main.searchproduct.view.SearchProductActivity;
import com.obreto.tokyolife.main.supportcustomer.view.SupportCustomerActivity;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DetailProductActivity extends BaseActivity {

    /**
     * Extra key written by getStartIntent and read back in initData; both must use the same
     * constant.
     */
    private static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    /**
     * Request code for the store-finder screen; onActivityResult refetches the product only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_FROM_DETAIL_PRODUCT = 13400;
    /**
     * Product id from the launching intent; getData sends it to the product-detail request, so it
     * stays null if the activity was started without the extra.
     */
    private String mProductId;

    BaseFragment chooseCityFragment;

    private ProductModel mProductModel;

    @BindView(R.id.html_summary_product)
    WebView mWebViewSummary;

    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewPager;

    @BindView(R.id.rl_summary)
    View mWebViewContainer;

    @BindView(R.id.rl_related_product)
    RelativeLayout rlRelatedProduct;

    @BindView(R.id.group_collapse)
    RelativeLayout mGroupCollapse;

    @BindView(R.id.group_show_more)
    RelativeLayout mGroupShowMore;

    @BindView(R.id.rl_show_more)
    RelativeLayout mShowMoreBtn;

    @BindView(R.id.rl_show_all)
    RelativeLayout mShowAllBtn;

    @BindView(R.id.tv_color_warning)
    TextView tvWarningColor;

    @BindView(R.id.tv_size_warning)
    TextView tvWarningSize;

    @BindView(R.id.tv_title_name_product)
    TextView mTitle;

    @BindView(R.id.tv_name_product)
    TextView mTvNameProduct;

    @BindView(R.id.tv_price_product)
    TextView mTvPriceProduct;

    @BindView(R.id.tv_original_price_product)
    TextView mTvOriginalPriceProduct;

    @BindView(R.id.rl_discount)
    RelativeLayout mRlDiscount;

    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @BindView(R.id.rl_color)
    RelativeLayout mRlColor;

    @BindView(R.id.rl_size)
    RelativeLayout mRlSize;

    @BindView(R.id.list_color)
    RecyclerView mRvColorProduct;

    @BindView(R.id.list_size)
    RecyclerView mRvSizeProduct;

    @BindView(R.id.list_related_product)
    RecyclerView mRvProductRelated;

    @BindView(R.id.ll_add_to_cart)
    LinearLayout mLlAddToCart;

    @BindView(R.id.ll_find_store)
    LinearLayout mLlFindStore;

    @BindView(R.id.rl_info_product)
    RelativeLayout mRlInfoProduct;

    @BindView(R.id.tv_size_title)
    TextView tvSizeTitle;

    @BindView(R.id.tv_color_title)
    TextView tvColorTitle;

    @BindView(R.id.tv_none_online)
    TextView mTvNoneOnline;

    @BindView(R.id.rl_search_from_store)
    RelativeLayout mRlFindStore;

    @BindView(R.id.tv_original_price_unit_product)
    TextView mTvOriginalPriceUnit;

    @BindView(R.id.tv_price_unit_product)
    TextView mTvPriceUnit;

    @BindView(R.id.rl_change_payment)
    RelativeLayout mRlChangePayment;

    @BindView(R.id.tv_change_payment)
    TextView mTvChangePayment;

    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;

    @BindView(R.id.text_number)
    TextView tvNumber;

    @BindView(R.id.iv_favorite)
    ImageView mIvFavorite;

    @BindView(R.id.iv_favorite_1)
    ImageView mIvFavorite1;


    /**
     * Set only when the response's online flag is non-empty; true exactly for "Yes". Stock-based
     * greying of colors and sizes runs only while this is true.
     */
    private boolean mIsOnline;
    /**
     * Rendered description height in pixels, reported by WebAppInterface.resize; it stays 0 until
     * the page has finished loading and reported its height.
     */
    private int webViewHeight = 0;

    private ListProductHotAdapter mListProductRelatedAdapter;

    /**
     * Collapsed-summary height and extra space for the expanded summary, both converted from dp in
     * initView. onShowMore and onCollapse size the summary container from these values.
     */
    private int heightCollapseView;
    private int originalHeightSummary;


    private ArrayList<DetailProductResponse.Data.RelatedProduct> mListRelatedProducts = new ArrayList<>();

    /**
     * SKU of the product or of the variant currently shown; it is handed to the image pager
     * adapter together with the images.
     */
    private String mProductCode;


    /**
     * Mirrors whether this product id is in the stored favorites list; onFavoriteProductAction
     * flips it and updates storage to match.
     */
    private boolean statusFavorite;

    private ListSizeAdapter mListSizeAdapter;

    private ListColorAdapter mListColorAdapter;

    /**
     * Copy of the response's child variants. Option choices are mapped back to one variant by
     * comparing its size text and color hex.
     */
    private ArrayList<DetailProductResponse.Data.ChildItem> mChildItems = new ArrayList<>();

    /**
     * Packs the product id into the extras under KEY_PRODUCT_ID so that initData can read it back.
     * The related-products list also uses this to open another product.
     */
    public static Intent getStartIntent(Context context, String productId) {
        Intent detailProductActivity = new Intent(context, DetailProductActivity.class);
        Bundle b = new Bundle();
        b.putString(KEY_PRODUCT_ID, productId);
        detailProductActivity.putExtras(b);
        return detailProductActivity;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_product;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    ArrayList<ImageProductModel> mImageProductModels = new ArrayList<>();

    private ArrayList<ColorProductModel> mListColorProductModels = new ArrayList<>();

    private ArrayList<SizeProductModel> mListSizeProductModels = new ArrayList<>();

    private DetailProductResponse.Data mDetailProductResponseData;

    private String mProductDescription = "";

    /**
     * Binding must come before the adapter setup because both setup methods use the bound
     * RecyclerViews. The two dp values give the collapsed summary height (190dp) and the extra
     * space added when it is expanded (36dp).
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        setupViewListColorAndSize();

        setupViewRelatedProducts();

        heightCollapseView = GUIUtilAndroid.getPixcelFromDip(this, 36);

        originalHeightSummary = GUIUtilAndroid.getPixcelFromDip(this, 190);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before onCreateFinish, so mProductId is set before getData sends the request.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mProductId = b.getString(KEY_PRODUCT_ID);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        getData();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the exit animation is then applied to
        // that finish.
        super.onBackPressed();
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Runs on every return to the screen, so the cart badge and the in-memory cart reflect changes
     * made in the cart screen. The in-memory list is rebuilt from storage so that addToCart
     * increments the stored quantities instead of stale copies.
     */
    @Override
    protected void onResume() {
        super.onResume();

        calculateQuantity();

        mProductCartModels.clear();

        if (PreferenceManager.getInstances().getListProductCart() != null) {
            mProductCartModels.addAll(PreferenceManager.getInstances().getListProductCart());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The store finder may change the user's branch; on RESULT_OK the product is fetched again
        // with whatever branch id is stored at that moment.
        if (requestCode == REQUEST_CODE_FROM_DETAIL_PRODUCT) {
            if (resultCode == RESULT_OK) {
                getData();
            }
        }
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
     * Buying and finding a store share one resolver; the flag chooses between adding the resolved
     * variant to the cart and opening the store finder with it.
     */
    @OnClick(R.id.rl_buy_now)
    protected void onBuyNow() {

        checkOptionalPickSizeAndColor(true);
    }

    /**
     * Expands the summary to the measured page height plus the 36dp extra. If the page has not yet
     * reported its height, webViewHeight is 0 and the container gets only the 36dp.
     */
    @OnClick(R.id.rl_show_more)
    protected void onShowMore() {
        GUIUtilAndroid.setHeight(this, mWebViewContainer, webViewHeight + heightCollapseView);

        mGroupShowMore.setVisibility(View.GONE);

        mGroupCollapse.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the fixed 190dp summary height and swaps the collapse control back to show-more.
     */
    @OnClick(R.id.rl_collapse)
    protected void onCollapse() {
        GUIUtilAndroid.setHeight(this, mWebViewContainer, originalHeightSummary);

        mGroupShowMore.setVisibility(View.VISIBLE);
        mGroupCollapse.setVisibility(View.GONE);
    }


    @OnClick(R.id.rl_share)
    protected void onClickShare() {
        // Sharing is offered only after the product has loaded and has a non-empty link; the link
        // is sent as plain text through the system chooser.
        if (mDetailProductResponseData != null && !CommonUtils.isNullOrEmpty(mDetailProductResponseData.getProductLinks())) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title");
            sendIntent.putExtra(Intent.EXTRA_TEXT, mDetailProductResponseData.getProductLinks());
            startActivity(Intent.createChooser(sendIntent, ""));
        }
    }

    // favorite
    @OnClick(R.id.rl_favorite)
    protected void onClickFavorite() {
        onFavoriteProductAction();
    }

    @OnClick(R.id.rl_favorite_1)
    protected void onClickFavorite1() {
        onFavoriteProductAction();
    }

    // find store
    @OnClick(R.id.rl_search_from_store)
    protected void onFindStore() {
        checkOptionalPickSizeAndColor(false);
    }

    @OnClick(R.id.rl_find_store)
    protected void onFindStore1() {
        checkOptionalPickSizeAndColor(false);
    }

    @OnClick(R.id.rl_change_payment)
    protected void onChangePayment() {
        startActivityWithAnimation(SupportCustomerActivity.getStartIntent(this), R.anim.enter_from_right, R.anim.exit_to_right);
    }

    /**
     * Resolves the user's option choices to one variant, with four cases: only colors exist, only
     * sizes exist, both exist, or neither. Example: with colors {red, blue} and no sizes, picking
     * blue finds the first child whose color hex equals blue's and uses it. With no selection, the
     * matching warning label is shown instead. With neither list, the parent product itself is
     * used. The whole action shows an error if the product data has not loaded yet.
     */
    private void checkOptionalPickSizeAndColor(boolean isBuyNow) {
        if (mDetailProductResponseData != null) {
            if (mListSizeProductModels.size() == 0 && mListColorProductModels.size() != 0) {
                if (getColorSelected() != null) {
                    // Takes the first child whose color matches; if no child matches, nothing
                    // happens and no message is shown in this branch.
                    for (int i = 0; i < mChildItems.size(); i++) {
                        if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                            if (isBuyNow) {
                                addProductToCart(ProductCartModel.createProductCart(mChildItems.get(i), mDetailProductResponseData.getId()), mChildItems.get(i).getStockManagement());
                            } else {
                                searchProductInStore(mChildItems.get(i).getSku());
                            }
                            break;
                        }
                    }
                } else {
                    tvWarningColor.setVisibility(View.VISIBLE);
                }
            } else if (mListSizeProductModels.size() != 0 && mListColorProductModels.size() == 0) {

                if (getSizeSelected() != null) {
                    for (int i = 0; i < mChildItems.size(); i++) {
                        if (getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                            if (isBuyNow) {
                                addProductToCart(ProductCartModel.createProductCart(mChildItems.get(i), mDetailProductResponseData.getId()), mChildItems.get(i).getStockManagement());
                            } else {
                                searchProductInStore(mChildItems.get(i).getSku());
                            }
                            break;
                        }
                    }
                } else {
                    tvWarningSize.setVisibility(View.VISIBLE);
                }
            } else if (mListColorProductModels.size() != 0 && mListSizeProductModels.size() != 0) {
                // Both options must be chosen. The variant must match size and color together, and
                // a pair with no child variant gives the generic error message instead of a
                // warning label.
                if (getSizeSelected() != null & getColorSelected() != null) {

                    boolean isCanAddCart = false;

                    for (int i = 0; i < mChildItems.size(); i++) {
                        if (getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                            if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                                if (isBuyNow) {
                                    addProductToCart(ProductCartModel.createProductCart(mChildItems.get(i), mDetailProductResponseData.getId()), mChildItems.get(i).getStockManagement());
                                } else {
                                    searchProductInStore(mChildItems.get(i).getSku());
                                }

                                isCanAddCart = true;
                                break;
                            }
                        }
                    }

                    // Reached when size and color are both chosen but no child carries that exact
                    // pair.
                    if (!isCanAddCart) {
                        showErrorMessage(getResources().getString(R.string.detail_product_error));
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
                // A product with no color or size options is bought or searched as the parent
                // product, using its own stock and SKU.
                if (isBuyNow) {
                    addProductToCart(ProductCartModel.createProductCart(mDetailProductResponseData), mDetailProductResponseData.getStockManagement());
                } else {
                    searchProductInStore(mDetailProductResponseData.getSku());
                }
            }
        } else {
            showErrorMessage(getResources().getString(R.string.detail_product_error));
        }
    }

    /**
     * Opens the store finder with the whole product serialized by Gson and the color hex and size
     * text stored by the option click handlers, which are null when nothing is chosen. The result
     * comes back through onActivityResult.
     */
    private void searchProductInStore(String id) {

        startActivityForResultWithAnimation(FindProductInStoreActivity.getStartIntent(this, new Gson().toJson(mDetailProductResponseData),
                mColorSelected,
                mSizeSelected),
                R.anim.enter_from_right, R.anim.exit_to_right, REQUEST_CODE_FROM_DETAIL_PRODUCT);
    }

    /**
     * The badge shows the sum of quantities over all stored cart lines; for example, lines with
     * quantities 2 and 1 show "3". It is hidden when the stored cart is null or empty. When the
     * lines add up to zero, the badge is left as it was.
     */
    private void calculateQuantity() {

        // This local list shadows the field of the same name; it is read straight from storage and
        // only counted.
        ArrayList<ProductCartModel> mProductCartModels = PreferenceManager.getInstances().getListProductCart();

        if (mProductCartModels != null && mProductCartModels.size() > 0) {

            int quantity = 0;

            for (int i = 0; i < mProductCartModels.size(); i++) {
                quantity += mProductCartModels.get(i).getQuantity();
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
     * Fetches the product for the stored branch id, so availability data follows the user's
     * branch. Loading is hidden before the response is inspected, so every path, including errors,
     * clears the spinner.
     */
    private void getData() {

        String branchId = PreferenceManager.getInstances().getUserBranchId();

        showLoading();

        new Repository().getProductDetail(mProductId, branchId, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                hideLoading();
                if (response.isSuccess()) {
                    if (response.getRawData() != null) {

                        // The titles are shown as soon as any raw data arrives, even if parsing it
                        // later fails.
                        showViewTitlePrice();

                        // The same raw JSON is parsed twice: once into the typed response and once
                        // to pull out the HTML description separately.
                        DetailProductResponse detailProductResponse = JsonParseManager.getDetailProductResponse(response.getRawData().toString());
                        mProductDescription = JsonParseManager.getDescriptionDetailProduct(response.getRawData().toString());

                        if (detailProductResponse != null) {
                            if (detailProductResponse.getData() != null) {

                                mDetailProductResponseData = detailProductResponse.getData();
                                // isReloadOnly is false here, so the option lists, description and
                                // related products are built as well, not just the price block.
                                setupProductDetailView(mDetailProductResponseData, mProductDescription, false);
                            } else {
                                showErrorMessage(detailProductResponse.getMessage());
                            }
                        } else {
                            // A fixed error message is shown when the raw data cannot be parsed
                            // into a response at all.
                            showErrorMessage("Có lỗi trong quá trình lấy dữ liệu !");
                        }
                    }
                } else {
                    showErrorMessage(response.getMessage());
                }
            }
        });
    }

    private void showViewTitlePrice() {
        tvColorTitle.setVisibility(View.VISIBLE);
        tvSizeTitle.setVisibility(View.VISIBLE);
        mTvPriceUnit.setVisibility(View.VISIBLE);
    }

    /**
     * Renders the parent product. With isReloadOnly true, only name, online state, images, price,
     * discount and favorite are refreshed; option lists, description and related products are left
     * untouched. Option clicks use that mode when they fall back to the parent. mProductCode is
     * reset to the parent SKU on every call, including reloads.
     */
    private void setupProductDetailView(DetailProductResponse.Data data, String description, boolean isReloadOnly) {

        mProductCode = data.getSku();

        // get name product
        if (!CommonUtils.isNullOrEmpty(data.getName())) {
            mTvNameProduct.setText(data.getName());
        }

        //get check online
        if (!CommonUtils.isNullOrEmpty(data.getIsOnline())) {
            // Online products show add-to-cart and the small find-store link; other products hide
            // the cart and show the larger find-store bar and a not-online note. This flag also
            // gates stock greying of options.
            if ("Yes".equals(data.getIsOnline())) {
                mIsOnline = true;
                mRlFindStore.setVisibility(View.VISIBLE);
                mLlAddToCart.setVisibility(View.VISIBLE);
                mLlFindStore.setVisibility(View.GONE);
                mTvNoneOnline.setVisibility(View.GONE);
            } else {
                mIsOnline = false;
                mRlFindStore.setVisibility(View.GONE);
                mLlAddToCart.setVisibility(View.GONE);
                mLlFindStore.setVisibility(View.VISIBLE);
                mTvNoneOnline.setVisibility(View.VISIBLE);
            }
        }

        // getImages is read without a null check; with an empty list the pager keeps whatever
        // adapter it already had.
        if (data.getImages().size() > 0) {
            mImageProductModels.clear();
            for (int i = 0; i < data.getImages().size(); i++) {
                mImageProductModels.add(new ImageProductModel(0.0, 0.0, "", data.getImages().get(i)));
            }
            setupImageViewPager(mImageProductModels, mProductCode);
        }

        // A tier price, when present, becomes the main price and the regular price is shown struck
        // through beside it. Example: tier "199000" and price "250000" show 199000 as the price
        // and 250000 crossed out. A regular price of exactly "0" hides the crossed-out value
        // again. Without a tier price, the regular price (or "0" if empty) is shown alone.
        if (!CommonUtils.isNullOrEmpty(data.getTierPrices())) {
            mTvPriceProduct.setText(TextUtility.formatPrice(data.getTierPrices(), ""));
            //set view price
            if (!CommonUtils.isNullOrEmpty(data.getPrice())) {
                mTvOriginalPriceProduct.setVisibility(View.VISIBLE);
                mTvOriginalPriceUnit.setVisibility(View.VISIBLE);

                mTvOriginalPriceProduct.setText(TextUtility.formatPrice(data.getPrice(), ""));
                mTvOriginalPriceProduct.setPaintFlags(mTvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if ("0".equals(data.getPrice())) {
                    mTvOriginalPriceProduct.setVisibility(View.GONE);
                    mTvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                mTvOriginalPriceProduct.setVisibility(View.GONE);
                mTvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {

            if (!CommonUtils.isNullOrEmpty(data.getPrice())) {
                mTvPriceProduct.setText(TextUtility.formatPrice(data.getPrice(), ""));
            } else {
                mTvPriceProduct.setText("0");
            }

            mTvOriginalPriceProduct.setVisibility(View.GONE);

            mTvOriginalPriceUnit.setVisibility(View.GONE);
        }


        // Zero or null discount hides the badge. DecimalFormat "#.##" drops trailing zeros and
        // keeps at most two decimals: 20.0 gives "-20%", 12.5 gives "-12.5%" and 33.333 gives
        // "-33.33%".
        if (data.getDiscount() != null) {
            if (data.getDiscount() != 0) {
                mRlDiscount.setVisibility(View.VISIBLE);
                mTvDiscount.setText("-" + new DecimalFormat("#.##").format(data.getDiscount()) + "%");

            } else {
                mRlDiscount.setVisibility(View.GONE);
            }
        } else {
            mRlDiscount.setVisibility(View.GONE);
        }

        //check favorite
        statusFavorite = isFavoriteProduct(data);

        if (statusFavorite) {
            mIvFavorite.setImageResource(R.drawable.ic_heart_active);
            mIvFavorite1.setImageResource(R.drawable.ic_heart_active);
        } else {
            mIvFavorite.setImageResource(R.drawable.ic_heart);
            mIvFavorite1.setImageResource(R.drawable.ic_heart);
        }


        // Built only on the first render, because the option lists and their selections must
        // survive option-driven reloads.
        if (!isReloadOnly) {
            // get type product
            if (data.getChildItems() != null && data.getChildItems().size() > 0) {
                mChildItems.clear();
                mChildItems.addAll(data.getChildItems());

                setDataListColorAndSize(data.getChildItems());
            } else {
                mRlColor.setVisibility(View.GONE);
                mRlSize.setVisibility(View.GONE);
            }

            if (!CommonUtils.isNullOrEmpty(description)) {
                mRlInfoProduct.setVisibility(View.VISIBLE);
                loadDescriptionWebView(description);
            } else {
                mRlInfoProduct.setVisibility(View.GONE);
            }


            //get list product related
            if (data.getRelatedProducts() == null || data.getRelatedProducts().size() == 0) {
                rlRelatedProduct.setVisibility(View.GONE);
            } else {

                mListRelatedProducts.clear();

                mListRelatedProducts.addAll(data.getRelatedProducts());

                mListProductRelatedAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Builds the color and size option lists from the child variants, adding each distinct size
     * text and each distinct color hex once. Because it only appends and skips values already
     * present, a refetch keeps earlier entries and their selection flags. Each size keeps the
     * index of the first child carrying it as its id, and the size click handler matches on that
     * id. Stock flags are then applied: per option when only one dimension exists, and relative to
     * any still-selected option when the activity is refetched.
     */
    private void setDataListColorAndSize(List<DetailProductResponse.Data.ChildItem> childItems) {
        for (int i = 0; i < childItems.size(); i++) {
            if (childItems.get(i).getSuperAttribute() != null) {
                if (childItems.get(i).getSuperAttribute().getAttrSize() != null) {
                    if (childItems.get(i).getSuperAttribute().getAttrSize().getSize() != null) {
                        if (isAddSizeModel(mListSizeProductModels, childItems.get(i).getSuperAttribute().getAttrSize().getSize())) {

                            mListSizeProductModels.add(new SizeProductModel(
                                    i,
                                    childItems.get(i).getSuperAttribute().getAttrSize().getSize(),
                                    childItems.get(i).getSuperAttribute().getAttrSize().getOptionIdSize(),
                                    false,
                                    true));
                        }
                    }
                }

                if (childItems.get(i).getSuperAttribute().getAttrColor() != null) {
                    if (childItems.get(i).getSuperAttribute().getAttrColor().getHexColor() != null) {
                        if (isAddColorModel(mListColorProductModels, childItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                            mListColorProductModels.add(new ColorProductModel(childItems.get(i).getSuperAttribute().getAttrColor().getHexColor(),
                                    childItems.get(i).getSuperAttribute().getAttrColor().getColor(), false, true));
                        }
                    }
                }
            }
        }

        // Sizes are ordered by their numeric option id, not by their text; for example, option ids
        // "12", "9", "30" sort as 9, 12, 30. Integer.valueOf throws NumberFormatException for an
        // option id that is not a number.
        Collections.sort(mListSizeProductModels, new Comparator<SizeProductModel>() {
            @Override
            public int compare(SizeProductModel o1, SizeProductModel o2) {
                return Integer.compare(Integer.valueOf(o1.getOptionId()), Integer.valueOf(o2.getOptionId()));
            }
        });

        mListColorAdapter.notifyDataSetChanged();
        mListSizeAdapter.notifyDataSetChanged();

        if (mListColorProductModels.size() == 0) {
            mRlColor.setVisibility(View.GONE);

            // With sizes only, a size is greyed out and deselected when a child with that size has
            // no positive stock. If several children share a size, the last one visited decides.
            if (mListSizeProductModels.size() > 0 && mIsOnline) {
                for (int i = 0; i < childItems.size(); i++) {
                    for (int j = 0; j < mListSizeProductModels.size(); j++) {
                        if (childItems.get(i).getSuperAttribute() != null && childItems.get(i).getSuperAttribute().getAttrSize() != null && childItems.get(i).getSuperAttribute().getAttrSize().getSize() != null) {
                            if (mListSizeProductModels.get(j).getSize().equals(childItems.get(i).getSuperAttribute().getAttrSize().getSize())) {

                                if (!isStockQtyNotNull(childItems.get(i).getStockManagement())) {
                                    mListSizeProductModels.get(j).setAvailable(false);
                                    mListSizeProductModels.get(j).setSelected(false);
                                } else {
                                    mListSizeProductModels.get(j).setAvailable(true);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mRlColor.setVisibility(View.VISIBLE);
        }


        if (mListSizeProductModels.size() == 0) {
            mRlSize.setVisibility(View.GONE);

            // Colors-only counterpart of the loop above: a color is greyed out and deselected when
            // a child with that color has zero or null stock.
            if (mListColorProductModels.size() > 0 && mIsOnline) {
                for (int i = 0; i < childItems.size(); i++) {

                    for (int j = 0; j < mListColorProductModels.size(); j++) {
                        if (childItems.get(i).getSuperAttribute() != null && childItems.get(i).getSuperAttribute().getAttrColor() != null && childItems.get(i).getSuperAttribute().getAttrColor().getHexColor() != null) {
                            if (mListColorProductModels.get(j).getColorHex().equals(childItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {

                                if (!isStockQtyNotNull(childItems.get(i).getStockManagement())) {
                                    mListColorProductModels.get(j).setAvailable(false);
                                    mListColorProductModels.get(j).setSelected(false);
                                } else {
                                    mListColorProductModels.get(j).setAvailable(true);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            mRlSize.setVisibility(View.VISIBLE);
        }

        // A reload (another branch) keeps the chosen color and size: their limits follow the new stock.
        if (mIsOnline) {
            for (ColorProductModel color : mListColorProductModels) if (color.isSelected()) setOutStockSize(color);
            for (SizeProductModel size : mListSizeProductModels) if (size.isSelected()) setOutStockColor(size);
        }
    }

    /**
     * Returns true when no existing entry has this color hex, so each hex appears once in the
     * option list. The empty-list early return gives the same result the loop would.
     */
    private boolean isAddColorModel(ArrayList<ColorProductModel> lists, String color) {
        if (lists.size() == 0) {
            return true;
        }
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getColorHex().equals(color)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same de-duplication as isAddColorModel, keyed on the size text.
     */
    private boolean isAddSizeModel(ArrayList<SizeProductModel> lists, String size) {
        if (lists.size() == 0) {
            return true;
        }
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getSize().equals(size)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Last chosen color hex and size text, kept by the click handlers and cleared on deselect.
     * searchProductInStore passes these to the store finder, while the other paths read selection
     * from the model lists.
     */
    private String mColorSelected;

    private String mSizeSelected;

    /**
     * Returns the hex of the first selected color, or null when none is selected or the list is
     * empty. The click handler keeps at most one color selected, so first means only.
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
     * Same as getColorSelected for sizes, returning the size text.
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


    private void setupViewListColorAndSize() {
        mListColorAdapter = new ListColorAdapter(this, mListColorProductModels);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvColorProduct.setLayoutManager(mLinearLayoutManager);
        mRvColorProduct.setAdapter(mListColorAdapter);

        // Tapping a color toggles it: a second tap on the same color deselects it, and any tap
        // clears the others. When online, selecting a color re-marks which sizes exist in stock
        // for it, and deselecting makes every size available again. The detail view is then
        // reloaded for the new combination.
        mListColorAdapter.setIListColorAdapter(new ListColorAdapter.IListColorAdapter() {
            @Override
            public void onClick(ColorProductModel colorProductModel) {

                tvWarningColor.setVisibility(View.GONE);

                for (int i = 0; i < mListColorProductModels.size(); i++) {
                    if (colorProductModel.getColorHex().equals(mListColorProductModels.get(i).getColorHex())) {
                        if (mListColorProductModels.get(i).isSelected()) {
                            mListColorProductModels.get(i).setSelected(false);
                            mColorSelected = null;
                            //reset size out of stock
                            if (mIsOnline) {
                                resetOutStockSize();
                            }
                        } else {
                            mListColorProductModels.get(i).setSelected(true);
                            mColorSelected = mListColorProductModels.get(i).getColorHex();

                            //set size out of stock
                            if (mIsOnline) {
                                setOutStockSize(mListColorProductModels.get(i));
                            }
                        }
                    } else {
                        mListColorProductModels.get(i).setSelected(false);
                    }
                }

                mListColorAdapter.notifyDataSetChanged();

                reloadDetailProductView();

            }
        });

        mListSizeAdapter = new ListSizeAdapter(this, mListSizeProductModels);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSizeProduct.setLayoutManager(mLinearLayoutManager1);
        mRvSizeProduct.setAdapter(mListSizeAdapter);

        // Mirrors the color handler, but matches the tapped size by its id (first child index)
        // rather than by its text. Selecting it restricts colors to those stocked in that size.
        mListSizeAdapter.setIListSizeAdapter(new ListSizeAdapter.IListSizeAdapter() {
            @Override
            public void onClick(SizeProductModel sizeProductModel) {

                tvWarningSize.setVisibility(View.GONE);

                for (int i = 0; i < mListSizeProductModels.size(); i++) {
                    if (sizeProductModel.getId() == mListSizeProductModels.get(i).getId()) {
                        if (mListSizeProductModels.get(i).isSelected()) {
                            mListSizeProductModels.get(i).setSelected(false);
                            mSizeSelected = null;

                            //reset out of stock color
                            if (mIsOnline) {
                                resetOutStockColor();
                            }

                        } else {
                            mListSizeProductModels.get(i).setSelected(true);
                            mSizeSelected = mListSizeProductModels.get(i).getSize();

                            //set out stock
                            if (mIsOnline) {
                                setOutStockColor(mListSizeProductModels.get(i));
                            }
                        }
                    } else {
                        mListSizeProductModels.get(i).setSelected(false);
                    }
                }

                mListSizeAdapter.notifyDataSetChanged();

                reloadDetailProductView();

            }
        });
    }

    // create list image pager
    private void setupImageViewPager(ArrayList<ImageProductModel> mImageProductModels, String sku) {
        // A fresh adapter is built on every call, so it also serves to swap in a variant's images.
        // Infinite looping and auto-scroll every 2000 ms are only turned on for two or more
        // images, because a single page has nothing to cycle to.
        mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        UltraImgProductAdapter adapter = new UltraImgProductAdapter(false, mImageProductModels, sku, this);
        mUltraViewPager.setAdapter(adapter);

        if (mImageProductModels.size() > 1) {
            mUltraViewPager.setInfiniteLoop(true);
            mUltraViewPager.setAutoScroll(2000);
        } else {
            mUltraViewPager.setInfiniteLoop(false);
        }

        mUltraViewPager.disableIndicator();
    }

    /**
     * The parameter holds HTML markup rather than an address; it is loaded with a null base URL.
     * JavaScript is enabled so the injected script can report the page height through the object
     * registered under the name AndroidFunction. The script and the registration must use the same
     * name.
     */
    private void loadDescriptionWebView(String url) {
        mWebViewSummary.getSettings().setJavaScriptEnabled(true);
        mWebViewSummary.addJavascriptInterface(new WebAppInterface(), "AndroidFunction");

        mWebViewSummary.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

                // Takes the largest of the body and document scroll, offset and client heights, so
                // the value covers the full content whichever element reports it. The result is in
                // CSS pixels and is passed to WebAppInterface.resize.
                String js = "var D = document;" +
                        "var height = Math.max(\n" +
                        "        D.body.scrollHeight, D.documentElement.scrollHeight,\n" +
                        "        D.body.offsetHeight, D.documentElement.offsetHeight,\n" +
                        "        D.body.clientHeight, D.documentElement.clientHeight\n" +
                        "    ); " +
                        "AndroidFunction.resize(height)";

                mWebViewSummary.evaluateJavascript(js, null);

                super.onPageFinished(view, url);
            }

            // Every link tapped in the description is handed to an external ACTION_VIEW activity,
            // and returning true keeps the summary WebView from navigating away from the
            // description.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        });

        mWebViewSummary.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);

    }

    /**
     * Refreshes the shown data for the current option choice. Only color: use that color's child
     * when the product has no sizes, otherwise the parent, and in either case show the first child
     * of that color's images. Only size: use the size's child when there are no colors, otherwise
     * the parent, with images unchanged. Both: use the exact child and its images. Neither: back
     * to the parent.
     */
    private void reloadDetailProductView() {
        if (getColorSelected() == null && getSizeSelected() == null) {
            setupProductDetailView(mDetailProductResponseData, mProductDescription, true);
        } else if (getColorSelected() != null && getSizeSelected() == null) {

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

            // Images and SKU come from the first child with the chosen color, even when sizes
            // exist and no size is chosen yet. An empty image list leaves the pager as it is.
            ArrayList<ImageProductModel> mReloadImageProductModels = new ArrayList<>();
            for (int i = 0; i < mChildItems.size(); i++) {
                if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {

                    mProductCode = mChildItems.get(i).getSku();

                    for (int k = 0; k < mChildItems.get(i).getImages().size(); k++) {
                        mReloadImageProductModels.add(new ImageProductModel(0.0, 0.0, mChildItems.get(i).getSku(), mChildItems.get(i).getImages().get(k)));
                    }

                    break;
                }
            }

            if (mReloadImageProductModels.size() > 0) {
                onReloadUltraViewpager(mReloadImageProductModels);
            }

        } else if (getColorSelected() == null && getSizeSelected() != null) {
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
            // Name, price and images all come from the single child matching color and size; with
            // no such child, nothing on screen changes.
            ArrayList<ImageProductModel> mReloadImageProductModels = new ArrayList<>();

            for (int i = 0; i < mChildItems.size(); i++) {
                if (getColorSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrColor().getHexColor())
                        && getSizeSelected().equals(mChildItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                    reloadProductDetailData(mChildItems.get(i));

                    mProductCode = mChildItems.get(i).getSku();

                    for (int k = 0; k < mChildItems.get(i).getImages().size(); k++) {
                        mReloadImageProductModels.add(new ImageProductModel(0.0, 0.0, mChildItems.get(i).getSku(),
                                mChildItems.get(i).getImages().get(k)));
                    }
                    break;
                }
            }

            if (mReloadImageProductModels.size() > 0) {
                onReloadUltraViewpager(mReloadImageProductModels);
            }
        }
    }

    // Receives the rendered height of the description page from JavaScript
    class WebAppInterface {
        /**
         * The WebView calls this on a background thread, not the UI thread, so only the field
         * write happens here and view changes are posted with runOnUiThread. The page height plus
         * 32 is converted as dp, so a 150-unit page gives 182dp, which is within the 190dp
         * collapsed height, and the show-more control is hidden. A 400-unit page gives 432dp, and
         * show-more stays visible.
         */
        @JavascriptInterface
        public void resize(final float height) {

            webViewHeight = GUIUtilAndroid.getPixcelFromDip(DetailProductActivity.this, (height + 32));

            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    if (webViewHeight <= originalHeightSummary) {
                        mGroupShowMore.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Applies a child variant's name, price and discount with the same rules as the parent product
     * in setupProductDetailView. Images, SKU and favorite state are left for the caller.
     */
    private void reloadProductDetailData(DetailProductResponse.Data.ChildItem data) {
        // get name product
        if (!CommonUtils.isNullOrEmpty(data.getName())) {
            mTvNameProduct.setText(data.getName());
        }

        if (!CommonUtils.isNullOrEmpty(data.getTierPrices())) {
            mTvPriceProduct.setText(TextUtility.formatPrice(data.getTierPrices(), ""));
            //set view price
            if (!CommonUtils.isNullOrEmpty(data.getPrice())) {
                mTvOriginalPriceProduct.setVisibility(View.VISIBLE);

                mTvOriginalPriceUnit.setVisibility(View.VISIBLE);

                mTvOriginalPriceProduct.setText(TextUtility.formatPrice(data.getPrice(), ""));
                mTvOriginalPriceProduct.setPaintFlags(mTvOriginalPriceProduct.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                if ("0".equals(data.getPrice())) {
                    mTvOriginalPriceProduct.setVisibility(View.GONE);
                    mTvOriginalPriceUnit.setVisibility(View.GONE);
                }
            } else {
                mTvOriginalPriceProduct.setVisibility(View.GONE);
                mTvOriginalPriceUnit.setVisibility(View.GONE);
            }
        } else {

            if (!CommonUtils.isNullOrEmpty(data.getPrice())) {
                mTvPriceProduct.setText(TextUtility.formatPrice(data.getPrice(), ""));
            } else {
                mTvPriceProduct.setText("0");
            }

            mTvOriginalPriceProduct.setVisibility(View.GONE);
            mTvOriginalPriceUnit.setVisibility(View.GONE);
        }

        if (data.getDiscount() != null) {
            if (data.getDiscount() != 0) {
                mRlDiscount.setVisibility(View.VISIBLE);
                mTvDiscount.setText("-" + new DecimalFormat("#.##").format(data.getDiscount()) + "%");
            } else {
                mRlDiscount.setVisibility(View.GONE);
            }
        } else {
            mRlDiscount.setVisibility(View.GONE);
        }

    }

    private void onReloadUltraViewpager(ArrayList<ImageProductModel> mImageProductModels) {
        //create list image pager
        setupImageViewPager(mImageProductModels, mProductCode);

    }

    ArrayList<ProductCartModel> mProductCartModels = new ArrayList<>();

    /**
     * A null stock count means no stock is tracked and the item is always added. Otherwise the
     * count must be above zero: a count of 3 is added, while 0 or a negative value shows the
     * out-of-stock message.
     */
    private void addProductToCart(ProductCartModel productCartModel, Integer totalStock) {
        if (totalStock == null) {
            addToCart(productCartModel);
        } else {
            if (isStockQtyNotNull(totalStock)) {
                addToCart(productCartModel);
            } else {
                showErrorMessage(getResources().getString(R.string.detail_product_out_stock));
            }
        }
    }

    /**
     * A line whose id is already in the stored cart gets its quantity raised by one in the
     * in-memory copy loaded in onResume; otherwise the new line is appended. The list is persisted
     * in showSuccessAddProductToCart, not here.
     */
    private void addToCart(ProductCartModel productCartModel) {
        if (mProductCartModels.size() == 0) {
            mProductCartModels.add(productCartModel);
        } else {
            if (!isExitProductCart(productCartModel.getId())) {
                mProductCartModels.add(productCartModel);
            } else {
                for (int i = 0; i < mProductCartModels.size(); i++) {
                    if (mProductCartModels.get(i).getId().equals(productCartModel.getId())) {
                        mProductCartModels.get(i).setQuantity(mProductCartModels.get(i).getQuantity() + 1);
                    }
                }
            }
        }
        showSuccessAddProductToCart();
    }

    /**
     * Saves the whole in-memory cart, replacing the stored list, then shows a confirmation. The
     * badge is recalculated only when that dialog's callback fires.
     */
    private void showSuccessAddProductToCart() {
        if (mProductCartModels.size() != 0) {
            PreferenceManager.getInstances().setListProductCart(mProductCartModels);

            showMessage("Thông báo", "Sản phẩm đã được thêm vào giỏ hàng !", new CommonCallBack() {
                @Override
                public void onAction(Object o) {
                    calculateQuantity();
                }
            });
        }
    }

    /**
     * Checks the stored cart, not the in-memory copy, by line id.
     */
    private boolean isExitProductCart(String id) {
        ArrayList<ProductCartModel> productCartModels = PreferenceManager.getInstances().getListProductCart();
        for (int i = 0; i < productCartModels.size(); i++) {
            if (productCartModels.get(i).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when any stored favorite has the same id as this product; a null or empty
     * favorites list gives false.
     */
    private boolean isFavoriteProduct(DetailProductResponse.Data data) {
        if (PreferenceManager.getInstances().getListProductFavorite() != null && PreferenceManager.getInstances().getListProductFavorite().size() != 0) {
            ArrayList<ProductFavoriteModel> productFavoriteModels = PreferenceManager.getInstances().getListProductFavorite();
            for (int i = 0; i < productFavoriteModels.size(); i++) {
                if (productFavoriteModels.get(i).getId().equals(data.getId())) {
                    return true;
                }
            }

            return false;
        }
        return false;
    }

    /**
     * Removes stored favorites whose id matches this product, then writes the list back to
     * storage.
     */
    private void removeProductFavorite(DetailProductResponse.Data data) {
        if (PreferenceManager.getInstances().getListProductFavorite() != null && PreferenceManager.getInstances().getListProductFavorite().size() != 0) {
            ArrayList<ProductFavoriteModel> productFavoriteModels = PreferenceManager.getInstances().getListProductFavorite();

            for (int i = 0; i < productFavoriteModels.size(); i++) {
                if (productFavoriteModels.get(i).getId().equals(data.getId())) {
                    productFavoriteModels.remove(i);
                }
            }

            PreferenceManager.getInstances().setListProductFavorite(productFavoriteModels);
        }
    }

    /**
     * Appends this product to a copy of the stored favorites and saves the copy. Nothing checks
     * for an existing entry, so the toggle in onFavoriteProductAction is what keeps it from being
     * added twice.
     */
    private void addProductFavorite(DetailProductResponse.Data data) {
        ArrayList<ProductFavoriteModel> list = new ArrayList<>();
        if (PreferenceManager.getInstances().getListProductFavorite() != null && PreferenceManager.getInstances().getListProductFavorite().size() != 0) {
            list.addAll(PreferenceManager.getInstances().getListProductFavorite());
        }

        list.add(ProductFavoriteModel.createProductFavoriteModel(data));
        PreferenceManager.getInstances().setListProductFavorite(list);
    }

    /**
     * Favorites need a logged-in user id; without one a login prompt message is shown. The toggle
     * does nothing until product data has loaded. Both heart icons are updated together so they
     * always agree with statusFavorite.
     */
    private void onFavoriteProductAction() {
        if (PreferenceManager.getInstances().getUserId() != null) {
            if (mDetailProductResponseData != null) {
                if (statusFavorite) {
                    statusFavorite = false;
                    removeProductFavorite(mDetailProductResponseData);
                    mIvFavorite.setImageResource(R.drawable.ic_heart);
                    mIvFavorite1.setImageResource(R.drawable.ic_heart);
                } else {
                    statusFavorite = true;
                    addProductFavorite(mDetailProductResponseData);
                    mIvFavorite.setImageResource(R.drawable.ic_heart_active);
                    mIvFavorite1.setImageResource(R.drawable.ic_heart_active);
                }
            }
        } else {
            showErrorMessage("Hãy đăng nhập để sử dụng chức năng này!");
        }
    }

    /**
     * True only for a non-null count above zero, so both null and 0 count as out of stock here.
     */
    private boolean isStockQtyNotNull(Integer sotckQty) {
        return sotckQty != null && sotckQty > 0;
    }

    /**
     * Returns the selected color model itself, or null, where getColorSelected returns only its
     * hex.
     */
    private ColorProductModel isHasColorSelected() {
        for (int i = 0; i < mListColorProductModels.size(); i++) {
            if (mListColorProductModels.get(i).isSelected()) {
                return mListColorProductModels.get(i);
            }
        }
        return null;
    }

    private SizeProductModel isHasSizeSelected() {
        for (int i = 0; i < mListSizeProductModels.size(); i++) {
            if (mListSizeProductModels.get(i).isSelected()) {
                return mListSizeProductModels.get(i);
            }
        }
        return null;
    }

    /**
     * Greys out colors not sellable in the chosen size; it runs only when a branch id is stored.
     * First, each color gets the stock state of the child with this size and that color. Example:
     * colors A, B and C, and size M has children M/A with stock 3 and M/B with stock 0. A becomes
     * available and B unavailable. Because M has 2 children and there are 3 colors, the second
     * pass finds no child for C and greys it out too.
     */
    private void setOutStockColor(SizeProductModel sizeProductModel) {
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserBranchId())) {

            List<DetailProductResponse.Data.ChildItem> childItems = new ArrayList<>();
            List<DetailProductResponse.Data.ChildItem> test = new ArrayList<>();

            childItems.addAll(mDetailProductResponseData.getChildItems());

            for (int i = 0; i < childItems.size(); i++) {
                if (childItems.get(i).getSuperAttribute() != null && childItems.get(i).getSuperAttribute().getAttrSize() != null && childItems.get(i).getSuperAttribute().getAttrSize().getSize() != null) {
                    if (sizeProductModel.getSize().equals(childItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                        test.add(childItems.get(i));

                        for (int j = 0; j < mListColorProductModels.size(); j++) {
                            if (childItems.get(i).getSuperAttribute().getAttrColor() != null && childItems.get(i).getSuperAttribute().getAttrColor().getHexColor() != null) {
                                if (mListColorProductModels.get(j).getColorHex().equals(childItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                                    if (!isStockQtyNotNull(childItems.get(i).getStockManagement())) {
                                        mListColorProductModels.get(j).setAvailable(false);
                                    } else {
                                        mListColorProductModels.get(j).setAvailable(true);
                                    }
                                }

                            }
                        }
                    }
                }
            }

            // When the size has fewer children than there are colors, at least one color cannot
            // have a child in this size. Each color with no matching child is then marked
            // unavailable. count is reset after each color that matched, so every color starts
            // from zero.
            if (test.size() != 0 && test.size() < mListColorProductModels.size()) {

                int count = 0;

                for (int j = 0; j < mListColorProductModels.size(); j++) {

                    for (int k = 0; k < test.size(); k++) {
                        if (test.get(k).getSuperAttribute().getAttrColor() != null && test.get(k).getSuperAttribute().getAttrColor().getHexColor() != null) {
                            if (mListColorProductModels.get(j).getColorHex().equals(test.get(k).getSuperAttribute().getAttrColor().getHexColor())) {
                                count += 1;
                            }
                        }
                    }

                    if (count == 0) {
                        mListColorProductModels.get(j).setAvailable(false);
                    } else {
                        count = 0;
                    }
                }
            }

            mListColorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counterpart of setOutStockColor: for the chosen color, each size takes the stock state of
     * its child, and sizes with no child in that color are greyed out. It runs only when a branch
     * id is stored.
     */
    private void setOutStockSize(ColorProductModel colorProductModel) {
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserBranchId())) {

            List<DetailProductResponse.Data.ChildItem> test = new ArrayList<>();

            List<DetailProductResponse.Data.ChildItem> childItems = new ArrayList<>();

            childItems.addAll(mDetailProductResponseData.getChildItems());

            for (int i = 0; i < childItems.size(); i++) {

                if (childItems.get(i).getSuperAttribute() != null && childItems.get(i).getSuperAttribute().getAttrColor() != null && childItems.get(i).getSuperAttribute().getAttrColor().getHexColor() != null) {
                    if (colorProductModel.getColorHex().equals(childItems.get(i).getSuperAttribute().getAttrColor().getHexColor())) {
                        test.add(childItems.get(i));

                        for (int j = 0; j < mListSizeProductModels.size(); j++) {
                            if (childItems.get(i).getSuperAttribute().getAttrSize() != null && childItems.get(i).getSuperAttribute().getAttrSize().getSize() != null) {
                                if (mListSizeProductModels.get(j).getSize().equals(childItems.get(i).getSuperAttribute().getAttrSize().getSize())) {
                                    if (!isStockQtyNotNull(childItems.get(i).getStockManagement())) {
                                        mListSizeProductModels.get(j).setAvailable(false);
                                    } else {
                                        mListSizeProductModels.get(j).setAvailable(true);
                                    }
                                }

                            }
                        }
                    }
                }

            }

            if (test.size() != 0 && test.size() < mListSizeProductModels.size()) {

                int count = 0;

                for (int j = 0; j < mListSizeProductModels.size(); j++) {

                    for (int k = 0; k < test.size(); k++) {

                        if (test.get(k).getSuperAttribute().getAttrSize() != null && test.get(k).getSuperAttribute().getAttrSize().getSize() != null) {
                            if (mListSizeProductModels.get(j).getSize().equals(test.get(k).getSuperAttribute().getAttrSize().getSize())) {
                                count += 1;
                            }
                        }
                    }

                    if (count == 0) {
                        mListSizeProductModels.get(j).setAvailable(false);
                    } else {
                        count = 0;
                    }
                }
            }

            mListSizeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes setOutStockSize when the color is deselected, marking every size available without
     * looking at stock.
     */
    private void resetOutStockSize() {
        for (int i = 0; i < mListSizeProductModels.size(); i++) {
            mListSizeProductModels.get(i).setAvailable(true);
        }
        mListSizeAdapter.notifyDataSetChanged();
    }

    private void resetOutStockColor() {
        for (int i = 0; i < mListColorProductModels.size(); i++) {
            mListColorProductModels.get(i).setAvailable(true);
        }
        mListColorAdapter.notifyDataSetChanged();
    }

    /**
     * A tapped related product opens a new instance of this activity for its entity id, so
     * products can be browsed in a chain of screens.
     */
    private void setupViewRelatedProducts() {
        mListProductRelatedAdapter = new ListProductHotAdapter(this, mListRelatedProducts);
        LinearLayoutManager mListProductCategoryHomeScreenAdapterLinearLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvProductRelated.setLayoutManager(mListProductCategoryHomeScreenAdapterLinearLayout);
        mRvProductRelated.setAdapter(mListProductRelatedAdapter);

        mListProductRelatedAdapter.setIListProductHotAdapterListener(new ListProductHotAdapter.IListProductHotAdapterListener() {
            @Override
            public void onClick(DetailProductResponse.Data.RelatedProduct product) {
                startActivityWithAnimation(getStartIntent(DetailProductActivity.this, product.getEntityId()), R.anim.enter_from_right, R.anim.exit_to_right);
            }
        });
    }
}
