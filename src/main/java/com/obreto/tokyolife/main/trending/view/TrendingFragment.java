/*
 * Shows one page of trending sections in a vertical RecyclerView, picking the page by index from
 * the host MainActivity's MainViewModel. newInstance stores the index in the arguments, and
 * onViewCreatedFinish reads it and calls bindData. bindData resolves the TrendingPageModel, builds
 * the TrendingAdapter and routes each section click to a screen started with a right-slide
 * animation. The resolved model is saved in onSaveInstanceState and restored in
 * onViewStateRestored, which calls bindData again; whichever bindData call runs second returns
 * early once the adapter is attached. A top FAB scrolls back to the first item and is shown only
 * past 300dp of scroll.
 */
package com.obreto.tokyolife.main.trending.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.util.CollapseToolBarHelper;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.home.viewmodel.MainViewModel;
import com.obreto.tokyolife.main.listproduct.view.ListProductActivity;
import com.obreto.tokyolife.main.news.view.NotificationActivity;
import com.obreto.tokyolife.main.newsvideo.view.ListVideoActivity;
import com.obreto.tokyolife.main.newsvideo.view.VideoDetailActivity;
import com.obreto.tokyolife.main.promotion.view.DetailEndowActivity;
import com.obreto.tokyolife.main.trending.model.CategorySectionModel;
import com.obreto.tokyolife.main.trending.model.EndowSectionModel;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;
import com.obreto.tokyolife.main.trending.model.SectionModel;
import com.obreto.tokyolife.main.trending.model.TrendingPageModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class TrendingFragment extends BaseFragment {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_trending;
    }

    /**
     * Bundle keys: the index goes into the fragment arguments, and the page model goes into the
     * saved state.
     */
    public static final String ARGS_TRENDING_INDEX = "ARGS_TRENDING_INDEX";
    public static final String ARGS_TRENDING_PAGE_MODEL = "ARGS_TRENDING_PAGE_MODEL";

    private TrendingAdapter mTrendingAdapter;
    private RecyclerView mTrendingRecyclerView;
    /**
     * Position of this page in MainViewModel.getArrTrendingPage(); Bundle.getInt gives 0 when the
     * key is missing.
     */
    private int mPageIndex;
    /**
     * Page shown by this fragment; once it is non-null, bindData uses it instead of looking it up
     * again, so a restored model wins over the view model's list.
     */
    private TrendingPageModel mTrendingPageModel;
    private MainActivity mMainActivity;

    private FloatingActionButton mFabTop;
    private View toolBar;

    /**
     * Only the index is passed; the page model is looked up later from the activity's view model,
     * so that view model must already hold the trending pages when bindData runs.
     */
    public static TrendingFragment newInstance(int index) {
        TrendingFragment fragment = new TrendingFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_TRENDING_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        mTrendingRecyclerView = rootView.findViewById(R.id.list_trending);
        mFabTop = rootView.findViewById(R.id.fab_top);

        // The cast requires the host to be MainActivity; the toolbar view belongs to the activity
        // and is shared with the collapse helper below.
        toolBar = ((MainActivity) mContainerActivity).mRlToolbar;
        CollapseToolBarHelper collapseToolBarHelper = new CollapseToolBarHelper();

        mFabTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayoutManager llManager = (LinearLayoutManager) mTrendingRecyclerView.getLayoutManager();
                // Clears the toolbar's top margin so it is no longer offset, then smooth-scrolls
                // the list to item 0.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
                params.topMargin = 0;
                llManager.smoothScrollToPosition(mTrendingRecyclerView, null, 0);
            }
        });

        // 56dp converted to pixels is the height the helper collapses the toolbar against; at a
        // density of 3.0 that is 168px.
        int toolbarHeight = GUIUtilAndroid.getPixcelFromDip(mContainerActivity, 56);
        collapseToolBarHelper.initCollapseToolBar(toolBar, toolbarHeight, mTrendingRecyclerView);

    }

    @Override
    protected void initData() {
        mMainActivity = (MainActivity) mContainerActivity;
    }

    @Override
    protected void onViewCreatedFinish() {
        Bundle args = getArguments();
        // Without arguments no index is read and the list is not built here; onViewStateRestored
        // can still bind from a saved model.
        if (args == null) return;
        mPageIndex = args.getInt(ARGS_TRENDING_INDEX);
        bindData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // TrendingPageModel must be Serializable; saving the resolved model lets a restored
        // fragment bind without the view model's list being filled again.
        outState.putSerializable(ARGS_TRENDING_PAGE_MODEL, mTrendingPageModel);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.e("iii", "Trending Fragment Restore State");
        if (savedInstanceState != null) {
            // The saved model can be null if state was saved before bindData resolved one;
            // bindData then falls back to the index lookup.
            mTrendingPageModel = (TrendingPageModel) savedInstanceState.getSerializable(ARGS_TRENDING_PAGE_MODEL);
            bindData();
        }
    }

    private void bindData() {
        MainViewModel mainViewModel = ((MainActivity) mContainerActivity).getViewModel();

        if (mTrendingPageModel == null) {
            // index trending page
            List trendingPageModels = mainViewModel.getArrTrendingPage();
            // The bounds check guards the lookup; with 3 pages and mPageIndex 3 it fails, the
            // model stays null and nothing is bound.
            if (trendingPageModels != null && mPageIndex < trendingPageModels.size()) {
                mTrendingPageModel = mainViewModel.getArrTrendingPage().get(mPageIndex);
            }

            if (mTrendingPageModel == null) return;
        }


        // Returns when this adapter is already attached, so a second call does not attach another
        // adapter or add a second scroll listener.
        if (mTrendingAdapter != null && mTrendingRecyclerView.getAdapter() == mTrendingAdapter) return;
        Log.e("iii", "Trending Fragment Init Listview");

        // The cast needs getListSectionModel to return an ArrayList at runtime; any other List
        // type would throw ClassCastException.
        ArrayList<SectionModel> listSectionModel = (ArrayList<SectionModel>) mTrendingPageModel.getListSectionModel();
        mTrendingAdapter = new TrendingAdapter(this, listSectionModel);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContainerActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTrendingRecyclerView.setLayoutManager(linearLayoutManager);
        mTrendingRecyclerView.setAdapter(mTrendingAdapter);


        mTrendingRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is in pixels: past 300dp (900px at density 3.0) the FAB shows,
                // otherwise it hides, checked on every scroll event.
                if(recyclerView.computeVerticalScrollOffset() > GUIUtilAndroid.getPixcelFromDip(mContainerActivity, 300)){
                    mFabTop.show();
                }else {
                    mFabTop.hide();
                }
            }
        });




        mTrendingAdapter.setITrendingAdapterListener(new TrendingAdapter.ITrendingAdapterListener() {

            @Override
            public void onSectionCategory1Click(CategorySectionModel categorySectionModel) {
                // catType picks the target: 2 opens a notification screen from the section's noti
                // id and type, 3 and 9 hand off to MainActivity's game and promotion handlers, and
                // any other value opens the product list for the map id.
                if(categorySectionModel.getCatType() == 2) {
                    Intent listProductIntent = NotificationActivity.getStartIntentFromPushNotification(mContainerActivity, categorySectionModel.getNotiId(), categorySectionModel.getNotiType());
                    mContainerActivity.startActivityWithAnimation(listProductIntent, R.anim.enter_from_right, R.anim.exit_to_right);
                }else if(categorySectionModel.getCatType() == 3) {
                    mMainActivity.onClickGame();
                }else if(categorySectionModel.getCatType() == 9) {
                    mMainActivity.onClickPromotion();
                }
                else {
                    Intent listProductIntent = ListProductActivity.getStartIntent(mContainerActivity, categorySectionModel.getMapId() + "", null);
                    mContainerActivity.startActivityWithAnimation(listProductIntent, R.anim.enter_from_right, R.anim.exit_to_right);
                }
            }

            @Override
            public void onSectionCategory2Click(CategorySectionModel categorySectionModel) {
                Intent listProductIntent = ListProductActivity.getStartIntent(mContainerActivity, categorySectionModel.getMapId() + "", null);
                mContainerActivity.startActivityWithAnimation(listProductIntent, R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onSectionProductClick(ProductSectionModel model) {
                Intent detailIntent;
                detailIntent = DetailProductActivity.getStartIntent(mContainerActivity, model.getId());
                mContainerActivity.startActivityWithAnimation(detailIntent, R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onSectionVideoClick(ProductSectionModel model) {
                Intent videoIntent = VideoDetailActivity.getStartIntent(mContainerActivity, model.getId());
                mContainerActivity.startActivityWithAnimation(videoIntent, R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onSectionCatVideoClick(String catId,String catName,String catImage) {
                Intent videoIntent = ListVideoActivity.getStartIntent(mContainerActivity, catId,catName,catImage);
                mContainerActivity.startActivityWithAnimation(videoIntent, R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onSectionEndow(EndowSectionModel descriptionEndow) {
                Intent detailIntent = DetailEndowActivity.getStartIntent(mContainerActivity, descriptionEndow.getDescription());
                mContainerActivity.startActivityWithAnimation(detailIntent, R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onBannerProductClick(String id) {
                Intent listProductIntent = ListProductActivity.getStartIntent(mContainerActivity, id, null);
                mContainerActivity.startActivityWithAnimation(listProductIntent, R.anim.enter_from_right, R.anim.exit_to_right);
            }

            @Override
            public void onBannerClick(String id) {
            }
        });
    }
}
