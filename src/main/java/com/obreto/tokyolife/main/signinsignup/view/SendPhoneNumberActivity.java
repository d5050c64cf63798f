/*
 * Collects and confirms a phone number, asks the server to send an OTP to it, then opens
 * VerifyOtpActivity and passes that screen's success back to its own caller. It runs in one of two
 * modes chosen by isVerify. In registration mode it carries a UserRegisterModel, fills in the
 * phone and OTP id, and calls sendOTP. Otherwise it carries userId, userName and a prefilled phone
 * and calls sendOTPVerify. initData fills the mode fields from the intent, onCreateFinish shows
 * them, buttonActiveOnClick asks for confirmation, and sendPhoneNumber makes the request for the
 * current mode.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.SoftKeyboardUtil;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.SendOTPResponse;
import com.obreto.tokyolife.core.api.model.SendOtpVerifyResponse;
import com.obreto.tokyolife.main.signinsignup.model.UserRegisterModel;
import com.obreto.tokyolife.main.signinsignup.viewmodel.SignInSignUpViewModel;

public class SendPhoneNumberActivity extends BaseActivity {
    /**
     * Extra keys written by the two getStartIntent overloads and read back in initData.
     */
    private static final String KEY_USER_REGISTER_INFO = "KEY_USER_REGISTER_INFO";
    private static final String KEY_USER_IS_FROM_MEMBER = "KEY_USER_IS_FROM_MEMBER";
    private static final String KEY_USER_IS_VERIFY = "KEY_USER_IS_VERIFY";
    private static final String KEY_USER_PHONE = "KEY_USER_PHONE";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private UserRegisterModel mUserRegisterModel;
    private SignInSignUpViewModel mViewModel;
    @BindView(R.id.input_phone_number)
    TextView mInputPhone;
    @BindView(R.id.tv_name_user)
    TextView mTvNameUser;

    /**
     * Defaults to registration mode; initData overwrites it from the extras.
     */
    private boolean isVerify = true;
    private boolean isFromMemberCard = false;
    private String phone = "";
    private String userId = "";
    private String userName = "";

    /**
     * Registration entry point. It never writes KEY_USER_IS_VERIFY, so initData's default of true
     * selects the UserRegisterModel path.
     */
    public static Intent getStartIntent(Context context, UserRegisterModel userRegisterModel, boolean isFromMemberCard) {
        Intent intent = new Intent(context, SendPhoneNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER_REGISTER_INFO, userRegisterModel);
        bundle.putBoolean(KEY_USER_IS_FROM_MEMBER, isFromMemberCard);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Entry point for an existing user. Passing isVerify as true here makes initData look for a
     * UserRegisterModel, which this overload never stores.
     */
    public static Intent getStartIntent(Context context, boolean isVerify, String userId, String userName, String phone, boolean isFromMemberCard) {
        Intent intent = new Intent(context, SendPhoneNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_USER_IS_VERIFY, isVerify);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_NAME, userName);
        bundle.putString(KEY_USER_PHONE, phone);
        bundle.putBoolean(KEY_USER_IS_FROM_MEMBER, isFromMemberCard);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_phone_number;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(SignInSignUpViewModel.class);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Both factories always put extras, so the bundle is read here without a null check.
        isVerify = bundle.getBoolean(KEY_USER_IS_VERIFY, true);
        isFromMemberCard = bundle.getBoolean(KEY_USER_IS_FROM_MEMBER, false);
        Log.e("iii", "isFromMemberCard : " + isFromMemberCard);
        if (isVerify) {
            mUserRegisterModel = (UserRegisterModel) bundle.getSerializable(KEY_USER_REGISTER_INFO);
        } else {
            userId = bundle.getString(KEY_USER_ID);
            userName = bundle.getString(KEY_USER_NAME);
            // A missing phone extra becomes the empty string for setText below; a missing userId
            // or userName becomes null.
            phone = bundle.getString(KEY_USER_PHONE, "");
        }

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // Reads the fields that initData set, so it depends on initData having already run for
        // this intent.
        if (isVerify) {
            Log.e("iii", "user fb : " + mUserRegisterModel.toString());
            mTvNameUser.setText(mUserRegisterModel.getFullName());
        } else {
            mTvNameUser.setText(userName);
            mInputPhone.setText(phone);
        }
        SoftKeyboardUtil.showSoftKeyBoard(this);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Does not call super: it hides the keyboard, reports RESULT_CANCELED and always finishes.
        SoftKeyboardUtil.hideSoftKeyBoard(this);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    /**
     * Links both startActivityForResult calls in sendPhoneNumber to the check in onActivityResult.
     */
    public static final int REQUEST_CODE_FROM_OTP_SCREEN = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful OTP screen closes this one and reports RESULT_OK upward. A cancelled
        // OTP screen leaves the user here to change the number.
        if (requestCode == REQUEST_CODE_FROM_OTP_SCREEN && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.rl_btn_activate)
    protected void buttonActiveOnClick() {
        String phoneNumber = mInputPhone.getText().toString();
        // The OTP request is sent only from the dialog's confirm action, using the number captured
        // when the button was tapped.
        if (!CommonUtils.isNullOrEmpty(phoneNumber)) {
            showDialogConfirm("", "Vui lòng xác nhận số điện thoại " + phoneNumber + " là đúng? Chúng tôi sẽ gửi mã xác thực tới số điện thoại này", "Xác Nhận", "Thay đổi", new CommonCallBack() {
                @Override
                public void onAction(Object o) {
                    sendPhoneNumber(phoneNumber);
                }
            });

        } else {
            showErrorMessage("Yêu cầu nhập sô điện thoại !");
        }
    }

    private void sendPhoneNumber(String phoneNumber) {
        // Loading is shown once for both modes and hidden at the start of each callback.
        showLoading();
        if (isVerify) {
            Repository repository = new Repository();
            repository.sendOTP(phoneNumber, new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        SendOTPResponse sendOTPResponse = (SendOTPResponse) apiResponse.getData();
                        // The model is changed in place, so the phone and OTP id reach
                        // VerifyOtpActivity with it.
                        mUserRegisterModel.setPhone(phoneNumber);
                        mUserRegisterModel.setOtpId(sendOTPResponse.getData().getOtpId().toString());
                        startActivityForResult(VerifyOtpActivity.getStartIntent(SendPhoneNumberActivity.this, mUserRegisterModel), REQUEST_CODE_FROM_OTP_SCREEN);
                    } else {
                        showErrorMessage(apiResponse.getMessage());
                    }

                }
            });
        } else {
            Repository repository = new Repository();
            repository.sendOTPVerify(userId, phoneNumber, new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        SendOtpVerifyResponse sendOtpVerifyResponse = (SendOtpVerifyResponse) apiResponse.getData();
                        // If the response lacks an OTP id, nothing opens and no message is shown;
                        // loading was already hidden above.
                        if (sendOtpVerifyResponse != null && sendOtpVerifyResponse.getData() != null && sendOtpVerifyResponse.getData().getOtpId() != null) {
                            startActivityForResult(VerifyOtpActivity.getStartIntent(SendPhoneNumberActivity.this, false, userId, phoneNumber, sendOtpVerifyResponse.getData().getOtpId().toString(), isFromMemberCard), REQUEST_CODE_FROM_OTP_SCREEN);
                        }
                    } else {
                        showErrorMessage(apiResponse.getMessage());
                    }
                }
            });
        }
    }
}
