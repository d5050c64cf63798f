/*
 * Connects the activity's views and click handlers by id and later releases them. The constructor
 * looks up each required view in the given root, assigns it to the activity's fields and attaches
 * debounced click listeners that call the activity's handler methods. unbind clears those fields
 * and listeners, and it may run only once per binding.
 */
package com.obreto.tokyolife.main.listproduct.view;

import android.view.View;
import android.widget.FrameLayout;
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

public class ListProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a second unbind then throws.
   */
  private ListProductActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View view2131297286;

  private View view2131296459;

  private View view2131297031;

  private View view2131296596;

  private View view2131296793;

  @UiThread
  public ListProductActivity_ViewBinding(ListProductActivity target) {
    // With no root given, views are looked up in the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListProductActivity_ViewBinding(final ListProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the description string names the field in that error.
    target.mRecyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.list_product_by_cat, "field 'mRecyclerViewProduct'", RecyclerView.class);
    // fab_top is both a bound field and the source of buttonGoTopOnClick.
    view = Utils.findRequiredView(source, R.id.fab_top, "field 'mButtonTop' and method 'buttonGoTopOnClick'");
    target.mButtonTop = Utils.castView(view, R.id.fab_top, "field 'mButtonTop'", FloatingActionButton.class);
    view2131296459 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonGoTopOnClick();
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name_cat, "field 'mTitleName'", TextView.class);
    target.mFilterFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_filter, "field 'mFilterFrameLayout'", FrameLayout.class);
    target.mSortFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_sort, "field 'mSortFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.view_alpha, "field 'mViewAlpha' and method 'viewAlphaOnClick'");
    target.mViewAlpha = view;
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewAlphaOnClick();
      }
    });
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'tvNumber'", TextView.class);
    target.tvNullProduct = Utils.findRequiredViewAsType(source, R.id.tv_null_product, "field 'tvNullProduct'", TextView.class);
    // The back, search and cart views are click sources only and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'backOnClick'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearchProduct'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSearchProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCartProduct'");
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCartProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListProductActivity target = this.target;
    // This guard is what makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewProduct = null;
    target.mButtonTop = null;
    target.mTitleName = null;
    target.mFilterFrameLayout = null;
    target.mSortFrameLayout = null;
    target.mViewAlpha = null;
    target.mRlNumber = null;
    target.tvNumber = null;
    target.tvNullProduct = null;

    // Detaching listeners stops the views from keeping references to the handlers that call into
    // the activity.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
