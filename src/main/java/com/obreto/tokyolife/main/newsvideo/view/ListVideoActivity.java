/*
 * Shows a two-column grid of products for one video category and loads them page by page from the
 * repository. The start intent carries the category id, name and description. initData reads them,
 * and onCreateFinish fills the header and requests page 1; it needs initView to have bound the
 * views and initData to have read the extras first. After that, the scroll listener asks for the
 * next page when the last cell comes into view. Each response is appended to
 * mProductSectionModels, which the SectionVideoAdapter holds by reference, so notifyDataSetChanged
 * refreshes the grid. Tapping a cell opens VideoDetailActivity for that item's id.
 */
package com.obreto.tokyolife.main.newsvideo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ProductListResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;
import com.obreto.tokyolife.main.trending.view.SectionVideoAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ListVideoActivity extends BaseActivity {

    /**
     * Bundle keys shared by getStartIntent and initData; both sides must use the same constants or
     * the extras read back as null.
     */
    private static final String KEY_CAT_VIDEO_ID = "KEY_CAT_VIDEO_ID";
    private static final String KEY_CAT_VIDEO_NAME = "KEY_CAT_VIDEO_NAME";
    private static final String KEY_CAT_VIDEO_DES = "KEY_CAT_VIDEO_DES";
    /**
     * Category values from the start intent; any of them may be null when the extras are missing,
     * and mCatVideoId is passed unchanged to every page request.
     */
    private String mCatVideoId;
    private String mCatVideoName;
    private String mCatVideoDes;

    @BindView(R.id.tv_name_video_cat)
    TextView mTvNameCatVideo;
    @BindView(R.id.tv_des_video_cat)
    TextView mTvDesCatVideo;
    @BindView(R.id.tv_total_video)
    TextView mTvTotalVideo;
    @BindView(R.id.list_video_cat)
    RecyclerView mRecyclerViewListVideo;
    @BindView(R.id.view_loading)
    View mViewLoading;
    @BindView(R.id.fab_top)
    FloatingActionButton mButtonTop;
    /**
     * Holds the latest list subscription; it is reassigned on each request and disposed from
     * inside its own success callback.
     */
    private Disposable mDisposableGetListVideo;
    private SectionVideoAdapter mRecyclerViewListVideoAdapter;
    /**
     * Set from the page count of each non-empty response and compared with the number of loaded
     * items to decide whether more exist; it stays 0 until the first such response, so no
     * load-more can start before then.
     */
    private int totalCount;
    /**
     * Backing list shared with the adapter; items are only appended, never cleared, so pages pile
     * up in the order their responses arrive.
     */
    private ArrayList<ProductSectionModel> mProductSectionModels = new ArrayList<>();
    /**
     * Vertical scroll offset in pixels past which the go-to-top button is shown.
     */
    private int topMarginToShowButtonTop = 500;
    /**
     * Page number of the last request, starting at 1; it is incremented before each load-more
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * isFetchingData blocks a second load-more while one is pending; isLoadMoreRequest, once set,
     * makes every later response skip header updates and hide only the bottom loader.
     */
    private boolean isFetchingData = false;
    private boolean isLoadMoreRequest = false;

    /**
     * Builds the intent that opens this screen; the three strings go into one bundle under the
     * keys above and may be null.
     */
    public static Intent getStartIntent(Context context, String catVideoId, String catVideoName, String catVideoDes) {
        Intent intent = new Intent(context, ListVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CAT_VIDEO_ID, catVideoId);
        bundle.putString(KEY_CAT_VIDEO_NAME, catVideoName);
        bundle.putString(KEY_CAT_VIDEO_DES, catVideoDes);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_video;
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
        // Binding must come before setupListListVideo, which uses mRecyclerViewListVideo.
        ButterKnife.bind(this);
        setupListListVideo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCatVideoId = bundle.getString(KEY_CAT_VIDEO_ID);
            mCatVideoName = bundle.getString(KEY_CAT_VIDEO_NAME);
            mCatVideoDes = bundle.getString(KEY_CAT_VIDEO_DES);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        if (!CommonUtils.isNullOrEmpty(mCatVideoName)) {
            mTvNameCatVideo.setText(mCatVideoName);
        }
        if (!CommonUtils.isNullOrEmpty(mCatVideoDes)) {
            // The description follows the name with a dash separator, e.g. "Cooking" is shown as "
            // - Cooking".
            mTvDesCatVideo.setText(" - " + mCatVideoDes);
        }
        // The first page uses the full-screen loader, which the response callback hides because
        // isLoadMoreRequest is still false at that point.
        showLoading();
        getListVideo(pageIndex, pageSize, mCatVideoId);
    }

    @OnClick({R.id.tool_bar_back})
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick({R.id.fab_top})
    protected void buttonGoTopOnClick() {
        // Jumps straight to the first item without a smooth scroll.
        mRecyclerViewListVideo.getLayoutManager().scrollToPosition(0);
    }

    private void setupListListVideo() {
        // The adapter receives mProductSectionModels itself, so later appends appear after
        // notifyDataSetChanged.
        mRecyclerViewListVideoAdapter = new SectionVideoAdapter(this, mProductSectionModels);
        // Two columns; the scroll listener casts this manager to LinearLayoutManager, which
        // GridLayoutManager extends.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerViewListVideo.setLayoutManager(gridLayoutManager);
        mRecyclerViewListVideo.setAdapter(mRecyclerViewListVideoAdapter);
        mRecyclerViewListVideoAdapter.setISectionVideoAdapterListener(new SectionVideoAdapter.ISectionVideoAdapterListener() {
            @Override
            public void onClick(ProductSectionModel productSectionModel) {
                startActivityWithAnimation(VideoDetailActivity.getStartIntent(ListVideoActivity.this, productSectionModel.getId()), R.anim.enter_from_right, R.anim.exit_to_right);
            }
        });

        mRecyclerViewListVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Re-evaluated on every scroll event: an offset of 600 px shows the button, 400 px
                // hides it.
                if (recyclerView.computeVerticalScrollOffset() > topMarginToShowButtonTop) {
                    mButtonTop.setVisibility(View.VISIBLE);
                } else {
                    mButtonTop.setVisibility(View.GONE);
                }
                // Request the next page once the last item is visible while scrolling down
                if (dy > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Fires when the last visible position is the last item, e.g. with 10 loaded
                    // items and last visible index 9, 9 + 1 >= 10 holds.
                    if (!isFetchingData && lastVisibleItem + 1 >= totalItemCount) {
                        // More items are assumed while fewer than totalCount are loaded; with
                        // totalCount still 0 nothing is requested.
                        if (mProductSectionModels.size() < totalCount) {
                            Log.e("iii", "Load more ...");
                            // The flag is raised before the request so scroll events during the
                            // call do not ask for the same page again.
                            isFetchingData = true;
                            mViewLoading.setVisibility(View.VISIBLE);
                            pageIndex++;
                            isLoadMoreRequest = true;
                            getListVideo(pageIndex, pageSize, mCatVideoId);
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Fetches one page of products for catId with the fixed type argument "L", observes the result
     * on the main thread, and appends the parsed items to the grid.
     */
    private void getListVideo(int currentPage, int limit, String catId) {
        mDisposableGetListVideo = new Repository().getListProductByCategory(catId, currentPage, limit, "L")
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(apiResponse -> {
                    // Load-more responses hide the bottom loader and re-enable paging, while the
                    // first response hides the full-screen loader instead.
                    if (isLoadMoreRequest) {
                        mViewLoading.setVisibility(View.GONE);
                        isFetchingData = false;
                    } else {
                        hideLoading();
                    }

                    if (apiResponse.isSuccess()) {
                        if (apiResponse.getRawData() != null) {
                            // The raw payload is turned back into a string and parsed with Gson.
                            ProductListResponse productListResponse = new Gson().fromJson(apiResponse.getRawData().toString(), ProductListResponse.class);
                            Log.e("iii", "list video : " + productListResponse);
                            // Only a non-empty product list updates totalCount and the grid; an
                            // empty page changes neither.
                            if (productListResponse != null && productListResponse.getDataListProduct() != null && productListResponse.getDataListProduct().getListProduct().size() > 0) {
                                totalCount = productListResponse.getDataListProduct().getPageCount();
                                if (!isLoadMoreRequest) {
                                    // The total label is written only from the first page.
                                    mTvTotalVideo.setText("Có tất cả " + totalCount + " sản phẩm.");
                                }
                                for (ProductModel product : productListResponse.getDataListProduct().getListProduct()) {
                                    // Each product is wrapped as a ProductSectionModel and added
                                    // after the existing items.
                                    mProductSectionModels.add(ProductSectionModel.createProductSectionModel(product));
                                }
                                mRecyclerViewListVideoAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page hides the total label and shows a no-video
                                // message; an empty later page is ignored.
                                if (!isLoadMoreRequest) {
                                    mTvTotalVideo.setVisibility(View.GONE);
                                    showErrorMessage("Chưa có video nào !");
                                }
                            }
                        }
                    } else {
                        // Failure messages appear only for the first page; a failed load-more
                        // still clears isFetchingData above.
                        if (!isLoadMoreRequest) {
                            mTvTotalVideo.setVisibility(View.GONE);
                            showErrorMessage(apiResponse.getMessage());
                        }
                    }
                    // The subscription delivers one response, so it is disposed once that response
                    // is handled.
                    mDisposableGetListVideo.dispose();
                });

    }
}
