/*
 * Wires the tool_bar_back view of InfoProductMasterActivity to its onBackBtnClick method and
 * undoes that wiring on unbind. The one-argument constructor searches the window's decor view. The
 * listener is a debouncing one, so rapid repeated taps do not each reach onBackBtnClick.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class InfoProductMasterActivity_ViewBinding implements Unbinder {
  private InfoProductMasterActivity target;

  private View toolBarBackView;

  @UiThread
  public InfoProductMasterActivity_ViewBinding(InfoProductMasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoProductMasterActivity_ViewBinding(final InfoProductMasterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no tool_bar_back view, and names the bound method
    // in its message.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onBackBtnClick'");
    toolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
