/*
 * Binds LaunchActivity's annotated fields and click handler to its views. The constructor finds
 * both views in source (by default the window's decor view), casts them to their field types and
 * attaches a debouncing listener that calls onClickUpdate. unbind reverses this and may run only
 * once.
 */
package com.obreto.tokyolife.main.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View rlBtnUpdateView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.mImageViewSplash = Utils.findRequiredViewAsType(source, R.id.image_splash, "field 'mImageViewSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_update, "field 'mRlBtnUpdate' and method 'onClickUpdate'");
    target.mRlBtnUpdate = Utils.castView(view, R.id.rl_btn_update, "field 'mRlBtnUpdate'", RelativeLayout.class);
    // Kept so that unbind can still remove the listener after the target's fields are cleared.
    rlBtnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // The target is set to null just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSplash = null;
    target.mRlBtnUpdate = null;

    rlBtnUpdateView.setOnClickListener(null);
    rlBtnUpdateView = null;
  }
}
