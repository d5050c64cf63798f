/*
 * Runs the product search screen: a search field, a list of saved search terms, and a two-column
 * grid of paged results. Submitting a term or tapping a history entry resets paging, clears the
 * grid and calls onSearchProduct for page one. Scrolling near the end of the grid requests the
 * next page into the same list. Every fresh search bumps searchGeneration, and responses carrying
 * an older generation are ignored, so a slow reply for an earlier term cannot overwrite newer
 * results. History terms are stored through RealmController and mirrored in
 * mHistorySearchArrayList, which the history adapter displays.
 */
package com.obreto.tokyolife.main.searchproduct.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obreto.tokyolife.core.api.model.ListProductResponse;
import com.obreto.tokyolife.core.api.model.SearchProductResponse;
import com.obreto.tokyolife.core.localstorage.JsonParseManager;
import com.obreto.tokyolife.core.localstorage.RealmController;
import com.obreto.tokyolife.core.ui.SearchEditText;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.listproduct.model.ProductModelV1;
import com.obreto.tokyolife.main.searchproduct.model.HistorySearch;
import com.obreto.tokyolife.main.searchproduct.viewmodel.SearchProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseActivity {
    @BindView(R.id.search_edit_text)
    SearchEditText mSearchEditText;
    @BindView(R.id.rl_history_search)
    RelativeLayout mRlHistorySearch;
    @BindView(R.id.tv_delete_history_search)
    TextView mDeleteHistory;
    @BindView(R.id.list_history_search)
    RecyclerView mListHistorySearch;
    @BindView(R.id.rl_product_search)
    RelativeLayout mRlProductSearch;
    @BindView(R.id.tv_none_product_search)
    TextView mTvNoneProductSearch;
    @BindView(R.id.tv_product_total_search)
    TextView mTvProductTotalSearch;
    @BindView(R.id.list_product_search)
    RecyclerView mListProductSearch;
    @BindView(R.id.view_loading)
    View mViewLoading;

    /**
     * Term of the current search; every load-more request reuses it so later pages match the
     * first.
     */
    private String filter;
    private HistoryProductAdapter mHistoryProductAdapter;
    /**
     * Shared by reference with mHistoryProductAdapter, so edits here need a notify call to show.
     */
    private ArrayList<HistorySearch> mHistorySearchArrayList = new ArrayList();
    private SearchProductAdapter mSearchProductAdapter;
    /**
     * Shared by reference with mSearchProductAdapter and grown page by page; only a fresh search
     * clears it.
     */
    private ArrayList<ProductModelV1> mProductSectionModels = new ArrayList();
    private SearchProductViewModel mViewModel;

    /**
     * Set from the first page's response only; load more stops once mProductSectionModels holds
     * this many entries.
     */
    private int pageCount;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * isFetchingData blocks a second load more while one is running. isLoadMoreRequest tells the
     * shared response handler whether to append and keep the scroll position, or to treat the
     * reply as a fresh search.
     */
    private boolean isFetchingData = false;
    private boolean isLoadMoreRequest = false;
    /**
     * Each response callback compares against this counter to drop replies from superseded
     * searches.
     */
    private int searchGeneration = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SearchProductActivity.class);
        return intent;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // ViewModelProviders.of(this) returns the same view model instance across configuration
        // changes of this activity.
        mViewModel = ViewModelProviders.of(this).get(SearchProductViewModel.class);
        this.mSearchEditText.setSearchEditTextListener(new SearchEditText.ISearchEditTextListener() {
            public void onBack() {
                SearchProductActivity searchProductActivity = SearchProductActivity.this;
                searchProductActivity.finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
            }

            // Focusing the field swaps the result area for the history list and hides the
            // no-results text.
            public void onFocus() {
                Log.e("iii", "On focus");
                SearchProductActivity.this.mRlHistorySearch.setVisibility(View.VISIBLE);
                SearchProductActivity.this.mRlProductSearch.setVisibility(View.GONE);
                SearchProductActivity.this.mTvNoneProductSearch.setVisibility(View.INVISIBLE);
            }

            public void onSearch(String filter) {
                SearchProductActivity.this.filter = filter;
                SearchProductActivity.this.mRlHistorySearch.setVisibility(View.GONE);
                SearchProductActivity.this.mRlProductSearch.setVisibility(View.VISIBLE);
                // A null or empty term does not search. It only shows a short toast, and by then
                // the history list has already been hidden.
                if (!CommonUtils.isNullOrEmpty(filter)) {
                    List<HistorySearch> result = new ArrayList();
                    result.addAll(RealmController.getInstances().getHistorySearchByName(filter));
                    // A term is saved only when no stored entry has the same name. It goes to
                    // index 0 so the newest term shows first, and repeating a term leaves the
                    // history unchanged.
                    if (result.size() == 0) {
                        HistorySearch historySearch = new HistorySearch();
                        historySearch.setName(filter);
                        RealmController.getInstances().insertHistorySearch(historySearch);
                        SearchProductActivity.this.mHistorySearchArrayList.add(0, historySearch);
                        SearchProductActivity.this.mHistoryProductAdapter.notifyDataSetChanged();
                    }
                    // Paging restarts at page 1 with 10 items per page. Setting isLoadMoreRequest
                    // to false makes onSearchProduct start a new generation.
                    SearchProductActivity.this.showLoading();
                    SearchProductActivity.this.pageIndex = 1;
                    SearchProductActivity.this.pageSize = 10;
                    SearchProductActivity.this.isLoadMoreRequest = false;
                    SearchProductActivity.this.isFetchingData = false;
                    SearchProductActivity.this.mSearchProductAdapter.setFetchingData(false);
                    // Cleared before the request so the new term's results are not appended to the
                    // old ones; the adapter drops the old rows with it.
                    SearchProductActivity.this.mProductSectionModels.clear();
                    SearchProductActivity.this.mSearchProductAdapter.bindData();
                    SearchProductActivity.this.mSearchProductAdapter.notifyDataSetChanged();
                    // Runs with isLoadMoreRequest false, so onSearchProduct increments
                    // searchGeneration and any reply still pending for the previous term is
                    // ignored.
                    SearchProductActivity.this.onSearchProduct(SearchProductActivity.this.filter, SearchProductActivity.this.pageIndex, SearchProductActivity.this.pageSize);
                    return;
                }
                Toast.makeText(SearchProductActivity.this, "Mục này còn thiếu", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears stored history and then reloads the list from storage rather than only emptying it,
     * so the view shows whatever the store still returns.
     */
    @OnClick({R.id.tv_delete_history_search})
    protected void onClearHistorySearch() {
        RealmController.getInstances().clearAllHistorySearch();
        this.mHistorySearchArrayList.clear();
        this.mHistorySearchArrayList.addAll(RealmController.getInstances().getListHistorySearchModel());
        this.mHistoryProductAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Stored history is copied in before the adapters are created around that same list. The
     * listeners set in initView use both adapters, which are only created here.
     */
    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        this.mHistorySearchArrayList.clear();
        this.mHistorySearchArrayList.addAll(RealmController.getInstances().getListHistorySearchModel());

        setupHistorySearchList();
        setupProductSearchList();
    }

    private void setupHistorySearchList() {
        this.mHistoryProductAdapter = new HistoryProductAdapter(this, this.mHistorySearchArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mListHistorySearch.setLayoutManager(linearLayoutManager);
        this.mListHistorySearch.setAdapter(this.mHistoryProductAdapter);
        // Tapping a history entry runs the same fresh-search reset as submitting a term and also
        // writes the term into the search field; the entry is not saved again.
        this.mHistoryProductAdapter.setIHistorySearchAdapterListener(new HistoryProductAdapter.IHistorySearchAdapterListener() {
            public void onClick(HistorySearch historySearch) {
                SearchProductActivity.this.filter = historySearch.getName();
                SearchProductActivity.this.mRlHistorySearch.setVisibility(View.GONE);
                SearchProductActivity.this.mRlProductSearch.setVisibility(View.VISIBLE);
                SearchProductActivity.this.mSearchEditText.getEditTextSearch().setText(SearchProductActivity.this.filter);
                SearchProductActivity.this.showLoading();
                SearchProductActivity.this.pageIndex = 1;
                SearchProductActivity.this.pageSize = 10;
                SearchProductActivity.this.isLoadMoreRequest = false;
                SearchProductActivity.this.mProductSectionModels.clear();
                SearchProductActivity.this.mSearchProductAdapter.bindData();
                SearchProductActivity.this.mSearchProductAdapter.notifyDataSetChanged();
                SearchProductActivity.this.onSearchProduct(SearchProductActivity.this.filter, SearchProductActivity.this.pageIndex, SearchProductActivity.this.pageSize);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void setupProductSearchList() {
        this.mSearchProductAdapter = new SearchProductAdapter(this, this.mProductSectionModels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The adapter decides how many of the two columns each position takes.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                return SearchProductActivity.this.mSearchProductAdapter.getSpanSize(position);
            }
        });
        this.mListProductSearch.setLayoutManager(gridLayoutManager);
        this.mListProductSearch.setAdapter(this.mSearchProductAdapter);
        this.mSearchProductAdapter.setIListProductSearchAdapterListener(new SearchProductAdapter.IListProductSearchAdapterListener() {
            public void onClick(ProductModelV1 productModel) {
                SearchProductActivity activity = SearchProductActivity.this;
                activity.startActivityWithAnimation(DetailProductActivity.getStartIntent(activity, productModel.getId()), R.anim.enter_from_right, R.anim.exit_to_right);
            }
        });

        this.mListProductSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // grid set above. Load more is only checked while scrolling down.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    int itemCount = linearLayoutManager.getItemCount();
                    // Worked example: with 12 items in the adapter, a last visible position of 10
                    // gives 10 + 2 >= 12. The next page is then requested if no fetch is running
                    // and fewer than pageCount models are held.
                    if (!SearchProductActivity.this.isFetchingData && lastVisiblePosition + 2 >= itemCount && SearchProductActivity.this.mProductSectionModels.size() < SearchProductActivity.this.pageCount) {
                        Log.e("iii", "Load more ...");
                        // The flag is raised before the request so scroll events that arrive in
                        // the meantime do nothing.
                        SearchProductActivity.this.isFetchingData = true;
                        SearchProductActivity.this.mSearchProductAdapter.setFetchingData(SearchProductActivity.this.isFetchingData);
                        SearchProductActivity.this.mSearchProductAdapter.notifyItemInserted(SearchProductActivity.this.mProductSectionModels.size() + 2);
                        // pageIndex moves forward now, and the response handler steps it back by
                        // one if this page fails.
                        SearchProductActivity.this.pageIndex++;
                        SearchProductActivity.this.isLoadMoreRequest = true;
                        SearchProductActivity.this.onSearchProduct(SearchProductActivity.this.filter, SearchProductActivity.this.pageIndex, SearchProductActivity.this.pageSize);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Sends one search request and handles its reply in the callback. A fresh search
     * (isLoadMoreRequest false) takes a new generation number, while a load more reuses the
     * current one. A new search therefore also invalidates any load more still in flight.
     */
    private void onSearchProduct(String filter, int pageIndex, int pageSize) {
        if (!this.isLoadMoreRequest) {
            this.searchGeneration++;
        }
        final int generation = this.searchGeneration;
        new Repository().searchProduct(filter, pageSize, pageIndex, new ApiCallBack() {
            public void onComplete(ApiResponse response) {
                // Example: search A gets generation 1 and search B gets 2. If A's reply arrives
                // after B started, 1 != 2, so the reply is dropped without touching the loading
                // view or the list.
                if (generation != SearchProductActivity.this.searchGeneration) {
                    return;
                }
                SearchProductActivity.this.hideLoading();
                if (response.isSuccess()) {
                    if (response.getRawData() != null) {
                        // The raw data is turned back into text and parsed; a null result is
                        // handled below as a parse failure.
                        SearchProductResponse searchProductResponse = JsonParseManager.getSearchProductResponse(response.getRawData().toString());
                        if (searchProductResponse != null) {
                            if (SearchProductResponse.getData() != null) {
                                if (SearchProductResponse.getData().getDataResult() != null) {
                                    SearchProductActivity.this.setupListProduct(SearchProductResponse.getData());
                                } else {
                                    SearchProductActivity.this.showErrorMessage(searchProductResponse.getMessage());
                                    // A reply without a result list counts as no products. A fresh
                                    // search hides the grid and shows the no-results text, while a
                                    // failed load more just clears the fetching state.
                                    if (!SearchProductActivity.this.isLoadMoreRequest) {
                                        SearchProductActivity.this.mRlProductSearch.setVisibility(View.GONE);
                                        SearchProductActivity.this.mTvNoneProductSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        SearchProductActivity.this.isFetchingData = false;
                                        SearchProductActivity.this.mSearchProductAdapter.setFetchingData(SearchProductActivity.this.isFetchingData);
                                        SearchProductActivity.this.mSearchProductAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // A parse failure shows a generic error. For load more, the fetching
                            // flag is cleared here, so the page rollback below does not run.
                            if (SearchProductActivity.this.isLoadMoreRequest) {
                                SearchProductActivity.this.isFetchingData = false;
                                SearchProductActivity.this.mSearchProductAdapter.setFetchingData(SearchProductActivity.this.isFetchingData);
                            }
                            SearchProductActivity.this.showErrorMessage("Có lỗi trong quá trình lấy dữ liệu");
                        }
                        // Only a fresh search jumps back to the top; a load more keeps the user's
                        // scroll position.
                        RecyclerView.LayoutManager layoutManager = SearchProductActivity.this.mListProductSearch.getLayoutManager();
                        if (layoutManager != null && !SearchProductActivity.this.isLoadMoreRequest) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                } else {
                    SearchProductActivity.this.showErrorMessage(response.getMessage());
                }
                // Still fetching at this point means the load more reached no path that cleared
                // the flag, such as a failed response or missing data. pageIndex goes back by one
                // so the next scroll asks for the same page again.
                if (SearchProductActivity.this.isLoadMoreRequest && SearchProductActivity.this.isFetchingData) {
                    SearchProductActivity.this.pageIndex--;
                    SearchProductActivity.this.isFetchingData = false;
                    SearchProductActivity.this.mSearchProductAdapter.setFetchingData(false);
                    SearchProductActivity.this.mSearchProductAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Appends one page of products to the shared list and refreshes the grid. Clearing
     * isFetchingData here means the rollback check in onSearchProduct skips a successful page.
     */
    private void setupListProduct(SearchProductResponse.Data data) {
        if (this.isLoadMoreRequest) {
            this.isFetchingData = false;
            this.mSearchProductAdapter.setFetchingData(this.isFetchingData);
        } else {
            hideLoading();
        }
        // pageCount is taken only from the first page, so later pages cannot change the load-more
        // limit; a null count keeps the previous value.
        if (!this.isLoadMoreRequest && data.getPageCount() != null) {
            this.pageCount = data.getPageCount().intValue();
            this.mSearchProductAdapter.setPageCount(data.getPageCount().intValue());
        }
        // Each response item is converted with ProductModelV1.createProductModel and appended in
        // order. An empty page adds nothing but still refreshes the adapter.
        if (data.getDataResult() != null && data.getDataResult().size() > 0) {
            for (ListProductResponse.ProductResponse productResponse : data.getDataResult()) {
                this.mProductSectionModels.add(ProductModelV1.createProductModel(productResponse));
            }
        }
        this.mSearchProductAdapter.bindData();
        this.mSearchProductAdapter.notifyDataSetChanged();
    }
}
