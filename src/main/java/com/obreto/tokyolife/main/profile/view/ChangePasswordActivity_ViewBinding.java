/*
 * Connects ChangePasswordActivity's three password fields, back button and save button to views
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as root. Each required lookup fails at once if the id is missing or has the
 * wrong type, naming the field or method.
 */
package com.obreto.tokyolife.main.profile.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.PasswordEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Holds the back-button view so that unbind can detach its listener.
   */
  private View view2131297031;

  /**
   * Holds the save-button view for the same reason.
   */
  private View view2131296785;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // These lookups check the view type as well as its presence, so a layout that uses another
    // view class for these ids fails here rather than later.
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'mEtPwdOld'", PasswordEditText.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mEtPwdNew'", PasswordEditText.class);
    target.mEtPwdNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_confirm, "field 'mEtPwdNewConfirm'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Clicks on the save row are debounced, so a fast double tap does not normally start two
    // change requests.
    view = Utils.findRequiredView(source, R.id.rl_btn_save_pwd, "method 'onClickConfirmNewPwd'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmNewPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so that no view is reached through them after unbinding.
    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mEtPwdNewConfirm = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
