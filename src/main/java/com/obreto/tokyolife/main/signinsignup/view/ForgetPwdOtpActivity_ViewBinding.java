/*
 * ButterKnife binding for ForgetPwdOtpActivity. The constructor finds the phone label, the six
 * code boxes and three clickable views under the given root. It assigns the fields and attaches
 * debouncing click listeners that forward to onClickBack, buttonActiveOnClick and
 * buttonResendOnClick. unbind nulls the fields, detaches the listeners and throws if called a
 * second time.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class ForgetPwdOtpActivity_ViewBinding implements Unbinder {
  private ForgetPwdOtpActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View toolBarBack;

  private View rlBtnActivate;

  private View tvResend;

  @UiThread
  public ForgetPwdOtpActivity_ViewBinding(ForgetPwdOtpActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdOtpActivity_ViewBinding(final ForgetPwdOtpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted
    // description names the field in that error.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtOtpCode1 = Utils.findRequiredViewAsType(source, R.id.et_code_1, "field 'mEtOtpCode1'", EditText.class);
    target.mEtOtpCode2 = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'mEtOtpCode2'", EditText.class);
    target.mEtOtpCode3 = Utils.findRequiredViewAsType(source, R.id.et_code_3, "field 'mEtOtpCode3'", EditText.class);
    target.mEtOtpCode4 = Utils.findRequiredViewAsType(source, R.id.et_code_4, "field 'mEtOtpCode4'", EditText.class);
    target.mEtOtpCode5 = Utils.findRequiredViewAsType(source, R.id.et_code_5, "field 'mEtOtpCode5'", EditText.class);
    target.mEtOtpCode6 = Utils.findRequiredViewAsType(source, R.id.et_code_6, "field 'mEtOtpCode6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    toolBarBack = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not trigger a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_activate, "method 'buttonActiveOnClick'");
    rlBtnActivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonActiveOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'buttonResendOnClick'");
    tvResend = view;
    // Resend is debounced too, so a double tap sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonResendOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdOtpActivity target = this.target;
    // The cleared target marks that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer point at views after unbinding.
    target.mTvPhone = null;
    target.mEtOtpCode1 = null;
    target.mEtOtpCode2 = null;
    target.mEtOtpCode3 = null;
    target.mEtOtpCode4 = null;
    target.mEtOtpCode5 = null;
    target.mEtOtpCode6 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    toolBarBack.setOnClickListener(null);
    toolBarBack = null;
    rlBtnActivate.setOnClickListener(null);
    rlBtnActivate = null;
    tvResend.setOnClickListener(null);
    tvResend = null;
  }
}
