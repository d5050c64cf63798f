/*
 * Connects FavoriteProductActivity to its layout: it looks up each bound view by id and stores it
 * in the matching activity field, and it routes three click targets to the activity's handler
 * methods. unbind reverses this by nulling the fields and removing the click listeners. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and must find its id.
 */
package com.obreto.tokyolife.main.favoriteproduct.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FavoriteProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FavoriteProductActivity target;

  /**
   * Kept only so unbind can remove this listener.
   */
  private View viewFabTop;

  private View viewRlCart;

  private View viewToolBarBack;

  @UiThread
  public FavoriteProductActivity_ViewBinding(FavoriteProductActivity target) {
    // Searches the whole window decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteProductActivity_ViewBinding(final FavoriteProductActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.mRecyclerViewFavorite = Utils.findRequiredViewAsType(source, R.id.list_product_favorite, "field 'mRecyclerViewFavorite'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
    view = Utils.findRequiredView(source, R.id.fab_top, "field 'mButtonTop' and method 'buttonGoTopOnClick'");
    target.mButtonTop = Utils.castView(view, R.id.fab_top, "field 'mButtonTop'", FloatingActionButton.class);
    viewFabTop = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
    // taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonGoTopOnClick();
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_product_favorite, "field 'mTvTotal'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_product_favorite, "field 'mTvEmpty'", TextView.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'tvNumber'", TextView.class);
    // The cart area and the back button have no fields; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCartProduct'");
    viewRlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCartProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    viewToolBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteProductActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewFavorite = null;
    target.mViewLoading = null;
    target.mButtonTop = null;
    target.mTvTotal = null;
    target.mTvEmpty = null;
    target.mRlNumber = null;
    target.tvNumber = null;

    // Removing the listeners also drops the anonymous classes' references to the activity.
    viewFabTop.setOnClickListener(null);
    viewFabTop = null;
    viewRlCart.setOnClickListener(null);
    viewRlCart = null;
    viewToolBarBack.setOnClickListener(null);
    viewToolBarBack = null;
  }
}
