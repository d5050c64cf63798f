/*
 * Attaches InfoAccActivity's three click handlers for back, profile and order rows to views under
 * a root view, and detaches them on unbind. The activity has no bound fields, so only the
 * listeners are set and cleared. A missing id fails at once, naming the handler method.
 */
package com.obreto.tokyolife.main.profile.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class InfoAccActivity_ViewBinding implements Unbinder {
  private InfoAccActivity target;

  /**
   * Holds the back-button view so that its listener can be removed on unbind.
   */
  private View view2131297031;

  /**
   * Holds the profile row view, kept for unbind.
   */
  private View view2131296885;

  /**
   * Holds the order row view, kept for unbind.
   */
  private View view2131296849;

  @UiThread
  public InfoAccActivity_ViewBinding(InfoAccActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoAccActivity_ViewBinding(final InfoAccActivity target, View source) {
    this.target = target;

    View view;
    // The same view local is reused for each lookup. Each result is also stored in its own field,
    // because unbind needs all three views.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_acc, "method 'onClickProfileAcc'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileAcc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_order, "method 'onClickInfoOrder'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // All three listeners are removed, so the handlers no longer hold the activity after
    // unbinding.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
