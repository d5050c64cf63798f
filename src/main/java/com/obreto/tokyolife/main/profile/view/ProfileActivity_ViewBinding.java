/*
 * Connects ProfileActivity's annotated fields and click methods to the views of its layout, and
 * undoes that connection on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type. For the four click targets it keeps the view in a field and attaches a
 * listener that forwards to the matching activity method. unbind clears the activity fields and
 * those listeners, and it may succeed only once per instance.
 */
package com.obreto.tokyolife.main.profile.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View tvUserBirthdayView;

  private View rlChangePwdView;

  private View rlSignOutView;

  private View toolBarBackView;

  /**
   * Uses the window's decor view as the lookup root, the same root ButterKnife.bind uses for an
   * activity.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at bind time, and the description string names the
    // field in that error.
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    target.mEtUserFullName = Utils.findRequiredViewAsType(source, R.id.et_user_full_name, "field 'mEtUserFullName'", EditText.class);
    target.mEtUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'mEtUserEmail'", EditText.class);
    // The birthday view is both a field and a click target, so one lookup is cast for the field
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_user_birthday, "field 'mTvUserBirthday' and method 'onClickTextBirthday'");
    target.mTvUserBirthday = Utils.castView(view, R.id.tv_user_birthday, "field 'mTvUserBirthday'", TextView.class);
    tvUserBirthdayView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap opens only one
    // date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextBirthday();
      }
    });
    target.mRadioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_sex_group, "field 'mRadioGroupSex'", RadioGroup.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'mRbFemale'", RadioButton.class);
    target.mRlChangePassword = Utils.findRequiredViewAsType(source, R.id.rl_change_password, "field 'mRlChangePassword'", RelativeLayout.class);
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'mEtPwdOld'", PasswordEditText.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'mEtPwdNew'", PasswordEditText.class);
    target.mEtPwdNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_confirm, "field 'mEtPwdNewConfirm'", PasswordEditText.class);
    target.mCbChangePwd = Utils.findRequiredViewAsType(source, R.id.cb_change_pwd, "field 'mCbChangePwd'", CheckBox.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save_change_proflie, "field 'mTvSave'", TextView.class);
    // This row has no field, only a click method, so the view is kept solely to let unbind detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onClickRlChangePwd'");
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRlChangePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signout, "method 'onClickRlSignOut'");
    rlSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRlSignOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    toolBarBackView = view;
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
    ProfileActivity target = this.target;
    // The target is nulled on the first call, so a second call fails here instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views, and any later use of them fails
    // with a null dereference.
    target.mEtUserPhone = null;
    target.mEtUserFullName = null;
    target.mEtUserEmail = null;
    target.mTvUserBirthday = null;
    target.mRadioGroupSex = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRlChangePassword = null;
    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mEtPwdNewConfirm = null;
    target.mCbChangePwd = null;
    target.mTvSave = null;

    // Removing the listeners stops these views from calling back into an activity that is no
    // longer bound.
    tvUserBirthdayView.setOnClickListener(null);
    tvUserBirthdayView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlSignOutView.setOnClickListener(null);
    rlSignOutView = null;
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
