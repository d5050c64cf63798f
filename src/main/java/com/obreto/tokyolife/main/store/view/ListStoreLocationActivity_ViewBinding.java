/*
 * Attaches ListStoreLocationActivity's WebView field and toolbar back handler by view id, and
 * detaches them on unbind. The back view is kept in view168 so unbind can clear its listener.
 * Clicks reach onClickBack through a debounced listener, which drops repeat taps until it
 * re-enables.
 */
package com.obreto.tokyolife.main.store.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class ListStoreLocationActivity_ViewBinding implements Unbinder {
  private ListStoreLocationActivity target;

  private View view168;

  @UiThread
  public ListStoreLocationActivity_ViewBinding(ListStoreLocationActivity target) {
    // The search starts from the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListStoreLocationActivity_ViewBinding(final ListStoreLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWebViewListStore = Utils.findRequiredViewAsType(source, R.id.wb_list_store, "field 'mWebViewListStore'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view168 = view;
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
    ListStoreLocationActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewListStore = null;

    view168.setOnClickListener(null);
    view168 = null;
  }
}
