/*
 * Connects ListOrderActivity's bound fields and back-button handler to views found under a root
 * view, and undoes that wiring on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each required lookup fails at once if the id is missing or has the wrong
 * view type, and names the field or method in its message.
 */
package com.obreto.tokyolife.main.order.listorder.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class ListOrderActivity_ViewBinding implements Unbinder {
  private ListOrderActivity target;

  /**
   * Holds the back-button view so that unbind can remove its click listener.
   */
  private View view2131297031;

  @UiThread
  public ListOrderActivity_ViewBinding(ListOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListOrderActivity_ViewBinding(final ListOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRvListOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvListOrder'", RecyclerView.class);
    target.mTvOrderNull = Utils.findRequiredViewAsType(source, R.id.tv_order_null, "field 'mTvOrderNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    // The debouncing listener absorbs rapid repeat taps, so onClickBack does not run several times
    // for one burst of touches.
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
    ListOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListOrder = null;
    target.mTvOrderNull = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
