/*
 * Second step of a password reset. It shows the phone, collects a six-box code and confirms it
 * with Repository.confirmOTPResetPwd using the phone and OTP id from the intent; on success it
 * opens ResetPwdActivity. Text watchers move focus forward as boxes fill, and delete-key listeners
 * move it back from empty boxes. Resend asks for a new OTP and replaces mOtpId, so later confirms
 * use the latest id. onCreateFinish relies on views bound in initView and on mPhone read in
 * initData.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.SoftKeyboardUtil;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.SendOtpResetPwdResponse;
import com.obreto.tokyolife.core.util.FocusSwitchingTextWatcher;

public class ForgetPwdOtpActivity extends BaseActivity {

    /**
     * The six code boxes are joined in order from 1 to 6 to form the submitted code.
     */
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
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

    /**
     * Keys shared by getStartIntent and initData; both sides must use the same strings.
     */
    private static final String KEY_PHONE = "KEY_PHONE";
    private static final String KEY_OTP_ID = "KEY_OTP_ID";

    /**
     * Sent unchanged as the identity in both the confirm and resend requests, and passed on to
     * ResetPwdActivity.
     */
    private String mPhone;
    /**
     * Held as text; resend overwrites it, so a confirm after a resend uses the newest id.
     */
    private String mOtpId;

    public static Intent getStartIntent(Context context, String phone, String otpId) {
        Intent intent = new Intent(context, ForgetPwdOtpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE, phone);
        bundle.putString(KEY_OTP_ID, otpId);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_otp;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An absent key yields ""; if the intent has no extras bundle at all, both fields stay
            // null.
            mPhone = bundle.getString(KEY_PHONE, "");
            mOtpId = bundle.getString(KEY_OTP_ID, "");
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // When no phone was passed, the label keeps whatever text the layout gives it.
        if (!CommonUtils.isNullOrEmpty(mPhone)) {
            mTvPhone.setText(mPhone);
        }
        // Box 6 gets no watcher because there is no later box to move to.
        mEtOtpCode1.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode2));
        mEtOtpCode2.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode3));
        mEtOtpCode3.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode4));
        mEtOtpCode4.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode5));
        mEtOtpCode5.addTextChangedListener(new FocusSwitchingTextWatcher(mEtOtpCode6));
        // Key code 67 is delete: on an empty box it moves focus back to the previous box
        // on every second event, since each key press delivers both a down and an up event
        mEtOtpCode2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 67 && CommonUtils.isNullOrEmpty(mEtOtpCode2.getText().toString())) {
                    if (!isChanged2) {
                        isChanged2 = true;
                    } else {
                        mEtOtpCode1.requestFocus();
                        isChanged2 = false;
                    }
                }
                // Returning false lets the EditText still process the key, so deletion and typing
                // work as usual.
                return false;
            }
        });
        // Boxes 3 to 6 repeat the same pattern, each moving focus to the box before it; box 1 has
        // no such listener because nothing precedes it.
        mEtOtpCode3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 67 && CommonUtils.isNullOrEmpty(mEtOtpCode3.getText().toString())) {
                    if (!isChanged3) {
                        isChanged3 = true;
                    } else {
                        mEtOtpCode2.requestFocus();
                        isChanged3 = false;
                    }
                }
                return false;
            }
        });
        mEtOtpCode4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 67 && CommonUtils.isNullOrEmpty(mEtOtpCode4.getText().toString())) {
                    if (!isChanged4) {
                        isChanged4 = true;
                    } else {
                        mEtOtpCode3.requestFocus();
                        isChanged4 = false;
                    }
                }
                return false;
            }
        });
        mEtOtpCode5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 67 && CommonUtils.isNullOrEmpty(mEtOtpCode5.getText().toString())) {
                    if (!isChanged5) {
                        isChanged5 = true;
                    } else {
                        mEtOtpCode4.requestFocus();
                        isChanged5 = false;
                    }
                }
                return false;
            }
        });
        mEtOtpCode6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == 67 && CommonUtils.isNullOrEmpty(mEtOtpCode6.getText().toString())) {
                    if (!isChanged6) {
                        isChanged6 = true;
                    } else {
                        mEtOtpCode5.requestFocus();
                        isChanged6 = false;
                    }
                }
                return false;
            }
        });
        // Opens the keyboard right away so the user can start typing the code.
        SoftKeyboardUtil.showSoftKeyBoard(this);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before finishing so it is not left open over the previous screen.
        SoftKeyboardUtil.hideSoftKeyBoard(this);
        // Calls finish directly instead of the default back handling, so the keyboard hide above
        // always runs first.
        finish();
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.rl_btn_activate)
    protected void buttonActiveOnClick() {
        // Every one of the six boxes must be non-empty before a request is sent.
        if (!isFillOtp()) {
            showErrorMessage("Yêu cầu điền đủ mã xác thực !");
        } else {
            showLoading();
            // Sends the stored phone, the current OTP id and the joined code; boxes holding
            // 1,2,3,4,5,6 send "123456".
            new Repository().confirmOTPResetPwd(mPhone, mOtpId, getOTPInput(), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse response) {
                    hideLoading();
                    if (response.isSuccess()) {
                        // The reset screen gets the same phone, and finishing removes this screen
                        // from the back stack.
                        startActivity(ResetPwdActivity.getStartIntent(ForgetPwdOtpActivity.this, mPhone));
                        finish();
                    } else {
                        showErrorMessage(response.getMessage());
                    }
                }
            });
        }
    }

    @OnClick(R.id.tv_resend)
    protected void buttonResendOnClick() {
        // Uses the stored phone and leaves the code boxes as typed.
        showLoading();
        new Repository().sendOTPResetPwd(mPhone, new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                hideLoading();
                if (response.isSuccess()) {
                    SendOtpResetPwdResponse responseData = (SendOtpResetPwdResponse) response.getData();
                    if (responseData != null && responseData.getData() != null) {
                        // Only the id changes, e.g. a new otpId 57 is stored as "57"; a success
                        // without data shows the message and keeps the old id.
                        mOtpId = String.valueOf(responseData.getData().getOtpId());
                    } else {
                        showErrorMessage(response.getMessage());
                    }
                } else {
                    showErrorMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Checks box by box and stops at the first empty one.
     */
    private boolean isFillOtp() {
        return !CommonUtils.isNullOrEmpty(mEtOtpCode1.getText().toString())
                && !CommonUtils.isNullOrEmpty(mEtOtpCode2.getText().toString())
                && !CommonUtils.isNullOrEmpty(mEtOtpCode3.getText().toString())
                && !CommonUtils.isNullOrEmpty(mEtOtpCode4.getText().toString())
                && !CommonUtils.isNullOrEmpty(mEtOtpCode5.getText().toString())
                && !CommonUtils.isNullOrEmpty(mEtOtpCode6.getText().toString());
    }

    private String getOTPInput() {
        // Box lengths are not checked, so a box holding two characters makes the joined code
        // longer than six.
        return mEtOtpCode1.getText().toString()
                + mEtOtpCode2.getText().toString()
                + mEtOtpCode3.getText().toString()
                + mEtOtpCode4.getText().toString()
                + mEtOtpCode5.getText().toString()
                + mEtOtpCode6.getText().toString();
    }

    /**
     * Each flag starts false. On an empty box, the first delete event sets it and the second moves
     * focus back and clears it. A flag is not reset when text is typed into its box.
     */
    private boolean isChanged2;
    private boolean isChanged3;
    private boolean isChanged4;
    private boolean isChanged5;
    private boolean isChanged6;

}
