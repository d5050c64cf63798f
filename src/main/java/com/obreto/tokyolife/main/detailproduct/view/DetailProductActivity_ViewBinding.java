/*
 * Attaches DetailProductActivity's view fields to views in its layout and wires its click
 * handlers. The two-argument constructor looks up each required view under source, casts it, and
 * assigns it to the matching target field. For each clickable view it keeps the view in one of the
 * view7f fields and installs a DebouncingOnClickListener that forwards the click to a target
 * method. unbind undoes this by clearing the target's fields and removing every stored listener,
 * and it can run only once per instance. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.obreto.tokyolife.main.detailproduct.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class DetailProductActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private DetailProductActivity target;

    /**
     * Each of these fields keeps one clickable view so that unbind can detach its listener; they
     * are paired with target methods only through the assignments below.
     */
    private View view7f090220;
    private View view7f090307;
    private View view7f090217;
    private View view7f09021d;
    private View view7f090280;
    private View view7f09027f;
    private View view7f090282;
    private View view7f090154;
    private View view7f09023a;
    private View view7f090237;
    private View view7f090238;
    private View view7f090219;

    @UiThread
    public DetailProductActivity_ViewBinding(DetailProductActivity target) {
        // The decor view is the root of the activity's window, so every id in the content layout
        // can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailProductActivity_ViewBinding(final DetailProductActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted field description goes into that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name_product, "field 'mTitle'", TextView.class);
        target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewPager'", UltraViewPager.class);
        target.mTvNameProduct = Utils.findRequiredViewAsType(source, R.id.tv_name_product, "field 'mTvNameProduct'", TextView.class);
        target.mTvChangePayment = Utils.findRequiredViewAsType(source, R.id.tv_change_payment, "field 'mTvChangePayment'", TextView.class);
        // rl_change_payment is both a field and a click target, so it is looked up once, cast for
        // the field, and given a listener.
        View view = Utils.findRequiredView(source, R.id.rl_change_payment, "field 'mRlChangePayment' and method 'onChangePayment'");
        target.mRlChangePayment = Utils.castView(view, R.id.rl_change_payment, "field 'mRlChangePayment'", RelativeLayout.class);
        view7f09021d = view;
        // A DebouncingOnClickListener drops a click that arrives before the main thread has
        // finished with an earlier one, including clicks on other debounced views, so quick
        // repeated taps don't run two handlers at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePayment();
            }
        });
        // The two favorite icons are plain fields; their taps are handled by the separate
        // rl_favorite and rl_favorite_1 containers bound further down.
        target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIvFavorite'", ImageView.class);
        target.mIvFavorite1 = Utils.findRequiredViewAsType(source, R.id.iv_favorite_1, "field 'mIvFavorite1'", ImageView.class);
        target.mTvPriceProduct = Utils.findRequiredViewAsType(source, R.id.tv_price_product, "field 'mTvPriceProduct'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
        target.mTvOriginalPriceProduct = Utils.findRequiredViewAsType(source, R.id.tv_original_price_product, "field 'mTvOriginalPriceProduct'", TextView.class);
        target.mTvOriginalPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_original_price_unit_product, "field 'mTvOriginalPriceUnit'", TextView.class);
        target.mTvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit_product, "field 'mTvPriceUnit'", TextView.class);
        target.mRlColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'mRlColor'", RelativeLayout.class);
        target.mRlSize = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'mRlSize'", RelativeLayout.class);
        target.mLlFindStore = Utils.findRequiredViewAsType(source, R.id.ll_find_store, "field 'mLlFindStore'", LinearLayout.class);
        target.mTvNoneOnline = Utils.findRequiredViewAsType(source, R.id.tv_none_online, "field 'mTvNoneOnline'", TextView.class);
        // rl_search_from_store is bound both as mRlFindStore and as the onFindStore trigger; a
        // separate rl_find_store near the end calls onFindStore1.
        View view1 = Utils.findRequiredView(source, R.id.rl_search_from_store, "field 'mRlFindStore' and method 'onFindStore'");
        target.mRlFindStore = Utils.castView(view1, R.id.rl_search_from_store, "field 'mRlFindStore'", RelativeLayout.class);
        view7f09027f = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFindStore();
            }
        });
        target.mLlAddToCart = Utils.findRequiredViewAsType(source, R.id.ll_add_to_cart, "field 'mLlAddToCart'", LinearLayout.class);
        target.mGroupShowMore = Utils.findRequiredViewAsType(source, R.id.group_show_more, "field 'mGroupShowMore'", RelativeLayout.class);
        // The show-more container is stored in mShowMoreBtn and also calls onShowMore when tapped.
        View view2 = Utils.findRequiredView(source, R.id.rl_show_more, "field 'mShowMoreBtn' and method 'onShowMore'");
        target.mShowMoreBtn = Utils.castView(view2, R.id.rl_show_more, "field 'mShowMoreBtn'", RelativeLayout.class);
        view7f090282 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowMore();
            }
        });
        // The collapse group is only a field; tapping rl_collapse, bound later, calls onCollapse.
        target.mGroupCollapse = Utils.findRequiredViewAsType(source, R.id.group_collapse, "field 'mGroupCollapse'", RelativeLayout.class);
        target.mRlInfoProduct = Utils.findRequiredViewAsType(source, R.id.rl_info_product, "field 'mRlInfoProduct'", RelativeLayout.class);
        target.mWebViewSummary = Utils.findRequiredViewAsType(source, R.id.html_summary_product, "field 'mWebViewSummary'", WebView.class);
        target.mShowAllBtn = Utils.findRequiredViewAsType(source, R.id.rl_show_all, "field 'mShowAllBtn'", RelativeLayout.class);
        target.mRvProductRelated = Utils.findRequiredViewAsType(source, R.id.list_related_product, "field 'mRvProductRelated'", RecyclerView.class);
        target.mRvColorProduct = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'mRvColorProduct'", RecyclerView.class);
        target.mRvSizeProduct = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'mRvSizeProduct'", RecyclerView.class);
        // Looked up without a cast, so any View type in the layout is accepted for
        // mWebViewContainer.
        target.mWebViewContainer = Utils.findRequiredView(source, R.id.rl_summary, "field 'mWebViewContainer'");
        target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'tvNumber'", TextView.class);
        target.tvWarningColor = Utils.findRequiredViewAsType(source, R.id.tv_color_warning, "field 'tvWarningColor'", TextView.class);
        target.tvWarningSize = Utils.findRequiredViewAsType(source, R.id.tv_size_warning, "field 'tvWarningSize'", TextView.class);
        target.rlRelatedProduct = Utils.findRequiredViewAsType(source, R.id.rl_related_product, "field 'rlRelatedProduct'", RelativeLayout.class);
        target.tvColorTitle = Utils.findRequiredViewAsType(source, R.id.tv_color_title, "field 'tvColorTitle'", TextView.class);
        target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_size_title, "field 'tvSizeTitle'", TextView.class);
        // From here on, each view is bound only for its click, so the local view is reused and no
        // target field is set.
        view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        // The search icon forwards taps to onClickSearchProduct.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearchProduct'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearchProduct();
            }
        });
        // The cart container forwards taps to onClickCartProduct.
        view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCartProduct'");
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCartProduct();
            }
        });
        // The buy-now container forwards taps to onBuyNow.
        view = Utils.findRequiredView(source, R.id.rl_buy_now, "method 'onBuyNow'");
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collapse, "method 'onCollapse'");
        view7f090220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollapse();
            }
        });
        // The share container forwards taps to onClickShare.
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClickShare'");
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        // rl_favorite and rl_favorite_1 call different handlers, onClickFavorite and
        // onClickFavorite1.
        view = Utils.findRequiredView(source, R.id.rl_favorite, "method 'onClickFavorite'");
        view7f090237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_favorite_1, "method 'onClickFavorite1'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFavorite1();
            }
        });
        // The last click binding; every view stored in a view7f field has its listener removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.rl_find_store, "method 'onFindStore1'");
        view7f09023a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFindStore1();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of unbind can
        // still reach the activity.
        DetailProductActivity target = this.target;
        // A second call throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from keeping references to the views after
        // unbind.
        target.mTitle = null;
        target.mUltraViewPager = null;
        target.mTvNameProduct = null;
        target.mTvChangePayment = null;
        target.mRlChangePayment = null;
        target.mIvFavorite = null;
        target.mIvFavorite1 = null;
        target.mTvPriceProduct = null;
        target.mTvDiscount = null;
        target.mRlDiscount = null;
        target.mTvOriginalPriceProduct = null;
        target.mTvOriginalPriceUnit = null;
        target.mTvPriceUnit = null;
        target.mRlColor = null;
        target.mRlSize = null;
        target.mLlFindStore = null;
        target.mTvNoneOnline = null;
        target.mRlFindStore = null;
        target.mLlAddToCart = null;
        target.mGroupShowMore = null;
        target.mShowMoreBtn = null;
        target.mGroupCollapse = null;
        target.mRlInfoProduct = null;
        target.mWebViewSummary = null;
        target.mShowAllBtn = null;
        target.mRvProductRelated = null;
        target.mRvColorProduct = null;
        target.mRvSizeProduct = null;
        target.mWebViewContainer = null;
        target.mRlNumber = null;
        target.tvNumber = null;
        target.tvWarningColor = null;
        target.tvWarningSize = null;
        target.rlRelatedProduct = null;
        target.tvColorTitle = null;
        target.tvSizeTitle = null;

        // Removing the listeners stops the views from holding anonymous listeners that still
        // reference the target; each stored view is then dropped.
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f090282.setOnClickListener(null);
        view7f090282 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f090220.setOnClickListener(null);
        view7f090220 = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f090237.setOnClickListener(null);
        view7f090237 = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f09023a.setOnClickListener(null);
        view7f09023a = null;
    }
}
