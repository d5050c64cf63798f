/*
 * Drives a six-box one-time-code screen that confirms either a new registration or an existing
 * account, chosen by the isVerify extra read in initData. With isVerify true the code is set on
 * the UserRegisterModel and sent to confirmOTP; an optional referral dialog or a plain success
 * dialog then leads to confirmOtpComplete, which logs in again and saves the profile in
 * handleApiLoginResponse. With isVerify false the code goes to confirmVerify with userId, phone
 * and otpId, and reLoginVerify saves the profile. Both paths register the device and finish with
 * RESULT_OK; back navigation finishes with RESULT_CANCELED.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.obreto.tokyolife.core.api.model.ConfirmVerifyResponse;
import com.obreto.tokyolife.core.api.model.LoginResponse;
import com.obreto.tokyolife.core.api.model.RegisterResponse;
import com.obreto.tokyolife.core.api.model.SendOTPResponse;
import com.obreto.tokyolife.core.api.model.SendOtpVerifyResponse;
import com.obreto.tokyolife.core.api.model.UpdateInviteResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.ui.CustomAlertDialog;
import com.obreto.tokyolife.core.ui.CustomInviteUserDialog;
import com.obreto.tokyolife.core.util.FocusSwitchingTextWatcher;
import com.obreto.tokyolife.main.membercard.view.MemberCardActivity;
import com.obreto.tokyolife.main.signinsignup.model.UserRegisterModel;
import com.obreto.tokyolife.main.signinsignup.viewmodel.SignInSignUpViewModel;

public class VerifyOtpActivity extends BaseActivity {

    /**
     * The six boxes each hold one part of the code; isFillOtp and getOTPInput read them in order 1
     * to 6, so their order here matches the order of the submitted code.
     */
    @BindView(R.id.et_code_1)
    EditText mEtOtpCode1;

    @BindView(R.id.et_code_2)
    EditText mEtOtpCode2;

    @BindView(R.id.et_code_3)
    EditText mEtOtpCode3;

    @BindView(R.id.et_code_4)
    EditText mEtOtpCode4;

    @BindView(R.id.et_code_5)
    EditText mEtOtpCode5;

    @BindView(R.id.et_code_6)
    EditText mEtOtpCode6;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    private SignInSignUpViewModel mViewModel;

    /**
     * Extra keys shared by both getStartIntent overloads and initData; a key written by one side
     * must be read under the same string by the other.
     */
    private static final String KEY_USER_REGISTER_INFO = "KEY_USER_REGISTER_INFO";

    private static final String KEY_USER_IS_VERIFY = "KEY_USER_IS_VERIFY";

    private static final String KEY_USER_ID = "KEY_USER_ID";

    private static final String KEY_USER_PHONE = "KEY_USER_PHONE";

    private static final String KEY_OTP_ID = "KEY_OTP_ID";
    private static final String KEY_USER_IS_FROM_MEMBER = "KEY_USER_IS_FROM_MEMBER";

    /**
     * True selects the registration path that uses mUserRegisterModel; false selects the path that
     * uses userId, phone and otpId. It stays true when the extra is absent.
     */
    private boolean isVerify = true;
    /**
     * When true, reLoginVerify opens MemberCardActivity after a successful confirmation; the
     * registration path never reads it.
     */
    private boolean isFromMemberCard = false;

    /**
     * Kept as fields so dialog listeners and onDestroy can reach the dialog currently shown; each
     * show call replaces the reference.
     */
    CustomAlertDialog customAlertDialog;
    CustomInviteUserDialog customInviteUserDialog;

    private UserRegisterModel mUserRegisterModel;
    private String phone = "";
    private String userId = "";
    /**
     * Used only when isVerify is false; otpId is replaced by buttonResendOnClick, so confirmVerify
     * always sends the id from the latest resend.
     */
    private String otpId = "";

    /**
     * Each flag arms the backspace jump for its box: the first DEL event on an empty box sets it,
     * and the next one moves focus back and clears it.
     */
    private boolean isChanged1, isChanged2, isChanged3, isChanged4, isChanged5, isChanged6 = false;

    /**
     * Registration entry point: it puts only the model, so initData finds no KEY_USER_IS_VERIFY
     * and falls back to true, the registration path.
     */
    public static Intent getStartIntent(Context context, UserRegisterModel userRegisterModel) {
        Intent intent = new Intent(context, VerifyOtpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER_REGISTER_INFO, userRegisterModel);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Verification entry point: the caller supplies the existing userId, phone and otpId, and
     * passes isVerify false to take the confirmVerify path.
     */
    public static Intent getStartIntent(Context context, boolean isVerify, String userId, String phone, String otpId, boolean isFromMember) {
        Intent intent = new Intent(context, VerifyOtpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_USER_IS_VERIFY, isVerify);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_PHONE, phone);
        bundle.putString(KEY_OTP_ID, otpId);
        bundle.putBoolean(KEY_USER_IS_FROM_MEMBER, isFromMember);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_otp;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is needed later for registerDevice, and binding here fills the EditText
        // and TextView fields that onCreateFinish dereferences, so both must happen before that
        // method runs.
        mViewModel = ViewModelProviders.of(this).get(SignInSignUpViewModel.class);
        ButterKnife.bind(this);

    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Only the fields for the selected mode are filled; the other mode's fields keep their
        // defaults, for example phone stays "" on the registration path.
        isVerify = bundle.getBoolean(KEY_USER_IS_VERIFY, true);
        isFromMemberCard = bundle.getBoolean(KEY_USER_IS_FROM_MEMBER, false);
        Log.e("iii", "isLogin : " + isVerify);
        if(isVerify) {
            mUserRegisterModel = (UserRegisterModel) bundle.getSerializable(KEY_USER_REGISTER_INFO);
        } else {
            userId = bundle.getString(KEY_USER_ID);
            // The "" fallback keeps the phone TextView and later requests from getting null when
            // the extra is missing.
            phone = bundle.getString(KEY_USER_PHONE, "");
            otpId = bundle.getString(KEY_OTP_ID);
        }

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // Needs initData to have run first: on the registration path the number shown comes from
        // the model rather than the phone field.
        if(isVerify){
            mTvPhone.setText(mUserRegisterModel.getPhone());
        } else {
            mTvPhone.setText(phone);
        }

        // Each box gets a watcher that is handed the next box, chaining 1 to 6; box 6 gets none
        // because nothing follows it.
        mEtOtpCode1.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode2));
        mEtOtpCode2.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode3));
        mEtOtpCode3.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode4));
        mEtOtpCode4.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode5));
        mEtOtpCode5.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode6));

        // Backspace on an empty box walks focus back one box. The event action is not checked, so
        // any DEL event counts: the first one on an empty box only arms isChanged2, and the next
        // moves focus to box 1. Returning false leaves the key to the box's own handling. Boxes 3
        // to 6 repeat this with their own flag and previous box.
        mEtOtpCode2.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (CommonUtils.isNullOrEmpty(mEtOtpCode2.getText().toString())) {
                        if (!isChanged2) {
                            isChanged2 = true;
                        } else {
                            mEtOtpCode1.requestFocus();
                            isChanged2 = false;
                        }
                    }
                }
                return false;
            }
        });

        mEtOtpCode3.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (CommonUtils.isNullOrEmpty(mEtOtpCode3.getText().toString())) {
                        if (!isChanged3) {
                            isChanged3 = true;
                        } else {
                            mEtOtpCode2.requestFocus();
                            isChanged3 = false;
                        }
                    }
                }
                return false;
            }
        });

        mEtOtpCode4.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (CommonUtils.isNullOrEmpty(mEtOtpCode4.getText().toString())) {
                        if (!isChanged4) {
                            isChanged4 = true;
                        } else {
                            mEtOtpCode3.requestFocus();
                            isChanged4 = false;
                        }
                    }
                }
                return false;
            }
        });

        mEtOtpCode5.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (CommonUtils.isNullOrEmpty(mEtOtpCode5.getText().toString())) {
                        if (!isChanged5) {
                            isChanged5 = true;
                        } else {
                            mEtOtpCode4.requestFocus();
                            isChanged5 = false;
                        }
                    }
                }
                return false;
            }
        });

        mEtOtpCode6.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (CommonUtils.isNullOrEmpty(mEtOtpCode6.getText().toString())) {
                        if (!isChanged6) {
                            isChanged6 = true;
                        } else {
                            mEtOtpCode5.requestFocus();
                            isChanged6 = false;
                        }
                    }
                }
                return false;
            }
        });

        // The keyboard is opened so typing can start in the first box without a tap.
        SoftKeyboardUtil.showSoftKeyBoard(this);
    }


    /**
     * Does not call super; it hides the keyboard and returns RESULT_CANCELED so the caller can
     * tell a backed-out screen from a confirmed one.
     */
    @Override
    public void onBackPressed() {
        SoftKeyboardUtil.hideSoftKeyBoard(this);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open alert dialog and drops the reference so its listener no longer
        // points at this activity.
        if (customAlertDialog != null) {
            customAlertDialog.dismiss();
            customAlertDialog = null;
        }
    }

    /**
     * Routes the toolbar arrow through onBackPressed so both ways out give the same result and
     * keyboard handling.
     */
    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.rl_btn_activate)
    protected void buttonActiveOnClick() {
        // Every box must be non-empty before any request is sent; otherwise only an error message
        // is shown.
        if (!isFillOtp()) {
            showErrorMessage("Yêu cầu điền đủ mã xác thực !");
        } else {
            if(isVerify) {
                if (mUserRegisterModel == null) {
                    showErrorMessage("Thông tin không hợp lệ");
                    return;
                }
                // The joined code is written into the model so confirmOTP sends it with the rest
                // of the registration data.
                mUserRegisterModel.setOtp(getOTPInput());
                showLoading();
                Repository repo = new Repository();
                repo.confirmOTP(mUserRegisterModel, new ApiCallBack() {

                    @Override
                    public void onComplete(ApiResponse response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            RegisterResponse apiResponse = (RegisterResponse) response.getData();
                            // When the request succeeds but the payload or its data is null,
                            // nothing follows after the loader is hidden.
                            if (apiResponse != null && apiResponse.getData() != null) {
                                // getInvite is a boxed Boolean, so null is checked first; only an
                                // explicit true opens the referral dialog, passing the numeric id
                                // as text.
                                if(apiResponse.getData().getInvite() != null && apiResponse.getData().getInvite()) {
                                    showDialogInviteUser(String.valueOf(apiResponse.getData().getId()), apiResponse.getData().getTitle(), apiResponse.getData().getMessage());
                                } else {
                                    showDialogSuccess(null, apiResponse.getData().getMessage(), new CommonCallBack() {
                                        @Override
                                        public void onAction(Object objectValue) {
                                            confirmOtpComplete();
                                        }
                                    });
                                }
                            }

                        } else {
                            showErrorMessage(response.getMessage());
                        }
                    }
                });
            } else {
                showLoading();
                Repository repo = new Repository();
                repo.confirmVerify(userId, phone, otpId, getOTPInput(), new ApiCallBack() {

                    @Override
                    public void onComplete(final ApiResponse apiResponse) {
                        hideLoading();
                        if (apiResponse.isSuccess()) {
                            // The profile is stored only after the user acknowledges the message,
                            // because reLoginVerify runs inside that callback with the same
                            // response.
                            showMessage("Thông báo", apiResponse.getData().getMessage(), new CommonCallBack() {
                                @Override
                                public void onAction(Object objectValue) {
                                    SoftKeyboardUtil.hideSoftKeyBoard(VerifyOtpActivity.this);
                                    reLoginVerify(apiResponse);
                                }
                            });
                        } else {
                            showErrorMessage(apiResponse.getMessage());
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.tv_resend)
    protected void buttonResendOnClick() {
        // The loader is shown before choosing the mode, and each branch hides it in its callback.
        showLoading();
        if(isVerify) {
            Repository repo = new Repository();
            repo.sendOTP(mUserRegisterModel.getPhone(), new ApiCallBack() {

                @Override
                public void onComplete(ApiResponse response) {
                    hideLoading();
                    if (response.isSuccess()) {
                        SendOTPResponse apiResponse = (SendOTPResponse) response.getData();
                        if (apiResponse != null) {
                            if(apiResponse.getData() != null)  {
                                if(apiResponse.getData().getOtpId() != null) {
                                    // The new OTP id goes into the model for the next confirmOTP
                                    // call; if the reply has no id, the previous one is kept and
                                    // nothing is shown on success.
                                    mUserRegisterModel.setOtpId(apiResponse.getData().getOtpId().toString());
                                }
                            }
                        }
                    } else {
                        showErrorMessage(response.getMessage());
                    }
                }

            });
        } else {
            Repository repo = new Repository();
            repo.sendOTPVerify(userId, phone, new ApiCallBack() {

                @Override
                public void onComplete(ApiResponse response) {
                    hideLoading();
                    if (response.isSuccess()) {
                        SendOtpVerifyResponse apiResponse = (SendOtpVerifyResponse) response.getData();
                        if (apiResponse != null) {
                            if(apiResponse.getData() != null)  {
                                if(apiResponse.getData().getOtpId() != null) {
                                    // Replaces the field that confirmVerify reads, so the code
                                    // typed after a resend is checked against the new id.
                                    otpId = apiResponse.getData().getOtpId().toString();
                                }
                            }
                        }
                    } else {
                        showErrorMessage(response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Provider is chosen from the account type: an acc of "0" gives "N", any other value, such as
     * "1", gives "F". The login uses the username and password from the registration model.
     */
    private void confirmOtpComplete() {
        reLogin(mUserRegisterModel.getUserName(), mUserRegisterModel.getPassword(), mUserRegisterModel.getAcc().equals("0") ? "N" : "F");
    }

    private void reLogin(String phone, String password, String provider) {
        showLoading();
        Repository repo = new Repository();
        // The device token stored in preferences is sent with the login so the server gets the
        // current token.
        repo.login(phone, password, provider, PreferenceManager.getInstances().getDeviceToken(), new ApiCallBack() {

            @Override
            public void onComplete(ApiResponse response) {
                hideLoading();
                handleApiLoginResponse(response);
            }
        });
    }

    private void reLoginVerify(ApiResponse apiResponse) {
        // Repeats the success check made by the caller; the payload is cast to
        // ConfirmVerifyResponse, which the confirmVerify call is expected to return.
        if (apiResponse.isSuccess()) {
            ConfirmVerifyResponse apiResponseData = (ConfirmVerifyResponse) apiResponse.getData();
            if (apiResponseData != null && apiResponseData.getData() != null) {

                ConfirmVerifyResponse.Data response = apiResponseData.getData();
                PreferenceManager.getInstances().setUserId(response.getID().toString());
                PreferenceManager.getInstances().setUserName(response.getUsername());
                PreferenceManager.getInstances().setAvatar(response.getLinkImage());
                PreferenceManager.getInstances().setFullName(response.getFullName());
                // Email and phone are written only when present, so a null value leaves the
                // previously stored one in place.
                if(response.getEmail() != null){
                    PreferenceManager.getInstances().setEmail(response.getEmail());
                }
                if(response.getPhone() != null){
                    PreferenceManager.getInstances().setPhone(response.getPhone());
                }

                final String dev = PreferenceManager.getInstances().getDeviceToken();
                // The id is read back from preferences, where it was just written, and this local
                // name hides the userId field within the method.
                final String userId = PreferenceManager.getInstances().getUserId();
                mViewModel.registerDevice(dev, userId);

                Intent mIntent = new Intent();
                // finish only asks for the activity to close, so the activity can still launch
                // MemberCardActivity on the next lines.
                setResult(RESULT_OK);
                finish();
                if(isFromMemberCard) {
                    Log.e("iii", "isFromMemberCard");
                    startActivity(MemberCardActivity.getStartIntent(VerifyOtpActivity.this));
                }
            }
        }
    }

    /**
     * Shared end of the registration path. Unlike reLoginVerify it also stores the password. On
     * failure only the error is shown and the screen stays open. The keyboard is hidden in both
     * cases.
     */
    private void handleApiLoginResponse(ApiResponse response) {
        if (response.isSuccess()) {
            LoginResponse loginResponse = (LoginResponse) response.getData();
            LoginResponse.Data data = loginResponse.getData();

            PreferenceManager.getInstances().setUserId(data.getId().toString());
            PreferenceManager.getInstances().setUserName(data.getUsername());
            PreferenceManager.getInstances().setPassword(data.getPassword());
            PreferenceManager.getInstances().setAvatar(data.getLinkImage());
            PreferenceManager.getInstances().setFullName(data.getFullName());
            if(data.getEmail() != null){
                PreferenceManager.getInstances().setEmail(data.getEmail());
            }
            if(data.getPhone() != null){
                PreferenceManager.getInstances().setPhone(data.getPhone());
            }

            //RegisterDevice
            final String dev = PreferenceManager.getInstances().getDeviceToken();
            final String userId = PreferenceManager.getInstances().getUserId();
            // Registers the push token against the newly stored user id before the screen closes
            // with RESULT_OK.
            mViewModel.registerDevice(dev, userId);

            Intent mIntent = new Intent();
            setResult(RESULT_OK);
            finish();
        } else {
            showErrorMessage(response.getMessage());
        }
        
        SoftKeyboardUtil.hideSoftKeyBoard(this);
    }

    /**
     * True only when all six boxes have text; one empty box, for example box 4, makes it false.
     */
    private boolean isFillOtp() {
        return !(CommonUtils.isNullOrEmpty(mEtOtpCode1.getText().toString())
                || CommonUtils.isNullOrEmpty(mEtOtpCode2.getText().toString())
                || CommonUtils.isNullOrEmpty(mEtOtpCode3.getText().toString())
                || CommonUtils.isNullOrEmpty(mEtOtpCode4.getText().toString())
                || CommonUtils.isNullOrEmpty(mEtOtpCode5.getText().toString())
                || CommonUtils.isNullOrEmpty(mEtOtpCode6.getText().toString()));
    }

    /**
     * Joins the boxes in order, so boxes holding 1, 2, 3, 4, 5, 6 give "123456".
     */
    private String getOTPInput() {
        return mEtOtpCode1.getText().toString()
                + mEtOtpCode2.getText().toString()
                + mEtOtpCode3.getText().toString()
                + mEtOtpCode4.getText().toString()
                + mEtOtpCode5.getText().toString()
                + mEtOtpCode6.getText().toString();
    }

    private void showDialogInviteUser(final String customerId,String title,String message) {//Dialog xác nhận thông tin người giới thiệu

        // An earlier dialog with the same tag is removed in the same transaction, so at most one
        // referral dialog is shown.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("alert_dialog_invite_user");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        customInviteUserDialog = CustomInviteUserDialog.newInstance(this,
                title, message);
        customInviteUserDialog.show(ft, "alert_dialog_invite_user");
        // Every outcome except a rejected referral ends in confirmOtpComplete, so the user is
        // logged in whether the referral is accepted, skipped or fails.
        customInviteUserDialog.setIInviteUserDialogListener(new CustomInviteUserDialog.IInviteUserDialogListener() {
            @Override
            public void onClickPositive(final String invitePhone) {
                showLoading();
                Repository repository = new Repository();
                repository.updateInvite(customerId, invitePhone, new ApiCallBack() {

                    @Override
                    public void onComplete(final ApiResponse response) {
                        hideLoading();
                        if(customInviteUserDialog != null){
                            // The dialog's line is hidden once the reply arrives; the
                            // rejected-referral branch shows it again so the user can retry.
                            customInviteUserDialog.hideLine();
                        }

                            if (response.isSuccess()) {
                                UpdateInviteResponse updateInviteResponse = (UpdateInviteResponse) response.getData();
                                if(updateInviteResponse != null && updateInviteResponse.getData() != null) {
                                    // Success true shows the server message and proceeds to login
                                    // once the user presses OK.
                                    if(updateInviteResponse.getData().getSuccess()) {
                                        showDialogSuccess(updateInviteResponse.getData().getTitle(), updateInviteResponse.getData().getMessage(), new CommonCallBack() {
                                            @Override
                                            public void onAction(Object objectValue) {
                                                customInviteUserDialog.dismiss();
                                                confirmOtpComplete();
                                            }
                                        });
                                    } else {
                                        // Success false keeps the referral dialog open; OK
                                        // restores the line and clears the entered number for
                                        // another attempt.
                                        showDialogSuccess(updateInviteResponse.getData().getTitle(), updateInviteResponse.getData().getMessage(), new CommonCallBack() {
                                            @Override
                                            public void onAction(Object objectValue) {
                                                if(customInviteUserDialog != null){
                                                    customInviteUserDialog.showLine();
                                                }
                                                customInviteUserDialog.clearTextPhone();
                                            }
                                        });
                                    }
                                } else {
                                    // A missing payload or a failed request does not block the
                                    // user: the dialog closes and login runs anyway.
                                    customInviteUserDialog.dismiss();
                                    confirmOtpComplete();
                                }
                        } else {
                            customInviteUserDialog.dismiss();
                            confirmOtpComplete();
                        }
                    }

                });
            }

            @Override
            public void onClickNegative() {
                customInviteUserDialog.dismiss();
                confirmOtpComplete();
            }

            @Override
            public void showWarning() {
                // Called by the dialog when it raises its warning instead of submitting; only an
                // error message is shown and no request is sent.
                showErrorMessage("Yêu cầu nhập số điện thoại !");
            }
        });
    }

    /**
     * Shows a two-button alert under the shared "alert_dialog" tag, replacing any earlier one.
     */
    private void showDialogSuccess(String title,String message, final CommonCallBack commonCallBack) {

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("alert_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        customAlertDialog = CustomAlertDialog.newInstance(
                title, message, "OK",
                "HỦY BỎ", false);
        customAlertDialog.show(ft, "alert_dialog");
        customAlertDialog.setICustomDialogListener(new CustomAlertDialog.ICustomDialogListener() {
            @Override
            public void onClickPositive() {
                customAlertDialog.dismiss();
                // The callback runs only on the positive button and always receives an empty
                // string.
                commonCallBack.onAction("");
            }

            @Override
            public void onClickNegative() {
                // The negative button only dismisses, so the callback, and any continuation it
                // carries such as confirmOtpComplete, does not run.
                customAlertDialog.dismiss();
            }
        });
    }
}
