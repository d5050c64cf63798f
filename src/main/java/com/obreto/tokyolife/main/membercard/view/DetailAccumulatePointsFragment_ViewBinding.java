/*
 * Connects DetailAccumulatePointsFragment to its inflated layout, finding the WebView and the back
 * ImageView by id and routing back-button clicks to onClickToolbarBack. unbind reverses this by
 * nulling the fragment's view fields and detaching the listener. It must be called at most once.
 */
package com.obreto.tokyolife.main.membercard.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class DetailAccumulatePointsFragment_ViewBinding implements Unbinder {
  private DetailAccumulatePointsFragment target;

  /**
   * The back view is kept so unbind can remove its click listener after the target's field is
   * cleared.
   */
  private View mBackView;

  @UiThread
  public DetailAccumulatePointsFragment_ViewBinding(final DetailAccumulatePointsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, naming the field in the
    // message.
    target.mWebViewDetailPolicyPoint = Utils.findRequiredViewAsType(source, R.id.wv_detail_policy_point, "field 'mWebViewDetailPolicyPoint'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "field 'mIvBack' and method 'onClickToolbarBack'");
    target.mIvBack = Utils.castView(view, R.id.tool_bar_back, "field 'mIvBack'", ImageView.class);
    mBackView = view;
    // Debouncing drops rapid repeat taps, so the fragment is not popped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbarBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAccumulatePointsFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewDetailPolicyPoint = null;
    target.mIvBack = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
