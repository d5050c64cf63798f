/*
 * Binds DetailInfoProductActivity's WebView and title fields and its back-button click, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view.
 * DebouncingOnClickListener ignores rapid repeat taps before it calls onBackBtnClick.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class DetailInfoProductActivity_ViewBinding implements Unbinder {
  private DetailInfoProductActivity target;

  private View viewToolBarBack;

  @UiThread
  public DetailInfoProductActivity_ViewBinding(DetailInfoProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailInfoProductActivity_ViewBinding(final DetailInfoProductActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view has the
    // wrong type, naming the field in its message.
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.html_info_product_content, "field 'mWebViewContent'", WebView.class);
    target.mTvTitleInfoProduct = Utils.findRequiredViewAsType(source, R.id.tv_title_info_product, "field 'mTvTitleInfoProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onBackBtnClick'");
    // The back view is kept so that unbind can remove its listener.
    viewToolBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailInfoProductActivity target = this.target;
    // unbind may run only once; a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's bound view fields are null.
    target.mWebViewContent = null;
    target.mTvTitleInfoProduct = null;

    viewToolBarBack.setOnClickListener(null);
    viewToolBarBack = null;
  }
}
