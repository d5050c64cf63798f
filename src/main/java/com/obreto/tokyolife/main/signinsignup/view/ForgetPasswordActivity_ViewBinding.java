/*
 * ButterKnife binding for ForgetPasswordActivity. The constructor finds the phone EditText and two
 * clickable views under the given root. It assigns the field and attaches debouncing listeners
 * that forward to onClickGetPassword and onClickBack. unbind reverses all of this and may be
 * called only once.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View rlBtnGetPassword;

  private View toolBarBack;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in the error.
    target.mEtPhoneVerify = Utils.findRequiredViewAsType(source, R.id.et_phone_verify, "field 'mEtPhoneVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_get_password, "method 'onClickGetPassword'");
    rlBtnGetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    toolBarBack = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneVerify = null;

    rlBtnGetPassword.setOnClickListener(null);
    rlBtnGetPassword = null;
    toolBarBack.setOnClickListener(null);
    toolBarBack = null;
  }
}
