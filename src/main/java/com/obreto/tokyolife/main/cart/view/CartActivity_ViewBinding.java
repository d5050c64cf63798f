/*
 * Fills CartActivity's view fields from the layout and attaches click listeners for the pay,
 * continue-shopping and back controls, and unbind undoes all of it. Lookups use the required-view
 * helpers, so an id missing from the layout fails when binding runs rather than later. The fields
 * view7f09005b, view7f090059 and view7f090307 keep the clicked views so unbind can remove their
 * listeners. unbind clears target first, so a second call throws.
 */
package com.obreto.tokyolife.main.cart.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  private View view7f09005b;

  private View view7f090059;

  private View view7f090307;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.mRvListProductCart = Utils.findRequiredViewAsType(source, R.id.list_product_cart, "field 'mRvListProductCart'", RecyclerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onBtnDone'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    // Kept so unbind can remove this listener later.
    view7f09005b = view;
    // DebouncingOnClickListener guards against rapid repeated taps starting the handler more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDone();
      }
    });
    target.mRlEmptyCart = Utils.findRequiredViewAsType(source, R.id.rl_empty_cart, "field 'mRlEmptyCart'", RelativeLayout.class);
    target.mRlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'mRlTotalPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_continue, "field 'mBtnEmptyCart' and method 'onBtnBuyContinue'");
    target.mBtnEmptyCart = Utils.castView(view, R.id.btn_buy_continue, "field 'mBtnEmptyCart'", Button.class);
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBuyContinue();
      }
    });
    // The back control has no field in the activity; only its click handler is attached.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListProductCart = null;
    target.mTvTotalPrice = null;
    target.mBtnDone = null;
    target.mRlEmptyCart = null;
    target.mRlTotalPrice = null;
    target.mBtnEmptyCart = null;

    // Removing the listeners drops their references to the activity after unbinding.
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
