/*
 * Lets a user set a new password for a phone number passed in through the start intent.
 * getStartIntent stores the phone in the extras, initData reads it back into mPhone, and
 * ButterKnife binds the two password fields and the two click handlers. onChangePwd checks that
 * both fields are filled and equal, then sends the phone and TextUtility.getMd5 of the new
 * password through Repository.resetPassword. On success a confirm dialog closes the screen; on
 * failure the server's message is shown.
 */
package com.obreto.tokyolife.main.signinsignup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.obreto.tokyolife.core.ui.PasswordEditText;
import com.obreto.tokyolife.core.util.TextUtility;

public class ResetPwdActivity extends BaseActivity {
    /**
     * Extra key shared by getStartIntent and initData, so both always refer to the same entry.
     */
    private static final String KEY_PHONE = "KEY_PHONE";
    private String mPhone;
    @BindView(R.id.et_re_new_password)
    PasswordEditText mEtConfirmNewPwd;
    @BindView(R.id.et_new_password)
    PasswordEditText mEtNewPwd;



    public static Intent getStartIntent(Context context, String phone) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE, phone);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras mPhone stays null, and extras without a phone give the empty-string
            // default; either value goes unchanged to resetPassword.
            mPhone = bundle.getString(KEY_PHONE, "");
        }

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.rl_change_password)
    protected void onChangePwd() {
        // The checks run in order, so an empty field is reported before any mismatch: "abc" with
        // "" gives the missing-input message, not the mismatch one.
        if (CommonUtils.isNullOrEmpty(mEtNewPwd.getTextContent()) || CommonUtils.isNullOrEmpty(mEtConfirmNewPwd.getTextContent())) {
            showErrorMessage("Yêu cầu nhập đầy đủ tất cả thông tin !");
        } else if (!mEtNewPwd.getTextContent().equals(mEtConfirmNewPwd.getTextContent())) {
            showErrorMessage("Xác nhận mật khẩu mới không trùng khớp !");
        } else {
            showLoading();
            Repository repository = new Repository();
            // Only the value returned by getMd5 is sent; the confirm field is used just for the
            // equality check above.
            repository.resetPassword(mPhone, TextUtility.getMd5(mEtNewPwd.getTextContent()), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    // Loading is hidden before the outcome is checked, so it goes away on success
                    // and failure alike.
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        showDialogConfirm("", apiResponse.getData().getMessage(), "Đăng nhập", new CommonCallBack() {
                            @Override
                            public void onAction(Object object) {
                               // The dialog's single action closes this screen and returns to
                               // whichever screen started it.
                               finish();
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
