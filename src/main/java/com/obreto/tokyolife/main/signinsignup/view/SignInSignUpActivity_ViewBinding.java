/*
 * Binds the sign-in and sign-up screen's views to fields on a SignInSignUpActivity and sends
 * clicks on eight views to its handler methods, then undoes both in unbind. The constructor looks
 * up each view by resource id under a source view and casts it where a typed field is needed. It
 * also gives each clickable view a debouncing listener that calls one method on the activity. This
 * object keeps its own references to the clickable views, so unbind can detach their listeners
 * after it has released the activity. unbind works once; a second call throws.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.PasswordEditText;

public class SignInSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private SignInSignUpActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity has no field for the
   * Facebook icon.
   */
  private View viewIvFacebook;

  private View viewIvClose;

  private View viewRlLoginBtn;

  private View viewRlRegisterBtn;

  private View viewTvSignUpBirthday;

  private View viewTvForgetPassword;

  private View viewRlBtnSignUp;

  private View viewRlBtnSignIn;

  @UiThread
  public SignInSignUpActivity_ViewBinding(SignInSignUpActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the activity's
    // whole view tree; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInSignUpActivity_ViewBinding(final SignInSignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mRlSignIn = Utils.findRequiredViewAsType(source, R.id.rl_signin, "field 'mRlSignIn'", RelativeLayout.class);
    target.mRlSignUp = Utils.findRequiredViewAsType(source, R.id.rl_signup, "field 'mRlSignUp'", RelativeLayout.class);
    target.mTvSignUpDescription = Utils.findRequiredViewAsType(source, R.id.tv_signup_des, "field 'mTvSignUpDescription'", TextView.class);
    target.mLineSignUp = Utils.findRequiredView(source, R.id.view_line_signup, "field 'mLineSignUp'");
    target.mLineSignIn = Utils.findRequiredView(source, R.id.view_line_signin, "field 'mLineSignIn'");
    target.mEtSignUpPhone = Utils.findRequiredViewAsType(source, R.id.et_singup_phone, "field 'mEtSignUpPhone'", EditText.class);
    target.mEtSignUpName = Utils.findRequiredViewAsType(source, R.id.et_singup_full_name, "field 'mEtSignUpName'", EditText.class);
    target.mEtSignUpEmail = Utils.findRequiredViewAsType(source, R.id.et_singup_email, "field 'mEtSignUpEmail'", EditText.class);
    target.mEtSignUpPassword = Utils.findRequiredViewAsType(source, R.id.et_singup_password, "field 'mEtSignUpPassword'", PasswordEditText.class);
    // The birthday view is both a field and a click target, so it is looked up once, cast
    // separately, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_singup_birthday, "field 'mTvSignUpBirthday' and method 'onClickTextBirthday'");
    target.mTvSignUpBirthday = Utils.castView(view, R.id.tv_singup_birthday, "field 'mTvSignUpBirthday'", TextView.class);
    viewTvSignUpBirthday = view;
    // A DebouncingOnClickListener ignores clicks that arrive too soon after one it has just
    // handled, so a fast double tap runs onClickTextBirthday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextBirthday();
      }
    });
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'mRbFemale'", RadioButton.class);
    target.mEtSignInUserName = Utils.findRequiredViewAsType(source, R.id.et_signin_user, "field 'mEtSignInUserName'", EditText.class);
    target.mEtSignInPassword = Utils.findRequiredViewAsType(source, R.id.et_signin_password, "field 'mEtSignInPassword'", PasswordEditText.class);
    target.mRadioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_sex_group, "field 'mRadioGroupSex'", RadioGroup.class);
    // The login button has a click handler but no field on the activity, so this object holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_login_btn, "method 'onClickLoginBtn'");
    viewRlLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_btn, "method 'onClickRegisterBtn'");
    viewRlRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegisterBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_signup, "method 'onClickSignUpBtn'");
    viewRlBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignUpBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_signin, "method 'onClickSignInBtn'");
    viewRlBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignInBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickForgetPassword'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClickFBLogin'");
    viewIvFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFBLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the steps below can still reach the activity after
    // the field is cleared.
    SignInSignUpActivity target = this.target;
    // Because the field is cleared on the first call, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views in its layout.
    target.mIvHeader = null;
    target.mRlSignIn = null;
    target.mRlSignUp = null;
    target.mTvSignUpDescription = null;
    target.mLineSignUp = null;
    target.mLineSignIn = null;
    target.mEtSignUpPhone = null;
    target.mEtSignUpName = null;
    target.mEtSignUpEmail = null;
    target.mEtSignUpPassword = null;
    target.mTvSignUpBirthday = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mEtSignInUserName = null;
    target.mEtSignInPassword = null;
    target.mRadioGroupSex = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners drops
    // the views' references back to the activity. The view references held here are then cleared
    // as well.
    viewTvSignUpBirthday.setOnClickListener(null);
    viewTvSignUpBirthday = null;
    viewRlLoginBtn.setOnClickListener(null);
    viewRlLoginBtn = null;
    viewRlRegisterBtn.setOnClickListener(null);
    viewRlRegisterBtn = null;
    viewRlBtnSignUp.setOnClickListener(null);
    viewRlBtnSignUp = null;
    viewRlBtnSignIn.setOnClickListener(null);
    viewRlBtnSignIn = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvFacebook.setOnClickListener(null);
    viewIvFacebook = null;
  }
}
