/*
 * Wires CheckOutActivity's views. It finds the WebView and the toolbar back view in the given root
 * and sends debounced back clicks to onClickBack; unbind clears both so the activity's views are
 * released.
 */
package com.obreto.tokyolife.main.cart.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class CheckOutActivity_ViewBinding implements Unbinder {
  private CheckOutActivity target;

  private View toolBarBackView;

  @UiThread
  public CheckOutActivity_ViewBinding(CheckOutActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    View view;
    target.mWebViewCheckOut = Utils.findRequiredViewAsType(source, R.id.html_check_out, "field 'mWebViewCheckOut'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    toolBarBackView = view;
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
    CheckOutActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewCheckOut = null;

    // Detaching the listener drops the click handler's reference to the activity.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
