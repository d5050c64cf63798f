/*
 * Connects DetailOrderActivity's view fields to its layout. The constructor looks up each id under
 * the source view, casts it to the field's type and assigns it. It also attaches a click listener
 * on tool_bar_back that calls onClickBack. findRequiredView and findRequiredViewAsType fail when
 * an id is absent, so every bound id must exist in the activity's layout. unbind reverses all of
 * this, and a second call throws because target is already null.
 */
package com.obreto.tokyolife.main.order.detailorder.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.base.android.BaseTextView;
import com.obreto.tokyolife.R;

public class DetailOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker for whether bindings are still live.
   */
  private DetailOrderActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View toolBarBackView;

  @UiThread
  public DetailOrderActivity_ViewBinding(DetailOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailOrderActivity_ViewBinding(final DetailOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each error string names the field, so a missing id can be traced to the field that needed
    // it.
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
    target.mRvListOrderProduct = Utils.findRequiredViewAsType(source, R.id.rv_order_product, "field 'mRvListOrderProduct'", RecyclerView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", BaseTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", AppCompatImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", BaseTextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", BaseTextView.class);
    target.tvShippingExpectedDate = Utils.findRequiredViewAsType(source, R.id.tv_shipping_expected_date, "field 'tvShippingExpectedDate'", BaseTextView.class);
    target.llShippingDate = Utils.findRequiredViewAsType(source, R.id.ll_shipping_date, "field 'llShippingDate'", LinearLayout.class);
    target.tvTitleOrderId = Utils.findRequiredViewAsType(source, R.id.tv_title_order_id, "field 'tvTitleOrderId'", BaseTextView.class);
    target.tvTotalProduct = Utils.findRequiredViewAsType(source, R.id.tv_total_product, "field 'tvTotalProduct'", BaseTextView.class);
    target.tvTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tvTotalProductPrice'", BaseTextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tvShippingPrice'", BaseTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", BaseTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", BaseTextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", BaseTextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", BaseTextView.class);
    target.tvMethodTransfer = Utils.findRequiredViewAsType(source, R.id.tv_method_transfer, "field 'tvMethodTransfer'", BaseTextView.class);
    target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", BaseTextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", BaseTextView.class);
    target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", BaseTextView.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", BaseTextView.class);
    target.tvMethodPay = Utils.findRequiredViewAsType(source, R.id.tv_method_pay, "field 'tvMethodPay'", BaseTextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvTitleDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_title_discount_price, "field 'tvTitleDiscountPrice'", BaseTextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", BaseTextView.class);
    // The description names the method that needed tool_bar_back, for the error raised when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    toolBarBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onClickBack is not triggered
    // several times at once.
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
    // Copied to a local first so the field can be cleared before the views are released.
    DetailOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds view references after unbinding.
    target.viewStart = null;
    target.mRvListOrderProduct = null;
    target.tvOrderId = null;
    target.ivStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderDate = null;
    target.tvShippingExpectedDate = null;
    target.llShippingDate = null;
    target.tvTitleOrderId = null;
    target.tvTotalProduct = null;
    target.tvTotalProductPrice = null;
    target.tvShippingPrice = null;
    target.tvTotalPrice = null;
    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvUserPhone = null;
    target.tvMethodTransfer = null;
    target.llStoreInfo = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStoreTel = null;
    target.tvPickupTime = null;
    target.tvMethodPay = null;
    target.rlDiscount = null;
    target.tvTitleDiscountPrice = null;
    target.tvDiscountPrice = null;

    // Removing the listener drops the anonymous class, which holds a reference to target.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
