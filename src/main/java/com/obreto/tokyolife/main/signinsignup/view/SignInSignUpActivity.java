/*
 * Runs the sign-in and sign-up screen, switching between the two panels and sending credentials,
 * registrations and Facebook logins to Repository. Every successful login goes through
 * handleApiLoginResponse, which asks the server whether the account may log in and then either
 * saves the user in PreferenceManager and finishes with RESULT_OK, or opens the phone-number
 * screen for verification. When AppConst.IS_NEED_VERIFY_OTP is set, sign-up goes through
 * checkRegister, a confirm dialog and sendOTP before VerifyOtpActivity. Otherwise it calls
 * register2 and logs in straight away. Screens started for REQUEST_CODE_FROM_OTP_SCREEN report
 * back through onActivityResult, which passes RESULT_OK on to this screen's caller.
 * mUserRegisterModel and accLoginType are shared between the click handlers and the callbacks they
 * start.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.bradevex.base.util.DateUtil;
import com.bradevex.base.util.ImageLoader;
import com.bradevex.base.util.SoftKeyboardUtil;
import com.facebook.FacebookSdk;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.CheckVerifyResponse;
import com.obreto.tokyolife.core.api.model.LoginResponse;
import com.obreto.tokyolife.core.api.model.SearchCustomerResponse;
import com.obreto.tokyolife.core.api.model.SendOTPResponse;
import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.social.FacebookAppManager;
import com.obreto.tokyolife.core.social.FbMeResponse;
import com.obreto.tokyolife.core.ui.CountySpinnerAdapter;
import com.obreto.tokyolife.core.ui.CustomSpinnerModel;
import com.obreto.tokyolife.core.ui.DatePickerFragment;
import com.obreto.tokyolife.core.ui.PasswordEditText;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.membercard.view.MemberCardActivity;
import com.obreto.tokyolife.main.signinsignup.model.UserRegisterModel;
import com.obreto.tokyolife.main.signinsignup.viewmodel.SignInSignUpViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignInSignUpActivity extends BaseActivity {
    /**
     * Request code used for both SendPhoneNumberActivity and VerifyOtpActivity, so
     * onActivityResult treats either one finishing with RESULT_OK as a completed login.
     */
    public static final int REQUEST_CODE_FROM_OTP_SCREEN = 1000;

    public static final String SIGN_IN = "SIGN_IN";
    public static final String SIGN_UP = "SIGN_UP";
    private static final String KEY_SIGN_IN_UP = "KEY_SIGN_IN_UP";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String IS_FROM_MEMBER_CARD = "IS_FROM_MEMBER_CARD";
    /**
     * Read from the launch extras. Only SIGN_IN is checked, so any other value, including SIGN_UP,
     * opens the sign-up panel.
     */
    private String state;
    /**
     * When true, a successful login also opens MemberCardActivity after this screen finishes. It
     * is also passed on to the phone and OTP screens.
     */
    private boolean isFromMemberCard = false;
    /**
     * Set to NORMAL_LOGIN_TYPE or FB_LOGIN_TYPE by the button that started the current attempt,
     * and sent as the login type to Repository.login.
     */
    private String accLoginType;
    private String NORMAL_LOGIN_TYPE = "N";
    private String FB_LOGIN_TYPE = "F";
    @BindView(R.id.rl_signin)
    RelativeLayout mRlSignIn;
    @BindView(R.id.rl_signup)
    RelativeLayout mRlSignUp;
    @BindView(R.id.view_line_signin)
    View mLineSignIn;
    @BindView(R.id.view_line_signup)
    View mLineSignUp;
    @BindView(R.id.et_singup_full_name)
    EditText mEtSignUpName;
    @BindView(R.id.et_singup_phone)
    EditText mEtSignUpPhone;
    @BindView(R.id.et_singup_email)
    EditText mEtSignUpEmail;
    @BindView(R.id.et_singup_password)
    PasswordEditText mEtSignUpPassword;
    @BindView(R.id.radio1)
    RadioButton mRbMale;
    @BindView(R.id.radio2)
    RadioButton mRbFemale;
    @BindView(R.id.radio_sex_group)
    RadioGroup mRadioGroupSex;

    @BindView(R.id.tv_singup_birthday)
    TextView mTvSignUpBirthday;
    @BindView(R.id.tv_signup_des)
    TextView mTvSignUpDescription;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;

    @BindView(R.id.et_signin_user)
    EditText mEtSignInUserName;
    @BindView(R.id.et_signin_password)
    PasswordEditText mEtSignInPassword;

    // 1 = male, 0 = female
    private int mSex = 1;
    /**
     * Starts empty and becomes a dd/MM/yyyy string once a date is picked or a found customer's
     * birthday is filled in. It seeds the date picker on the next open.
     */
    private String birthDate = "";
    private CountySpinnerAdapter mSpinnerBranchAdapter;
    private List<CustomSpinnerModel> mModelBranch = new ArrayList<>();
    /**
     * Rebuilt on every sign-up or Facebook attempt. The async callbacks read this field when they
     * complete, not a copy of it, so they see whatever the latest attempt stored.
     */
    private UserRegisterModel mUserRegisterModel = null;
    /**
     * Built when the activity object is constructed. Its listener is only attached in
     * initFacebookSDK, which runs from onCreateFinish.
     */
    private FacebookAppManager mFacebookAppManager = new FacebookAppManager(this);
    private SignInSignUpViewModel mViewModel;

    /**
     * Packs the panel to show and the member-card flag into the intent extras that initView reads
     * back.
     */
    public static Intent getStartIntent(Context context, String state, boolean isFromMemberCard) {
        Intent intent = new Intent(context, SignInSignUpActivity.class);
        Bundle data = new Bundle();
        data.putString(KEY_SIGN_IN_UP, state);
        data.putBoolean(IS_FROM_MEMBER_CARD, isFromMemberCard);
        intent.putExtras(data);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in_sign_up;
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

        // The view model is only used after a confirmed login, to register the device token for
        // the user.
        mViewModel = ViewModelProviders.of(this).get(SignInSignUpViewModel.class);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            state = getIntent().getExtras().getString(KEY_SIGN_IN_UP);
            isFromMemberCard = getIntent().getExtras().getBoolean(IS_FROM_MEMBER_CARD, false);
            Log.e("iii", "isFromMemberCard : " + isFromMemberCard);
        }
        // The header banner URL comes from preferences. When none is stored, the layout's own
        // image is kept.
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getLoginBanner())) {
            ImageLoader.loadImage(this, PreferenceManager.getInstances().getLoginBanner(), mIvHeader);
        }
        // Showing the starting panel through the same methods the tab clicks use keeps both panels
        // and their underline views in step.
        if (state.equals(SIGN_IN)) {
            onClickLoginBtn();
        } else onClickRegisterBtn();

        // Colours the sign-up description text once at startup.
        setupSignUpDes();

        mRadioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio1) {
                    mSex = 1;
                } else if (checkedId == R.id.radio2) {
                    mSex = 0;
                }
            }
        });

        // Clicking the phone field marks it as focused. The done action below clears the mark
        // again.
        mEtSignUpPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPhoneEtFocus = true;
            }
        });

        // Look up an existing customer by phone number when the user presses "done"
        mEtSignUpPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME done action starts the lookup. Any other action returns false, so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SoftKeyboardUtil.hideSoftKeyBoard(SignInSignUpActivity.this);
                    isPhoneEtFocus = false;
                    searchCustomerById(mEtSignUpPhone.getText());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Also called directly from initView. It shows the sign-in panel and its underline and hides
     * the sign-up ones.
     */
    @OnClick(2131296859)
    protected void onClickLoginBtn() {
        mRlSignIn.setVisibility(View.VISIBLE);
        mLineSignIn.setVisibility(View.VISIBLE);

        mRlSignUp.setVisibility(View.GONE);
        mLineSignUp.setVisibility(View.GONE);

    }

    /**
     * The reverse of onClickLoginBtn: it shows the sign-up panel and underline and hides the
     * sign-in ones.
     */
    @OnClick(2131296890)
    protected void onClickRegisterBtn() {
        mRlSignIn.setVisibility(View.GONE);
        mLineSignIn.setVisibility(View.GONE);

        mRlSignUp.setVisibility(View.VISIBLE);
        mLineSignUp.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        initFacebookSDK();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFacebookAppManager.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook request codes go to the Facebook manager so its login result can reach the
        // listener set in initFacebookSDK.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            mFacebookAppManager.onActivityResult(requestCode, resultCode, data);
        }

        // A phone or OTP screen that ends with RESULT_OK means the user is logged in, so this
        // screen passes RESULT_OK to its caller and closes.
        if (requestCode == REQUEST_CODE_FROM_OTP_SCREEN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Leaving with back, or with the close icon that calls this method, always reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick(R.id.rl_btn_signin)
    protected void onClickSignInBtn() {
        accLoginType = NORMAL_LOGIN_TYPE;
        // Both fields must be non-empty. The password is sent as its MD5 hash, never as plain
        // text, along with the device token from preferences.
        if (!CommonUtils.isNullOrEmpty(mEtSignInUserName.getText().toString()) &&
                !CommonUtils.isNullOrEmpty(mEtSignInPassword.getTextContent())

        ) {
            showLoading();
            new Repository().login(mEtSignInUserName.getText().toString(),
                    TextUtility.getMd5(mEtSignInPassword.getTextContent()), accLoginType,
                    PreferenceManager.getInstances().getDeviceToken(), new ApiCallBack() {
                        @Override
                        public void onComplete(ApiResponse response) {
                            // The loading indicator is hidden before the response is handled, and
                            // handleApiLoginResponse shows it again if it goes on to checkVerify.
                            hideLoading();
                            handleApiLoginResponse(response);
                        }
                    });

        } else
            showErrorMessage(getResources().getString(R.string.signin_null));
    }

    @OnClick(R.id.rl_btn_signup)
    protected void onClickSignUpBtn() {
        // Name, phone and password are required. Email is optional, but when given it must pass
        // CommonUtils.isEmailValid or the method returns before building the model.
        if (!CommonUtils.isNullOrEmpty(mEtSignUpName.getText().toString()) &&
                !CommonUtils.isNullOrEmpty(mEtSignUpPhone.getText().toString()) &&
                !CommonUtils.isNullOrEmpty(mEtSignUpPassword.getTextContent())) {
            if (!CommonUtils.isNullOrEmpty(mEtSignUpEmail.getText().toString())) {
                if (!CommonUtils.isEmailValid(mEtSignUpEmail.getText().toString())) {
                    showErrorMessage(getResources().getString(R.string.signup_request_email_error));
                    return;
                }
            }

            accLoginType = NORMAL_LOGIN_TYPE;
            mUserRegisterModel = new UserRegisterModel();
            // The phone number serves as both the user name and the phone. The password is stored
            // already hashed, so the later login sends the hash unchanged.
            mUserRegisterModel.setUserName(mEtSignUpPhone.getText().toString());
            mUserRegisterModel.setPassword(TextUtility.getMd5(mEtSignUpPassword.getTextContent()));
            mUserRegisterModel.setPhone(mEtSignUpPhone.getText().toString());
            mUserRegisterModel.setFullName(mEtSignUpName.getText().toString());
            mUserRegisterModel.setEmail(mEtSignUpEmail.getText().toString());
            mUserRegisterModel.setSex(mSex);
            // The birthdate is taken from the label's text, not from the birthDate field. The two
            // only differ until a date has been picked or filled in.
            mUserRegisterModel.setBirthdate(mTvSignUpBirthday.getText().toString());
            // Acc "0" marks a normal account. The Facebook path sets "1".
            mUserRegisterModel.setAcc("0");

            if (AppConst.IS_NEED_VERIFY_OTP) {
                showLoading();
                // checkRegister is checked first, with the phone as user name and the optional
                // email. Only if it succeeds is the user asked to confirm the number before an OTP
                // is sent. The loading indicator stays visible until sendPhoneNumber hides it.
                new Repository().checkRegister(mUserRegisterModel.getUserName(), "0", mUserRegisterModel.getEmail(), new ApiCallBack() {
                    @Override
                    public void onComplete(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            sendPhoneNumber(mUserRegisterModel.getPhone());
                        } else {
                            hideLoading();
                            showErrorMessage(apiResponse.getMessage());
                        }
                    }
                });
            } else {
                showLoading();
                new Repository().register2(mUserRegisterModel, new ApiCallBack() {
                    @Override
                    public void onComplete(ApiResponse apiResponse) {
                        hideLoading();
                        if (apiResponse.isSuccess()) {
                            String username = mUserRegisterModel.getUserName();
                            String password = mUserRegisterModel.getPassword();
                            // Logs in at once with the new credentials. "N" is the same value as
                            // NORMAL_LOGIN_TYPE. No loading indicator is shown during this second
                            // call.
                            new Repository().login(username, password, "N", PreferenceManager.getInstances().getDeviceToken(), new ApiCallBack() {
                                @Override
                                public void onComplete(ApiResponse apiResponse) {
                                    handleApiLoginResponse(apiResponse);
                                }
                            });
                        } else {
                            showErrorMessage(apiResponse.getMessage());
                        }
                    }
                });
            }
        } else {
            showErrorMessage(getResources().getString(R.string.signup_request_otp_error_null));
        }
    }

    @OnClick(R.id.tv_singup_birthday)
    protected void onClickTextBirthday() {
        // The picker opens on the last chosen or filled-in date. The chosen date is stored and
        // shown in dd/MM/yyyy form, the same form fillDataCustomer produces.
        DatePickerFragment dialog = DatePickerFragment.newInstance(birthDate);
        dialog.setDatePickerListener(new DatePickerFragment.DatePickerListener() {
            @Override
            public void onDateTimeSet(Date date) {
                Log.e("iii", DateUtil.convertDateToString(date, "dd/MM/yyyy"));
                birthDate = DateUtil.convertDateToString(date, "dd/MM/yyyy");
                mTvSignUpBirthday.setText(birthDate);
            }
        });
        dialog.show(getSupportFragmentManager(), getClass().getName());
    }

    @OnClick(R.id.tv_forget_password)
    protected void onClickForgetPassword() {
        startActivity(ForgetPasswordActivity.getStartIntent(this));
    }


    @OnClick(R.id.iv_close)
    protected void onClickClose() {
        onBackPressed();
    }

    @OnClick(R.id.iv_facebook)
    protected void onClickFBLogin() {
        // The login type has to be set before the Facebook flow starts, because
        // fbOnSuccessCallBack sends accLoginType later.
        accLoginType = FB_LOGIN_TYPE;
        mFacebookAppManager.callActionLogin();
    }

    private void initFacebookSDK() {
        mFacebookAppManager.initFacebookSDK();
        // The listener fires only after Facebook has returned the user's profile. Errors and
        // cancellations are not passed to this screen.
        mFacebookAppManager.setListener(new FacebookAppManager.IFacebookAppManager() {
            @Override
            public void onGetInfoSuccess(FbMeResponse data) {
                fbOnSuccessCallBack(data);
            }
        });
    }

    /**
     * Builds a register model from the Facebook profile. The Facebook id serves as user name,
     * getMd5 of an empty string as password, and Acc is "1". The name is also saved to preferences
     * before any server call.
     */
    private void fbOnSuccessCallBack(FbMeResponse fbMeResponse) {
        showLoading();
        if (!CommonUtils.isNullOrEmpty(fbMeResponse.getName())) {
            PreferenceManager.getInstances().setFullName(fbMeResponse.getName());
        }
        mUserRegisterModel = new UserRegisterModel();
        mUserRegisterModel.setUserName(fbMeResponse.getId());
        mUserRegisterModel.setPassword(TextUtility.getMd5(""));
        mUserRegisterModel.setAcc("1");
        mUserRegisterModel.setFullName(fbMeResponse.getName());
        mUserRegisterModel.setEmail(fbMeResponse.getEmail());

        // In OTP mode the account is first tried as a login. If that succeeds the normal login
        // handling runs. If it fails, the user is sent to SendPhoneNumberActivity with the
        // prepared model to add and verify a phone number.
        if (AppConst.IS_NEED_VERIFY_OTP) {
            new Repository().login(fbMeResponse.getId(), TextUtility.getMd5(""), accLoginType, PreferenceManager.getInstances().getDeviceToken(), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        handleApiLoginResponse(apiResponse);
                    } else {
                        startActivityForResult(SendPhoneNumberActivity.getStartIntent(SignInSignUpActivity.this, mUserRegisterModel, isFromMemberCard), REQUEST_CODE_FROM_OTP_SCREEN);
                    }
                }
            });
        } else {
            // Without OTP, the account is registered and then logged in with the same user name
            // and hashed password, using FB_LOGIN_TYPE.
            new Repository().register2(mUserRegisterModel, new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        String username = mUserRegisterModel.getUserName();
                        String password = mUserRegisterModel.getPassword();
                        new Repository().login(username, password, FB_LOGIN_TYPE, PreferenceManager.getInstances().getDeviceToken(), new ApiCallBack() {
                            @Override
                            public void onComplete(ApiResponse apiResponse) {
                                handleApiLoginResponse(apiResponse);
                            }
                        });
                    } else {
                        showErrorMessage(apiResponse.getMessage());
                    }
                }
            });
        }


    }

    /**
     * Every login path ends here. On success, checkVerify with the returned user id decides
     * between completing the login and asking for phone verification. A failed login response only
     * shows the server's message.
     */
    private void handleApiLoginResponse(ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            LoginResponse loginResponse = (LoginResponse) apiResponse.getData();
            LoginResponse.Data user = loginResponse.getData();
            // A successful response with no user data ends here without any message.
            if (user != null) {
                showLoading();
                new Repository().checkVerify(user.getId().toString(), new ApiCallBack() {
                    @Override
                    public void onComplete(ApiResponse apiResponse) {
                        hideLoading();
                        if (apiResponse.isSuccess()) {
                            CheckVerifyResponse checkVerifyResponse = (CheckVerifyResponse) apiResponse.getData();
                            if (checkVerifyResponse != null && checkVerifyResponse.getData() != null) {
                                // When the server allows the login, the user's id, name, password,
                                // avatar and full name are saved to preferences. Email and phone
                                // are saved only when present, so values already stored are not
                                // overwritten with null.
                                if (checkVerifyResponse.getData().getLogin()) {
                                    PreferenceManager.getInstances().setUserId(user.getId().toString());
                                    PreferenceManager.getInstances().setUserName(user.getUsername());
                                    PreferenceManager.getInstances().setPassword(user.getPassword());
                                    PreferenceManager.getInstances().setAvatar(user.getLinkImage());
                                    PreferenceManager.getInstances().setFullName(user.getFullName());
                                    if (user.getEmail() != null) {
                                        PreferenceManager.getInstances().setEmail(user.getEmail());
                                    }
                                    if (user.getPhone() != null) {
                                        PreferenceManager.getInstances().setPhone(user.getPhone());
                                    }
                                    String deviceToken = PreferenceManager.getInstances().getDeviceToken();
                                    String userId = PreferenceManager.getInstances().getUserId();
                                    // The device token is registered against the user id just
                                    // saved, so this has to run after setUserId.
                                    mViewModel.registerDevice(deviceToken, userId);
                                    setResult(RESULT_OK);
                                    finish();
                                    if (isFromMemberCard) {
                                        // The member card screen is started after finish(). It
                                        // opens as a new screen, not as a return to this one.
                                        startActivity(MemberCardActivity.getStartIntent(SignInSignUpActivity.this));
                                    }
                                } else {
                                    // When login is not yet allowed, the phone screen gets the
                                    // verification id and phone from checkVerify, not from the
                                    // login response. Its result comes back through
                                    // onActivityResult.
                                    if (user.getId() != null) {
                                        startActivityForResult(SendPhoneNumberActivity.getStartIntent(SignInSignUpActivity.this, false, checkVerifyResponse.getData().getId().toString(), user.getFullName(), checkVerifyResponse.getData().getPhone(), isFromMemberCard), REQUEST_CODE_FROM_OTP_SCREEN);
                                    }
                                }
                            } else {
                                // Shown when checkVerify succeeds but carries no data. If
                                // checkVerify itself fails, only the loading indicator is hidden.
                                showErrorMessage("Error check verify!!!");
                            }

                        }
                    }
                });
            }
        } else {
            showErrorMessage(apiResponse.getMessage());
        }
    }

    private void setupSignUpDes() {
        // Colours three fixed character ranges of the string resource, so it must be at least 41
        // characters long. Span ends are exclusive: for a 60-character string the spans cover
        // 0–23, 25–39 and 41–59, so characters 24 and 40 keep the default colour.
        SpannableString spannable = new SpannableString(getResources().getString(R.string.signup_des));
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_primary_text)), 0, 24, 0);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.md_red_500)), 25, 40, 0);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_primary_text)), 41, spannable.length(), 0);
        mTvSignUpDescription.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Asks the user to confirm the number in a dialog. Only the confirm action calls sendOTP. On
     * success it saves the returned otp id in the register model, then starts VerifyOtpActivity
     * with the full model.
     */
    private void sendPhoneNumber(String phoneNumber) {
        hideLoading();
        showDialogConfirm("", "Vui lòng xác nhận số điện thoại " + phoneNumber + " là đúng? Chúng tôi sẽ gửi mã xác thực tới số điện thoại này", "Xác Nhận", "Thay đổi", new CommonCallBack() {
            @Override
            public void onAction(Object obj) {
                showLoading();
                new Repository().sendOTP(phoneNumber, new ApiCallBack() {
                    @Override
                    public void onComplete(ApiResponse apiResponse) {
                        hideLoading();
                        if (apiResponse.isSuccess()) {
                            SendOTPResponse sendOTPResponse = (SendOTPResponse) apiResponse.getData();
                            mUserRegisterModel.setOtpId(sendOTPResponse.getData().getOtpId().toString());
                            startActivityForResult(VerifyOtpActivity.getStartIntent(SignInSignUpActivity.this, mUserRegisterModel), REQUEST_CODE_FROM_OTP_SCREEN);
                        } else {
                            showErrorMessage(apiResponse.getMessage());
                        }
                    }
                });
            }
        });

    }


    /**
     * Looks up an existing customer by the typed phone number. Whatever the result, it then moves
     * focus to the name field and shows the keyboard. The form is filled in only when the lookup
     * succeeds.
     */
    private void searchCustomerById(Editable text) {
        if (text != null) {
            showLoading();
            new Repository().searchCustomerByID(text.toString(), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    hideLoading();
                    mEtSignUpName.requestFocus();
                    SoftKeyboardUtil.showSoftKeyBoard(SignInSignUpActivity.this);
                    if (apiResponse.isSuccess()) {
                        SearchCustomerResponse response = (SearchCustomerResponse) apiResponse.getData();
                        fillDataCustomer(response);
                    }
                }
            });
        }
    }


    /**
     * Only non-empty fields from the response overwrite the form, so anything the server leaves
     * blank keeps what the user typed. The cursor is placed after the filled name.
     */
    private void fillDataCustomer(SearchCustomerResponse response) {
        if (response != null && response.getData() != null) {
            if (!CommonUtils.isNullOrEmpty(response.getData().getCustomerName())) {
                mEtSignUpName.setText(response.getData().getCustomerName());
                mEtSignUpName.setSelection(response.getData().getCustomerName().length());
            }

            if (!CommonUtils.isNullOrEmpty(response.getData().getEmail())) {
                mEtSignUpEmail.setText(response.getData().getEmail());
            }

            if (!CommonUtils.isNullOrEmpty(response.getData().getSexID())) {
                // SexID "M" checks male and sets mSex to 1. Any other non-empty value checks
                // female and sets mSex to 0. Both buttons are set by hand to keep mSex in line
                // with the radio group.
                if ("M".equals(response.getData().getSexID())) {
                    mRbMale.setChecked(true);
                    mRbFemale.setChecked(false);
                    mSex = 1;
                } else {
                    mRbMale.setChecked(false);
                    mRbFemale.setChecked(true);
                    mSex = 0;
                }

                // setButtonTintList exists only from API 21, so on older devices the buttons keep
                // their default tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mRbMale.setButtonTintList(getResources().getColorStateList(R.color.cb_background));//set the color tint list
                    mRbFemale.setButtonTintList(getResources().getColorStateList(R.color.cb_background));//set the color tint list
                }
            }

            if (!CommonUtils.isNullOrEmpty(response.getData().getBirthday())) {
                // Turns the server's yyyy-MM-dd'T'HH:mm:ss timestamp into the dd/MM/yyyy form that
                // the date picker and label use.
                birthDate = DateUtil.convertDateStringToAnotherFormat(response.getData().getBirthday(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
                mTvSignUpBirthday.setText(birthDate);
            }
        }
    }


    /**
     * Set to true when the phone field is clicked and back to false when its done action runs the
     * lookup.
     */
    private boolean isPhoneEtFocus = false;
}
