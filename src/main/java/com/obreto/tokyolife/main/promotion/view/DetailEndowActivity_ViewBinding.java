/*
 * Binds DetailEndowActivity's WebView field and routes clicks on tool_bar_back to onClickBack.
 * unbind reverses both steps. The one-argument constructor searches the activity window's decor
 * view for the ids.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class DetailEndowActivity_ViewBinding implements Unbinder {
  private DetailEndowActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View view7f090307;

  @UiThread
  public DetailEndowActivity_ViewBinding(DetailEndowActivity target) {
    // Using the decor view as the search root lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailEndowActivity_ViewBinding(final DetailEndowActivity target, View source) {
    this.target = target;

    View view;
    target.mWebViewEndow = Utils.findRequiredViewAsType(source, R.id.html_detail_endow, "field 'mWebViewEndow'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view7f090307 = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps calls
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailEndowActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewEndow = null;

    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
