/*
 * Shows the favorite products stored in local preferences as a vertical list, and reloads the list
 * on creation and again on every resume. A cart badge shows the total quantity of the stored cart
 * items and is recomputed on each resume. A floating button appears once the list has scrolled
 * past a fixed offset and jumps back to the first row. Tapping a row opens that product's detail
 * screen with its id.
 */
package com.obreto.tokyolife.main.favoriteproduct.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.model.ProductCartModel;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.detailproduct.view.DetailProductActivity;
import com.obreto.tokyolife.main.favoriteproduct.model.ProductFavoriteModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FavoriteProductActivity extends BaseActivity {

    @BindView(R.id.list_product_favorite)
    RecyclerView mRecyclerViewFavorite;
    @BindView(R.id.view_loading)
    View mViewLoading;
    @BindView(R.id.fab_top)
    FloatingActionButton mButtonTop;
    @BindView(R.id.tv_total_product_favorite)
    TextView mTvTotal;
    @BindView(R.id.tv_empty_product_favorite)
    TextView mTvEmpty;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.text_number)
    TextView tvNumber;

    /**
     * This list is shared with the adapter by reference. getListFavorite clears and refills it in
     * place, so assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ProductFavoriteModel> mProductFavoriteModels = new ArrayList<>();
    private ListProductFavoriteAdapter mListProductFavoriteAdapter;
    /**
     * Vertical scroll offset above which the go-to-top button is shown.
     */
    private int topMarginToShowButtonTop = 500;

    private Disposable mDisposableGetListFavorite;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalCount;
    private boolean isFetchingData = false;
    private boolean isLoadMoreRequest = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, FavoriteProductActivity.class);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite_product;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before setupListFavorite runs, because it uses the RecyclerView and
        // the button fields.
        ButterKnife.bind(this);
        setupListFavorite();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // First load. The adapter already exists here because initView created it.
        getListFavorite(pageIndex, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge and the list match whatever the
        // preferences hold at that moment.
        calculateQuantity();
        getListFavorite(pageIndex, pageSize);
    }

    @OnClick(R.id.rl_cart)
    protected void onClickCartProduct() {
        startActivityWithAnimation(CartActivity.getStartIntent(this), R.anim.enter_from_right, R.anim.exit_to_right);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.fab_top)
    protected void buttonGoTopOnClick() {
        RecyclerView.LayoutManager layoutManager = mRecyclerViewFavorite.getLayoutManager();
        // The layout manager is the LinearLayoutManager set in setupListFavorite; scrollToPosition
        // jumps without animation.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // The toolbar back button and the system back key both end up here, so both close with the
        // same animation.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void setupListFavorite() {
        mListProductFavoriteAdapter = new ListProductFavoriteAdapter(this, mProductFavoriteModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerViewFavorite.setLayoutManager(layoutManager);
        mRecyclerViewFavorite.setAdapter(mListProductFavoriteAdapter);
        mListProductFavoriteAdapter.setIListProductFavoriteAdapterListener(new ListProductFavoriteAdapter.IListProductFavoriteAdapterListener() {
            @Override
            public void onClick(ProductFavoriteModel productFavoriteModel) {
                // Only the product id is passed to the detail screen.
                startActivityWithAnimation(DetailProductActivity.getStartIntent(FavoriteProductActivity.this, productFavoriteModel.getId()), R.anim.enter_from_right, R.anim.exit_to_right);
            }
        });

        // Show the "go to top" button once the list is scrolled past a threshold
        mRecyclerViewFavorite.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Rechecked on every scroll event, so the button hides again once the user scrolls
                // back above the threshold.
                if (recyclerView.computeVerticalScrollOffset() > topMarginToShowButtonTop) {
                    mButtonTop.setVisibility(View.VISIBLE);
                } else {
                    mButtonTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void getListFavorite(int currentPage, int itemsOfPage) {
        // Clears before refilling, so repeated calls from onCreateFinish and onResume never
        // duplicate rows.
        mProductFavoriteModels.clear();
        if (PreferenceManager.getInstances().getListProductFavorite() != null && PreferenceManager.getInstances().getListProductFavorite().size() != 0) {
            ArrayList<ProductFavoriteModel> productFavoriteModel = PreferenceManager.getInstances().getListProductFavorite();
            mProductFavoriteModels.addAll(productFavoriteModel);
        }
        // Needed because the list was changed in place; without it the RecyclerView keeps its
        // stale row count.
        mListProductFavoriteAdapter.notifyDataSetChanged();
        // A null or empty stored list shows the empty-state text and hides the list.
        if (mProductFavoriteModels.size() == 0) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRecyclerViewFavorite.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerViewFavorite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds up getQuantity over every stored cart item; for items with quantities 2 and 3 the badge
     * reads "5". With no stored cart, or an empty one, the badge is hidden. With a non-empty cart
     * whose total is 0, the badge visibility is left as it was.
     */
    private void calculateQuantity() {
        ArrayList<ProductCartModel> mProductCartModels = PreferenceManager.getInstances().getListProductCart();
        if (mProductCartModels != null && mProductCartModels.size() > 0) {
            int quantity = 0;
            for (int index = 0; index < mProductCartModels.size(); index++) {
                int count = mProductCartModels.get(index).getQuantity();
                quantity = quantity + count;
            }
            if (quantity != 0) {
                mRlNumber.setVisibility(View.VISIBLE);
                tvNumber.setText(String.valueOf(quantity));
            }
        } else {
            mRlNumber.setVisibility(View.GONE);
        }
    }
}
