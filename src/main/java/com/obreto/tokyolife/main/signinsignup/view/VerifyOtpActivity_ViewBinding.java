/*
 * Binds the OTP verification screen's views and click handlers into VerifyOtpActivity, and undoes
 * that binding in unbind. The constructor looks up the phone label and six code fields by id and
 * assigns them to the activity's fields. It then attaches debounced click listeners that forward
 * the back, activate and resend taps to the activity's methods. The three clickable views are kept
 * in fields so unbind can detach their listeners, and unbind works at most once after
 * construction.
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

public class VerifyOtpActivity_ViewBinding implements Unbinder {
  private VerifyOtpActivity target;

  /**
   * Held only so unbind can remove the listener attached in the constructor; view143 and view141
   * do the same for the activate and resend views.
   */
  private View view168;

  private View view143;

  private View view141;

  @UiThread
  public VerifyOtpActivity_ViewBinding(VerifyOtpActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyOtpActivity_ViewBinding(final VerifyOtpActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtOtpCode1 = Utils.findRequiredViewAsType(source, R.id.et_code_1, "field 'mEtOtpCode1'", EditText.class);
    target.mEtOtpCode2 = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'mEtOtpCode2'", EditText.class);
    target.mEtOtpCode3 = Utils.findRequiredViewAsType(source, R.id.et_code_3, "field 'mEtOtpCode3'", EditText.class);
    target.mEtOtpCode4 = Utils.findRequiredViewAsType(source, R.id.et_code_4, "field 'mEtOtpCode4'", EditText.class);
    target.mEtOtpCode5 = Utils.findRequiredViewAsType(source, R.id.et_code_5, "field 'mEtOtpCode5'", EditText.class);
    target.mEtOtpCode6 = Utils.findRequiredViewAsType(source, R.id.et_code_6, "field 'mEtOtpCode6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_activate, "method 'buttonActiveOnClick'");
    view143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonActiveOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend, "method 'buttonResendOnClick'");
    view141 = view;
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
    VerifyOtpActivity target = this.target;
    // Because target is nulled first, a second unbind call throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtOtpCode1 = null;
    target.mEtOtpCode2 = null;
    target.mEtOtpCode3 = null;
    target.mEtOtpCode4 = null;
    target.mEtOtpCode5 = null;
    target.mEtOtpCode6 = null;

    view168.setOnClickListener(null);
    view168 = null;
    view143.setOnClickListener(null);
    view143 = null;
    view141.setOnClickListener(null);
    view141 = null;
  }
}
