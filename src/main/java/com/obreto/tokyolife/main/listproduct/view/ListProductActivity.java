/*
 * Shows one category's products in a two-column grid, loading them page by page from the
 * repository and appending pages as the user scrolls down. The category id and target arrive as
 * intent extras. onCreateFinish builds the adapter and requests the first page, and each response
 * passes through getListProduct's callback into setupListProduct or cancelLoadMore, which update
 * the shared product list and the adapter. Filter and sort panels slide up from below over a
 * dimming overlay. onFilter and onSortBy restart from page 1 with the stored criteria, and onBack
 * closes an open panel before it finishes the screen.
 */
package com.obreto.tokyolife.main.listproduct.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ListProductResponse;
import com.obreto.tokyolife.core.localstorage.JsonParseManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.listproduct.model.ProductModelV1;
import com.obreto.tokyolife.main.listproduct.view.filter.FilterProductFragment;
import com.obreto.tokyolife.main.listproduct.view.sort.SortProductFragment;
import com.obreto.tokyolife.main.searchproduct.view.SearchProductActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class ListProductActivity extends BaseActivity {

    /**
     * Keys shared by getStartIntent, which writes the extras, and initData, which reads them back;
     * both sides must use the same constants.
     */
    private static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    private static final String KEY_TARGET_PRODUCT = "KEY_TARGET_PRODUCT";
    @BindView(R.id.list_product_by_cat)
    RecyclerView mRecyclerViewProduct;
    @BindView(R.id.fab_top)
    FloatingActionButton mButtonTop;
    @BindView(R.id.tv_title_name_cat)
    TextView mTitleName;
    @BindView(R.id.frame_filter)
    FrameLayout mFilterFrameLayout;
    @BindView(R.id.frame_sort)
    FrameLayout mSortFrameLayout;
    @BindView(R.id.view_alpha)
    View mViewAlpha;

    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.text_number)
    TextView tvNumber;
    @BindView(R.id.tv_null_product)
    TextView tvNullProduct;

    /**
     * Product list handed to the adapter in setupRecyclerProduct. setupListProduct appends each
     * fetched page to it, and onFilter and onSortBy clear it before requesting page 1 again.
     */
    private ArrayList<ProductModelV1> mListProducts = new ArrayList<>();
    private ListProductSectionAdapter mListProductSectionAdapter;

    /**
     * Category title from a first-page response; onBack puts it back in the title view after
     * opening a panel has replaced it with the filter or sort heading.
     */
    private String nameCat = "";
    /**
     * Set when the filter or sort panel is opened. isDoneShow turns true only when the slide-up
     * animation ends, and onBack closes a panel only when both are set. So during the 300 ms
     * slide-up a back press finishes the screen and an overlay tap does nothing.
     */
    private boolean isShowFilterLv1 = false;
    private boolean isShowSortLv1 = false;
    private boolean isDoneShow = false;

    /**
     * Threshold in dp until onCreateFinish converts it to pixels; the scroll listener shows the
     * go-to-top button once the vertical scroll offset passes it.
     */
    private int topMarginToShowButtonTop = 600;
    private String mCatId;
    private String mTarget;

    /**
     * Page number of the next request, starting at 1. The scroll listener increments it before a
     * load-more request, and cancelLoadMore decrements it when that request brings no list.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Taken from a first-page response only; the scroll listener stops requesting more once
     * mListProducts holds at least this many entries.
     */
    private int pageCount;
    /**
     * True while a load-more request is in flight, so further scroll events cannot start a second
     * one.
     */
    private boolean isFetchingData = false;
    /**
     * Tells the response callback whether to append a page (true) or treat it as a first page
     * (false). It stays true after the first load-more until onFilter or onSortBy reset it.
     */
    private boolean isLoadMoreRequest = false;

    /**
     * Current filter and sort criteria, null when unset; every request, load-more included, sends
     * them so later pages match the first.
     */
    private String mFilterColor;
    private String mFilterSize;
    private String mFilterPrice;
    private String mSortBy;
    /**
     * Filter options from the latest response that carried them, handed to FilterProductFragment
     * when that fragment is first created.
     */
    private String filterJson;
    /**
     * True when any filter criterion or a sort key is set. They decide how an empty first page is
     * shown and are pushed to the adapter by onFilterChange.
     */
    private boolean isFilter;
    private boolean isSortBy;


    /**
     * Builds the intent this screen expects: the category id sent with every product request and
     * the target value, both stored as extras.
     */
    public static Intent getStartIntent(Context context, String idCat, String target) {
        Intent intent = new Intent(context, ListProductActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, idCat);
        bundle.putString(KEY_TARGET_PRODUCT, target);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_product;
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

        // Views must be bound before the panel layouts are read below.
        ButterKnife.bind(this);

        // Move the filter and sort panels out of view
        ObjectAnimator animatorShowFilter = ObjectAnimator.ofFloat(mFilterFrameLayout, "translationY", mFilterFrameLayout.getHeight()).setDuration(0);
        // Zero duration applies the offset at once, pushing each panel down by its own height;
        // onClickFilter and onClickSort later animate translationY back to 0 to reveal it.
        ObjectAnimator animatorShowSort = ObjectAnimator.ofFloat(mSortFrameLayout, "translationY", mSortFrameLayout.getHeight()).setDuration(0);
        animatorShowFilter.start();
        animatorShowSort.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mCatId is sent with every request made by getListProduct.
        mCatId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        mTarget = getIntent().getStringExtra(KEY_TARGET_PRODUCT);
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The adapter must exist before the first request, since the response callback writes into
        // it.
        setupRecyclerProduct();
        showLoading();
        // No filter or sort criterion has been set yet, so page 1 is requested with all of them
        // null.
        getListProduct(pageIndex, pageSize, mFilterColor, mFilterSize, mFilterPrice, mSortBy);
        // From here on the field holds pixels; converting it again would scale it twice.
        topMarginToShowButtonTop = GUIUtilAndroid.getPixcelFromDip(ListProductActivity.this, topMarginToShowButtonTop);
    }

    @Override
    public void onBackPressed() {
        onBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume, so the badge reflects the stored cart each time this screen
        // returns to the foreground.
        calculateQuantity();
    }

    @OnClick(R.id.view_alpha)
    public void viewAlphaOnClick() {
        onBack(false);
    }

    @OnClick(R.id.iv_search)
    protected void onClickSearchProduct() {
        Intent intent = SearchProductActivity.getStartIntent(this);
        startActivityWithAnimation(intent, R.anim.enter_from_right, R.anim.exit_to_right);
    }

    @OnClick(R.id.rl_cart)
    protected void onClickCartProduct() {
        Intent intent = CartActivity.getStartIntent(this);
        startActivityWithAnimation(intent, R.anim.enter_from_right, R.anim.exit_to_right);
    }

    @OnClick(R.id.tool_bar_back)
    protected void backOnClick() {
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @OnClick(R.id.fab_top)
    protected void buttonGoTopOnClick() {
        RecyclerView.LayoutManager manager = mRecyclerViewProduct.getLayoutManager();
        if (manager != null) {
            manager.scrollToPosition(0);
        }
    }

    /**
     * Sums the quantity of every cart item stored in preferences and shows the total in the badge.
     * For example, items with quantities 2 and 3 show 5, and a null or empty cart hides the badge.
     */
    private void calculateQuantity() {
        ArrayList<ProductCartModel> listProduct = PreferenceManager.getInstances().getListProductCart();
        if (listProduct != null && listProduct.size() > 0) {
            int quantity = 0;
            for (int i = 0; i < listProduct.size(); i++) {
                quantity += listProduct.get(i).getQuantity();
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
     * Requests one page for mCatId with the given criteria and handles the answer in the callback.
     * A product list goes to setupListProduct, a load-more that brings no list is rolled back by
     * cancelLoadMore, and failures show a message. A new Repository is made for each call.
     */
    private void getListProduct(int index, int sizePage, String mCol, String mSize, String mPrice, String mSort) {
        Repository mRepository = new Repository();
        mRepository.getProductListByCat(mCatId, index, sizePage, mCol, mSize, mPrice, mSort, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse mApiResponse) {
                // Runs first for every response, so the spinner from onCreateFinish, onFilter or
                // onSortBy is removed whichever branch follows.
                hideLoading();
                if (mApiResponse.isSuccess()) {
                    if (mApiResponse.getRawData() != null) {

                        ListProductResponse mListProductResponse = JsonParseManager.getListProductResponse(mApiResponse.getRawData().toString());
                        if (mListProductResponse != null) {
                            if (mListProductResponse.getData() != null) {

                                // An empty but non-null list still goes to setupListProduct, which
                                // then appends nothing and only rebinds.
                                if (mListProductResponse.getData().getDataResult() != null) {
                                    mRecyclerViewProduct.setVisibility(View.VISIBLE);
                                    tvNullProduct.setVisibility(View.GONE);
                                    setupListProduct(mListProductResponse.getData());
                                } else if (isLoadMoreRequest) {
                                    cancelLoadMore();
                                } else {
                                    if (!isLoadMoreRequest) {
                                        // A first page without a product list still updates the
                                        // title from this response.
                                        if (mListProductResponse.getData().getCategoryName() != null) {
                                            nameCat = mListProductResponse.getData().getCategoryName();
                                            mTitleName.setText(nameCat);
                                        }
                                    }
                                    // Without a filter the grid is replaced by the empty-product
                                    // text. With a filter the grid stays, the adapter's page count
                                    // drops to 0 and the adapter is rebound, and onFilterChange
                                    // refreshes item 0 with the current flags.
                                    if (!isFilter) {
                                        mRecyclerViewProduct.setVisibility(View.GONE);
                                        tvNullProduct.setVisibility(View.VISIBLE);
                                    } else {
                                        mListProductSectionAdapter.setPageCount(0);
                                        mListProductSectionAdapter.bindData();
                                        mListProductSectionAdapter.notifyDataSetChanged();
                                        onFilterChange();
                                    }
                                }

                                // Stored from any successful response that carries filters,
                                // load-more pages included.
                                if (mListProductResponse.getData().getFilters() != null) {
                                    filterJson = JsonParseManager.getFilterJson(mListProductResponse.getData().getFilters());
                                }

                            } else {
                                if (isLoadMoreRequest) {
                                    cancelLoadMore();
                                }
                                // A response without data shows the server's message, after any
                                // load-more rollback.
                                showErrorMessage(mListProductResponse.getMessage());
                            }

                        } else {
                            // A parse failure during load-more is cancelled here, so a later
                            // scroll can request the same page again.
                            if (isLoadMoreRequest) {
                                cancelLoadMore();
                            }
                            // The parsed response is null here and has no message of its own, so a
                            // fixed text is shown.
                            showErrorMessage("Có lỗi trong quá trình lấy dữ liệu");
                        }
                    } else if (isLoadMoreRequest) {
                        cancelLoadMore();
                    }

                } else if (isLoadMoreRequest) {
                    cancelLoadMore();
                    showErrorMessage(mApiResponse.getMessage());
                } else {
                    mRecyclerViewProduct.setVisibility(View.GONE);
                    tvNullProduct.setVisibility(View.VISIBLE);
                    showErrorMessage(mApiResponse.getMessage());
                }

            }
        });
    }

    /**
     * Applies one page of results. Paging state and title are taken only from a first page, and
     * each product is converted with ProductModelV1.createProductModel and appended before the
     * adapter is rebound. For example, a first page with 10 products and pageCount 5 leaves 10
     * entries and sets the adapter's page count to 5.
     */
    private void setupListProduct(ListProductResponse.Data mData) {

        // Clearing isFetchingData lets the scroll listener request the next page; the adapter's
        // flag is cleared along with it.
        if (isLoadMoreRequest) {
            isFetchingData = false;
            mListProductSectionAdapter.setFetchingData(false);
        } else {
            hideLoading();
        }

        // Load-more pages never overwrite the pageCount or title taken from the first page.
        if (!isLoadMoreRequest && mData.getPageCount() != null) {
            pageCount = mData.getPageCount();
            mListProductSectionAdapter.setPageCount(pageCount);
        }

        if (!isLoadMoreRequest && mData.getCategoryName() != null) {

            nameCat = mData.getCategoryName();
            mTitleName.setText(nameCat);
        }

        if (mData.getDataResult() != null && mData.getDataResult().size() > 0) {
            for (ListProductResponse.ProductResponse mProductResponse : mData.getDataResult()) {
                mListProducts.add(ProductModelV1.createProductModel(mProductResponse));
            }
        }
        // Every row is redrawn after bindData, since both appended pages and fresh first pages
        // pass through here.
        mListProductSectionAdapter.bindData();
        mListProductSectionAdapter.notifyDataSetChanged();
        // onFilterChange does nothing for load-more responses.
        onFilterChange();
    }

    /**
     * Ends a load-more request that brought no items, so the same page can be requested again.
     */
    private void cancelLoadMore() {
        isFetchingData = false;
        mListProductSectionAdapter.setFetchingData(false);
        mListProductSectionAdapter.bindData();
        mListProductSectionAdapter.notifyDataSetChanged();
        // Undoes the increment made by the scroll listener: a failed request for page 3 leaves
        // pageIndex at 2, so the next qualifying scroll asks for page 3 again.
        pageIndex--;
    }

    private void setupRecyclerProduct() {

        mListProductSectionAdapter = new ListProductSectionAdapter(this, mListProducts);
        // Two columns; the lookup lets the adapter decide for each position how many of the two
        // columns the item spans.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mListProductSectionAdapter.getSpanSize(position);
            }
        });
        mRecyclerViewProduct.setLayoutManager(mGridLayoutManager);
        mRecyclerViewProduct.setAdapter(mListProductSectionAdapter);
        mListProductSectionAdapter.setIListProductSectionAdapterListener(new ListProductSectionAdapter.IListProductSectionAdapterListener() {
            @Override
            public void onClickProduct(ProductModelV1 mProductModel) {
                // The spinner is hidden after a fixed 2000 ms, whether or not the detail screen
                // has opened by then.
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 2000);
                startActivityWithAnimation(DetailProductActivity.getStartIntent(ListProductActivity.this, mProductModel.getId()),
                        R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onClickFilter() {
                // Marks the filter panel open; the title shows the filter heading until onBack
                // restores nameCat.
                isShowFilterLv1 = true;
                mTitleName.setText("Bộ Lọc");
                // An existing fragment under this tag is reused, so filterJson is passed in only
                // when the fragment is first created.
                FilterProductFragment mFilterProductFragment = (FilterProductFragment) getSupportFragmentManager().findFragmentByTag(FilterProductFragment.FILTER_FRAGMENT_TAG);
                if(mFilterProductFragment == null) {
                    mFilterProductFragment = FilterProductFragment.newInstance(filterJson);
                    replaceFragmentWithAnimation(R.id.frame_filter,
                            mFilterProductFragment, true,
                            FilterProductFragment.FILTER_FRAGMENT_TAG, R.anim.enter_from_bottom,
                            R.anim.exit_to_bottom, 0, 0);
                }

                // Slides the panel from its hidden offset up to 0 in 300 ms. The start callback
                // dims the status bar and shows the overlay, and the end callback sets isDoneShow
                // so onBack may close it. The listener stays on the view's animator until onBack
                // sets its own.
                mFilterFrameLayout.animate()
                        .translationY(0)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                isDoneShow = true;
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);

                                changeColorStatusBar(false);
                                mViewAlpha.setVisibility(View.VISIBLE);
                            }
                        })
                        .start();
                mFilterFrameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickSort() {
                // Same flow as onClickFilter, for the sort panel; SortProductFragment is created
                // without arguments.
                isShowSortLv1 = true;
                mTitleName.setText("Sắp xếp");

                SortProductFragment mSortProductFragment = (SortProductFragment) getSupportFragmentManager().findFragmentByTag(SortProductFragment.SORT_FRAGMENT_TAG);
                if(mSortProductFragment == null) {
                    mSortProductFragment = SortProductFragment.newInstance();
                    replaceFragmentWithAnimation(R.id.frame_sort,
                            mSortProductFragment, true,
                            SortProductFragment.SORT_FRAGMENT_TAG, R.anim.enter_from_bottom,
                            R.anim.exit_to_bottom, 0, 0);
                }
                mSortFrameLayout.animate()
                        .translationY(0)
                        .setDuration(300)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                isDoneShow = true;
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                changeColorStatusBar(false);
                                mViewAlpha.setVisibility(View.VISIBLE);
                            }
                        })
                        .start();
                mSortFrameLayout.setVisibility(View.VISIBLE);
            }

        });

        // Runs on every scroll: toggles the go-to-top button by scroll offset and, on downward
        // scrolls, may start the next page request.
        mRecyclerViewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (recyclerView.computeVerticalScrollOffset() > topMarginToShowButtonTop) {
                    mButtonTop.show();
                } else {
                    mButtonTop.hide();
                }

                // Load the next page when scrolling down near the end of the list
                if (dy > 0) {
                    // The cast holds because GridLayoutManager extends LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int position = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (!isFetchingData) {
                        // Triggers when the last visible position is within two of the end: with
                        // 12 items and position 10 visible, 10 + 2 >= 12. It also needs
                        // mListProducts to hold fewer entries than pageCount.
                        if ((position + 2) >= itemCount && mListProducts.size() < pageCount) {
                            // Flags are set before the request, so further scroll events are
                            // ignored until the response clears them. isLoadMoreRequest makes the
                            // callback append the page.
                            isFetchingData = true;
                            mListProductSectionAdapter.setFetchingData(true);
                            mListProductSectionAdapter.notifyItemInserted(mListProducts.size() + 3);
                            pageIndex++;
                            isLoadMoreRequest = true;
                            getListProduct(pageIndex, pageSize, mFilterColor, mFilterSize, mFilterPrice, mSortBy);
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Closes whichever panel is fully open by sliding it down by its height, checking filter
     * before sort and returning after one. The end callback restores the status bar colour and
     * hides the overlay. With no panel fully open, true finishes the screen and false does
     * nothing.
     */
    public void onBack(boolean mIsBackPress) {

        if (isShowFilterLv1 && isDoneShow) {
            isShowFilterLv1 = false;
            isDoneShow = false;
            mTitleName.setText(nameCat);
            mFilterFrameLayout.animate()
                    .translationY(mFilterFrameLayout.getHeight())
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            changeColorStatusBar(true);
                            mViewAlpha.setVisibility(View.GONE);

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    })
                    .start();
            return;
        }

        if (isShowSortLv1 && isDoneShow) {
            isShowSortLv1 = false;
            isDoneShow = false;
            mTitleName.setText(nameCat);
            mSortFrameLayout.animate()
                    .translationY(mSortFrameLayout.getHeight())
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            changeColorStatusBar(true);
                            mViewAlpha.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }
                    })
                    .start();
            return;
        }

        if (mIsBackPress) {
            finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    /**
     * Stores new filter criteria and reloads from page 1 with the current sort. isFilter turns
     * true when any criterion is non-null, so for example a price alone gives true. The list is
     * cleared and isLoadMoreRequest reset so the response is handled as a first page.
     */
    public void onFilter(String mCol, String mSize, String mPrice) {
        mFilterColor = mCol;
        mFilterSize = mSize;
        mFilterPrice = mPrice;

        if (mCol == null && mSize == null && mPrice == null) {
            isFilter = false;
        } else {
            isFilter = true;
        }
        pageIndex = 1;
        isLoadMoreRequest = false;
        mListProducts.clear();
        showLoading();
        getListProduct(pageIndex, pageSize, mCol, mSize, mPrice, mSortBy);
    }

    /**
     * Pushes the filter and sort flags to the adapter and refreshes position 0, but only when the
     * current response is not a load-more.
     */
    public void onFilterChange() {
        if (!isLoadMoreRequest) {
            mListProductSectionAdapter.setFilter(isFilter);
            mListProductSectionAdapter.setSort(isSortBy);
            mListProductSectionAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Sets the status bar to the shadow colour while a panel is shown (false) and back to the
     * window background after it closes (true). Below API 21 nothing changes, since
     * setStatusBarColor is not available there.
     */
    private void changeColorStatusBar(boolean isBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!isBack) {
                this.getWindow().setStatusBarColor(getResources().getColor(R.color.shadow));
            } else {
                this.getWindow().setStatusBarColor(getResources().getColor(R.color.windowBackground));
            }
        }
    }

    /**
     * Stores the sort key, null meaning no sort, and reloads from page 1 with the stored filter
     * criteria. It clears the list and resets isLoadMoreRequest the same way onFilter does.
     */
    public void onSortBy(String mSortBy) {
        this.mSortBy = mSortBy;
        if (this.mSortBy == null) {
            isSortBy = false;
        } else {
            isSortBy = true;
        }
        pageIndex = 1;
        isLoadMoreRequest = false;
        mListProducts.clear();
        showLoading();
        getListProduct(pageIndex, pageSize, mFilterColor, mFilterSize, mFilterPrice, mSortBy);

    }
}
