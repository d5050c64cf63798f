/*
 * First step of a password reset. The user types a phone number and confirms it in a dialog; only
 * then does the activity request an OTP through Repository.sendOTPResetPwd. A success with data
 * opens ForgetPwdOtpActivity with the user name and OTP id from the response, then closes this
 * screen. Any other outcome shows the server's message and leaves the user here to retry.
 * ButterKnife binds the phone field and both click handlers in initView, and the handlers depend
 * on that binding.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.SendOtpResetPwdResponse;
import com.obreto.tokyolife.main.signinsignup.viewmodel.SignInSignUpViewModel;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Needs no extras; the phone is typed on this screen.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    @BindView(R.id.et_phone_verify)
    EditText mEtPhoneVerify;

    private SignInSignUpViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public int getToolbarId() {
        // Returns 0 rather than a toolbar id; the back button is wired through the tool_bar_back
        // click handler instead.
        return 0;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(SignInSignUpViewModel.class);
        // Must run before any click handler, since those handlers read mEtPhoneVerify, which is
        // null until bound.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.rl_btn_get_password)
    protected void onClickGetPassword() {
        // No format check happens here; any text that CommonUtils.isNullOrEmpty accepts is offered
        // for confirmation, and validation is left to the server.
        if (!CommonUtils.isNullOrEmpty(mEtPhoneVerify.getText().toString())) {
            // Only the confirm action has a callback; choosing to change the number just closes
            // the dialog, so the user can edit the field.
            showDialogConfirm("",
                    "Vui lòng xác nhận số điện thoại "
                            + mEtPhoneVerify.getText().toString()
                            + " là đúng? Chúng tôi sẽ gửi mã xác thực tới số điện thoại này",
                    "Xác Nhận", "Thay đổi",
                    new CommonCallBack() {
                        @Override
                        public void onAction(Object o) {
                            showLoading();
                            // The number is read from the field again at confirm time, and a new
                            // Repository is made for each request.
                            new Repository().sendOTPResetPwd(mEtPhoneVerify.getText().toString(), new ApiCallBack() {
                                @Override
                                public void onComplete(ApiResponse response) {
                                    // Runs first on every outcome so the loading indicator never
                                    // stays up after a reply.
                                    hideLoading();
                                    if (response.isSuccess()) {
                                        SendOtpResetPwdResponse responseData =
                                                (SendOtpResetPwdResponse) response.getData();
                                        if (responseData != null && responseData.getData() != null) {
                                            // The OTP screen receives the response's user name as
                                            // its phone argument and the numeric OTP id as text,
                                            // e.g. 42 becomes "42".
                                            startActivity(ForgetPwdOtpActivity.getStartIntent(ForgetPasswordActivity.this,
                                                    responseData.getData().getUserName(),
                                                    String.valueOf(responseData.getData().getOtpId())));
                                            // Finishing here means going back from the OTP screen
                                            // does not return to this form.
                                            finish();
                                        } else {
                                            // A success flag with no payload is treated as a
                                            // failure, because the next screen cannot work without
                                            // the OTP id.
                                            showErrorMessage(response.getMessage());
                                        }
                                    } else {
                                        showErrorMessage(response.getMessage());
                                    }
                                }
                            });
                        }
                    });
        } else {
            showErrorMessage("Yêu cầu điền số điện thoại !");
        }
    }
}
