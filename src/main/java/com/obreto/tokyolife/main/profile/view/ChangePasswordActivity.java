/*
 * Lets the user change their password. It checks that all three fields are filled and that the two
 * new entries match, then sends the old and new passwords to the repository with the user id from
 * PreferenceManager. On success a message dialog is shown, and confirming it opens MainActivity.
 * On failure the server's message is shown. The request runs as an Rx subscription held in
 * mDisposableChangePwd, which is disposed after its one response.
 */
package com.obreto.tokyolife.main.profile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ChangePwdResponse;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.ui.PasswordEditText;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.home.view.MainActivity;

import io.reactivex.disposables.Disposable;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.et_pwd_old)
    PasswordEditText mEtPwdOld;
    @BindView(R.id.et_pwd_new)
    PasswordEditText mEtPwdNew;
    @BindView(R.id.et_pwd_new_confirm)
    PasswordEditText mEtPwdNewConfirm;

    /**
     * Set when a save starts and disposed inside its own subscriber once the response has been
     * handled.
     */
    private Disposable mDisposableChangePwd;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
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
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {

    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.rl_btn_save_pwd)
    protected void onClickConfirmNewPwd() {
        // Checks run in a fixed order: any empty field first, then a mismatch between the new
        // password and its confirmation. The old password is never compared with the new one.
        if (CommonUtils.isNullOrEmpty(mEtPwdOld.getTextContent())
                || CommonUtils.isNullOrEmpty(mEtPwdNew.getTextContent())
                || CommonUtils.isNullOrEmpty(mEtPwdNewConfirm.getTextContent())) {
            showErrorMessage("Yêu cầu nhập đầy đủ tất cả thông tin !");
        } else if (!mEtPwdNew.getTextContent().equals(mEtPwdNewConfirm.getTextContent())) {
            showErrorMessage("Xác nhận mật khẩu mới không trùng khớp !");
        } else {
            showLoading();
            // Both passwords go through TextUtility.getMd5 before sending, and the user id is read
            // from PreferenceManager at click time.
            mDisposableChangePwd = new Repository().changePwd(
                    TextUtility.getMd5(mEtPwdOld.getTextContent()),
                    TextUtility.getMd5(mEtPwdNew.getTextContent()),
                    PreferenceManager.getInstances().getUserId())
                    .compose(RxUtility.applyMainThreadSchedulers())
                    .subscribe(changePwdResponse -> {
                        // The loader is hidden before either the success dialog or the error
                        // message appears.
                        hideLoading();
                        if (changePwdResponse.isSuccess()) {
                            ((ChangePwdResponse) changePwdResponse.getData()).getData();
                            showMessage("Thông báo", "Đổi mật khẩu thành công!",
                                    new CommonCallBack() {
                                        @Override
                                        public void onAction(Object object) {
                                            // Only starts MainActivity. This activity is not
                                            // finished here.
                                            startActivity(
                                                    MainActivity.getStartIntent(
                                                            ChangePasswordActivity.this));
                                        }
                                    });
                        } else {
                            showErrorMessage(changePwdResponse.getMessage());
                        }
                        // Releases the subscription once the single response has been processed.
                        mDisposableChangePwd.dispose();
                    });
        }
    }
}
