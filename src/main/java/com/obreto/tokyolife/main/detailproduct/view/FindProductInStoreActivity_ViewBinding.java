/*
 * Binds the find-in-store screen's views into fields of a FindProductInStoreActivity and connects
 * three clickable views to its handler methods. The constructor looks up each view by id under the
 * given root, checks its type and assigns it to the matching activity field. For the back, search
 * and cart views it keeps a reference and sets a debouncing listener that calls the activity's
 * method. unbind reverses all of this exactly once: it clears the target, nulls every field and
 * detaches the three listeners, and a second call throws.
 */
package com.obreto.tokyolife.main.detailproduct.view;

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
import com.obreto.tokyolife.core.ui.CustomSpinner;
import com.tmall.ultraviewpager.UltraViewPager;

public class FindProductInStoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to tell that the bindings are
   * already cleared.
   */
  private FindProductInStoreActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view7f090307;

  private View view7f090154;

  private View view7f090219;

  @UiThread
  public FindProductInStoreActivity_ViewBinding(FindProductInStoreActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set;
    // each required lookup below throws if its id is absent from that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindProductInStoreActivity_ViewBinding(final FindProductInStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given class; the quoted text names
    // the field in that error message.
    target.mUltraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mUltraViewPager'", UltraViewPager.class);
    target.mTvNameProduct = Utils.findRequiredViewAsType(source, R.id.tv_name_product, "field 'mTvNameProduct'", TextView.class);
    target.mTvChangePayment = Utils.findRequiredViewAsType(source, R.id.tv_change_payment, "field 'mTvChangePayment'", TextView.class);
    target.mTvPriceProduct = Utils.findRequiredViewAsType(source, R.id.tv_price_product, "field 'mTvPriceProduct'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvOriginalPriceProduct = Utils.findRequiredViewAsType(source, R.id.tv_original_price_product, "field 'mTvOriginalPriceProduct'", TextView.class);
    target.mTvOriginalPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_original_price_unit_product, "field 'mTvOriginalPriceUnit'", TextView.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'tvNumber'", TextView.class);
    target.mRlColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'mRlColor'", RelativeLayout.class);
    target.mRlSize = Utils.findRequiredViewAsType(source, R.id.rl_size, "field 'mRlSize'", RelativeLayout.class);
    target.mRvColorProduct = Utils.findRequiredViewAsType(source, R.id.list_color, "field 'mRvColorProduct'", RecyclerView.class);
    target.mRvSizeProduct = Utils.findRequiredViewAsType(source, R.id.list_size, "field 'mRvSizeProduct'", RecyclerView.class);
    target.tvWarningColor = Utils.findRequiredViewAsType(source, R.id.tv_color_warning, "field 'tvWarningColor'", TextView.class);
    target.tvWarningSize = Utils.findRequiredViewAsType(source, R.id.tv_size_warning, "field 'tvWarningSize'", TextView.class);
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'mSpinnerCity'", CustomSpinner.class);
    target.mRvStore = Utils.findRequiredViewAsType(source, R.id.list_store, "field 'mRvStore'", RecyclerView.class);
    target.mTvStoreNull = Utils.findRequiredViewAsType(source, R.id.tv_store_null, "field 'mTvStoreNull'", TextView.class);
    // Only a plain View is needed here, because the view is used just as a click target, not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view7f090307 = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearchProduct'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCartProduct'");
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCartProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before the views are released, so a second unbind
    // sees null and throws instead of nulling the fields again.
    FindProductInStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity stop holding views from its old layout.
    target.mUltraViewPager = null;
    target.mTvNameProduct = null;
    target.mTvChangePayment = null;
    target.mTvPriceProduct = null;
    target.mTvDiscount = null;
    target.mRlDiscount = null;
    target.mTvOriginalPriceProduct = null;
    target.mTvOriginalPriceUnit = null;
    target.mRlNumber = null;
    target.tvNumber = null;
    target.mRlColor = null;
    target.mRlSize = null;
    target.mRvColorProduct = null;
    target.mRvSizeProduct = null;
    target.tvWarningColor = null;
    target.tvWarningSize = null;
    target.mSpinnerCity = null;
    target.mRvStore = null;
    target.mTvStoreNull = null;

    // The anonymous listeners capture the activity, so removing them breaks the view to listener
    // to activity chain.
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
  }
}
