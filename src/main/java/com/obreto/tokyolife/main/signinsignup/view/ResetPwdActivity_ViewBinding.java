/*
 * Wires ResetPwdActivity's views: the constructor looks up both password fields by id and attaches
 * debounced click listeners that call onClickBack and onChangePwd. unbind undoes every step.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.PasswordEditText;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners later.
   */
  private View view2131297031;

  private View view2131296796;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a PasswordEditText.
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPwd'", PasswordEditText.class);
    target.mEtConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_password, "field 'mEtConfirmNewPwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onChangePwd'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPwd = null;
    target.mEtConfirmNewPwd = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
