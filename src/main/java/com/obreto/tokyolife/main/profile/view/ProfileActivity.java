/*
 * Shows and edits the signed-in user's profile. Once the activity is created, it loads the profile
 * through Repository.findUser for the user id held in PreferenceManager and fills the form via
 * setupProfile. The sex radio group and the change-password checkbox keep mSex and isChangePwd in
 * step with what is on screen. The save button validates the form and calls Repository.updateUser,
 * sending password values only when isChangePwd is set. On success it stores the new name and
 * email in PreferenceManager and, once the user dismisses the message, starts MainActivity. Other
 * rows open the change-password screen, the sign-out confirmation, the birthday picker and back
 * navigation.
 */
package com.obreto.tokyolife.main.profile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.DateUtil;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetUserProfileResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.ui.DatePickerFragment;
import com.obreto.tokyolife.core.ui.PasswordEditText;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.home.view.MainActivity;

import io.reactivex.disposables.Disposable;

import java.util.Date;

public class ProfileActivity extends BaseActivity {
    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.et_user_full_name)
    EditText mEtUserFullName;
    @BindView(R.id.et_user_email)
    EditText mEtUserEmail;
    @BindView(R.id.tv_user_birthday)
    TextView mTvUserBirthday;
    @BindView(R.id.radio_sex_group)
    RadioGroup mRadioGroupSex;
    @BindView(R.id.radio1)
    RadioButton mRbMale;
    @BindView(R.id.radio2)
    RadioButton mRbFemale;
    @BindView(R.id.rl_change_password)
    RelativeLayout mRlChangePassword;
    @BindView(R.id.et_pwd_old)
    PasswordEditText mEtPwdOld;
    @BindView(R.id.et_pwd_new)
    PasswordEditText mEtPwdNew;
    @BindView(R.id.et_pwd_new_confirm)
    PasswordEditText mEtPwdNewConfirm;
    @BindView(R.id.cb_change_pwd)
    CheckBox mCbChangePwd;
    @BindView(R.id.tv_save_change_proflie)
    TextView mTvSave;
    /**
     * Holds the findUser subscription so that its own result callback can dispose it once the
     * single response has been handled.
     */
    private Disposable mDisposableFindUser;
    /**
     * Both save branches write to this field, so each new save replaces the previous subscription
     * reference.
     */
    Disposable mDisposableUpdateUser;
    private Disposable mDisposableChangePwd;
    // 1 = male, 0 = female
    int mSex = 1;
    /**
     * Mirrors the change-password checkbox and decides whether save sends hashed passwords or
     * nulls, so text left in the hidden password fields is ignored when this is false.
     */
    boolean isChangePwd = false;

    /**
     * The intent carries no extras because the screen loads its data from the stored user id.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initToolbar() {

    }

    /**
     * The base activity gets 0 here and an empty initToolbar; back navigation is wired separately
     * through the tool_bar_back click binding.
     */
    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because every listener set below dereferences the bound fields.
        ButterKnife.bind(this);
        mCbChangePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRlChangePassword.setVisibility(View.VISIBLE);
                isChangePwd = true;
            } else {
                mRlChangePassword.setVisibility(View.GONE);
                isChangePwd = false;
            }
            // setButtonTintList exists only from API 21 (Lollipop), so older devices keep the
            // default button tint.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mCbChangePwd.setButtonTintList(getResources().getColorStateList(R.color.cb_background));
            }
        });
        // Any other checkedId, such as -1 when the group is cleared, leaves mSex at its previous
        // value.
        mRadioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio1) {
                mSex = 1;
            } else if (checkedId == R.id.radio2) {
                mSex = 0;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mRbMale.setButtonTintList(getResources().getColorStateList(R.color.cb_background));
                mRbFemale.setButtonTintList(getResources().getColorStateList(R.color.cb_background));
            }
        });
        // Validation order is fixed: full name is required, and email is optional but must be
        // valid if present. For example, an empty email passes, while a non-empty invalid one
        // stops the save before any request.
        mTvSave.setOnClickListener(v -> {
            if (CommonUtils.isNullOrEmpty(mEtUserFullName.getText().toString())) {
                showErrorMessage(getResources().getString(R.string.signup_request_otp_error_null));
                return;
            } else {
                if (!CommonUtils.isNullOrEmpty(mEtUserEmail.getText().toString()) && !CommonUtils.isEmailValid(mEtUserEmail.getText().toString())) {
                    showErrorMessage(getResources().getString(R.string.signup_request_email_error));
                    return;
                }
            }
            // In the password branch all three fields must be non-empty and the new password must
            // equal its confirmation before any network call is made.
            if (isChangePwd) {
                if (CommonUtils.isNullOrEmpty(mEtPwdOld.getTextContent()) || CommonUtils.isNullOrEmpty(mEtPwdNew.getTextContent()) || CommonUtils.isNullOrEmpty(mEtPwdNewConfirm.getTextContent())) {
                    showErrorMessage("Yêu cầu nhập đầy đủ tất cả thông tin !");
                } else {
                    if (!mEtPwdNew.getTextContent().equals(mEtPwdNewConfirm.getTextContent())) {
                        showErrorMessage("Xác nhận mật khẩu mới không trùng khớp !");
                    } else {
                        showLoading();
                        // Arguments go in this order: name, email, mSex (1 or 0), birthday text
                        // exactly as displayed, user id, then the flag 1 with the old and new
                        // passwords passed through TextUtility.getMd5.
                        mDisposableUpdateUser = new Repository().updateUser(
                                mEtUserFullName.getText().toString(),
                                mEtUserEmail.getText().toString(),
                                mSex,
                                mTvUserBirthday.getText().toString(),
                                PreferenceManager.getInstances().getUserId(),
                                1,
                                TextUtility.getMd5(mEtPwdOld.getTextContent()),
                                TextUtility.getMd5(mEtPwdNew.getTextContent())
                        )
                                .compose(RxUtility.applyMainThreadSchedulers())
                                .subscribe(response -> {
                                    // On success, the cached name and email are replaced with the
                                    // values just sent, read back from the fields at response
                                    // time.
                                    if (response.isSuccess()) {
                                        hideLoading();
                                        PreferenceManager.getInstances().setFullName(mEtUserFullName.getText().toString());
                                        PreferenceManager.getInstances().setEmail(mEtUserEmail.getText().toString());
                                        showMessage("Thông báo", "Cập nhật thông tin thành công !", new CommonCallBack() {
                                            @Override
                                            public void onAction(Object obj) {
                                                // Navigation waits for the user to act on the
                                                // message dialog rather than happening as soon as
                                                // the response arrives.
                                                startActivity(MainActivity.getStartIntent(ProfileActivity.this));
                                            }
                                        });
                                    } else {
                                        hideLoading();
                                        showErrorMessage(response.getMessage());
                                    }
                                    // The subscription is released after the one response it
                                    // expects has been handled.
                                    mDisposableUpdateUser.dispose();
                                });
                    }
                }
            } else {
                // Without a password change, the last three arguments are null, so only the
                // profile fields are sent.
                showLoading();
                mDisposableUpdateUser = new Repository().updateUser(
                        mEtUserFullName.getText().toString(),
                        mEtUserEmail.getText().toString(),
                        mSex,
                        mTvUserBirthday.getText().toString(),
                        PreferenceManager.getInstances().getUserId(),
                        null,
                        null,
                        null
                )
                        .compose(RxUtility.applyMainThreadSchedulers())
                        .subscribe(response -> {
                            if (response.isSuccess()) {
                                hideLoading();
                                PreferenceManager.getInstances().setFullName(mEtUserFullName.getText().toString());
                                PreferenceManager.getInstances().setEmail(mEtUserEmail.getText().toString());
                                showMessage("Thông báo", "Cập nhật thông tin thành công !", new CommonCallBack() {
                                    @Override
                                    public void onAction(Object obj) {
                                        PreferenceManager.getInstances().setEmail(mEtUserEmail.getText().toString());
                                        startActivity(MainActivity.getStartIntent(ProfileActivity.this));
                                    }
                                });
                            } else {
                                hideLoading();
                                showErrorMessage(response.getMessage());
                            }
                            mDisposableUpdateUser.dispose();
                        });
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The loading indicator is shown before the request, and the callback hides it first on
        // both the success and failure paths.
        showLoading();
        mDisposableFindUser = new Repository().findUser(PreferenceManager.getInstances().getUserId())
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.isSuccess()) {
                        GetUserProfileResponse data = response.getData();
                        // The response wraps the profile twice; a null inner object leaves the
                        // form at its layout defaults and mSex at 1.
                        if (data.getData() != null) {
                            setupProfile(data.getData());
                        }

                    } else {
                        showErrorMessage(response.getMessage());
                    }
                    mDisposableFindUser.dispose();
                });
    }

    /**
     * Opens a separate password screen, distinct from the inline checkbox flow that sends
     * passwords with the profile save.
     */
    @OnClick(R.id.rl_change_pwd)
    protected void onClickRlChangePwd() {
        startActivity(ChangePasswordActivity.getStartIntent(this));
    }

    @OnClick(R.id.rl_signout)
    protected void onClickRlSignOut() {

        showDialogConfirm("Đăng xuất", "Bạn có chắc muốn đăng xuất khỏi thiết bị ?", "Có", "Không ", new CommonCallBack() {
            @Override
            public void onAction(Object obj) {
                // Cached credentials are cleared only after the user confirms; dismissing the
                // dialog keeps the session.
                PreferenceManager.getInstances().clearUserNamePasswordCache();
                startActivity(MainActivity.getStartIntent(ProfileActivity.this));
            }
        });
    }

    @OnClick(R.id.tv_user_birthday)
    protected void onClickTextBirthday() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDatePickerListener(new DatePickerFragment.DatePickerListener() {
            @Override
            public void onDateTimeSet(Date date) {
                // The formatted text, for example 05/03/1990, is what updateUser later receives as
                // the birthday.
                mTvUserBirthday.setText(DateUtil.convertDateToString(date, "dd/MM/yyyy"));
            }
        });
        // The class name is used as the fragment tag.
        datePickerFragment.show(this.getSupportFragmentManager(), this.getClass().getName());
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        this.onBackPressed();
    }

    /**
     * The toolbar back button and the system back button both end here, so both use the same slide
     * animation.
     */
    @Override
    public void onBackPressed() {
        this.finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Each field is overwritten only when the server value is non-empty, so blank values never
     * clear what the layout already shows.
     */
    private void setupProfile(GetUserProfileResponse.Data pData) {
        if (!CommonUtils.isNullOrEmpty(pData.getFullName())) {
            mEtUserFullName.setText(pData.getFullName());
        }
        if (!CommonUtils.isNullOrEmpty(pData.getPhone())) {
            mEtUserPhone.setText(pData.getPhone());
        }
        if (!CommonUtils.isNullOrEmpty(pData.getEmail())) {
            mEtUserEmail.setText(pData.getEmail());
        }
        if (!CommonUtils.isNullOrEmpty(pData.getDateOfBirth())) {
            mTvUserBirthday.setText(pData.getDateOfBirth());
        }
        // A sex of 1 selects male and any other non-null value selects female; null leaves both
        // radios and mSex untouched.
        if (pData.getSex() != null) {
            if (pData.getSex() == 1) {
                mRbMale.setChecked(true);
                mRbFemale.setChecked(false);
                // mSex is set directly as well, so it matches the radios even if the group
                // listener does not fire.
                mSex = 1;
            } else {
                mRbMale.setChecked(false);
                mRbFemale.setChecked(true);
                mSex = 0;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mRbMale.setButtonTintList(getResources().getColorStateList(R.color.cb_background));
                mRbFemale.setButtonTintList(getResources().getColorStateList(R.color.cb_background));
            }
        }
    }
}
