/*
 * Runs the launch screen. Once the views are bound, it saves the Android ID as the device id if
 * none is stored yet, then fetches a Firebase token, registers the device with it and asks the
 * server about the running app version. The version reply chooses one of two paths: a
 * forced-update screen, which shows the store button and stays here, or a splash banner followed
 * by MainActivity. On the splash path it also saves banner, popup and notification values into
 * PreferenceManager for later screens. Each step is started from the callback of the one before
 * it.
 */
package com.obreto.tokyolife.main.launch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.CheckVerifyResponse;
import com.obreto.tokyolife.core.api.model.CheckVersionResponse;
import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.core.firebase.AppFirebaseTokenHelper;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;

import io.reactivex.disposables.Disposable;

public class LaunchActivity extends BaseActivity {

    /**
     * Shared by the register and version calls; checkAccVerify builds its own Repository instead.
     */
    private Repository mRepository = new Repository();
    /**
     * Kept in fields so each subscriber can dispose its own subscription once its single response
     * arrives.
     */
    private Disposable mDisposableCheckVersion;
    private Disposable mDisposableRegisterDevice;

    @BindView(R.id.image_splash)
    ImageView mImageViewSplash;

    @BindView(R.id.rl_btn_update)
    RelativeLayout mRlBtnUpdate;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LaunchActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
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

        // Runs only while no device id is stored, so the Android ID is read once and reused on
        // later launches.
        if (CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getDeviceId())) {
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            PreferenceManager.getInstances().setDeviceId(android_id);
            Log.e("eee", "device id : " + android_id);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // Starts the chain token → registerDevice → checkVersion; it runs after initView, so the
        // views are already bound here.
        getTokenId();
    }

    @OnClick({R.id.rl_btn_update})
    protected void onClickUpdate() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            // The market: scheme opens the store app; if nothing handles it, startActivity throws
            // ActivityNotFoundException and the web page for the same package id is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }

    private void getTokenId() {
        AppFirebaseTokenHelper appFirebase = new AppFirebaseTokenHelper(new AppFirebaseTokenHelper.IAppFirebase() {
            @Override
            public void getTokenSuccess(String token) {
                // A null or empty token is not saved, but registerDevice still runs and decides
                // from the stored value.
                if (!CommonUtils.isNullOrEmpty(token)) {
                    PreferenceManager.getInstances().setDeviceToken(token);

                }
                registerDevice(token);
            }
        });
        appFirebase.getDeviceToke();
    }

    private void registerDevice(String token) {
        // This tests the stored token, not the argument, so a token saved on an earlier launch
        // lets the flow go on even when this callback gave none.
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getDeviceToken())) {
            mDisposableRegisterDevice = mRepository.registerDevice(token, PreferenceManager.getInstances().getUserId())
                    .compose(RxUtility.applyMainThreadSchedulers())
                    .subscribe(response -> {
                        // The registration result is not inspected; the subscriber only releases
                        // its subscription.
                        mDisposableRegisterDevice.dispose();
                    });
            // The version check starts at once, without waiting for the registration reply, so the
            // two requests run side by side.
            this.checkVersion();
        } else {
            // With no stored token, neither request is made and the screen stays on the error
            // message.
            this.showErrorMessage("Không lấy dược token của thiết bị !");
        }
    }


    private void checkVersion() {
        mDisposableCheckVersion = mRepository.checkVersion(getAppVersionName())
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    // When the response is not a success, only its message is shown and no
                    // navigation happens.
                    if (response.isSuccess()) {
                        CheckVersionResponse.Data data = ((CheckVersionResponse) response.getData()).getData();
                        // On a forced update, nothing is written to preferences and the home
                        // screen is never opened.
                        if (data.getForceUpdate()) {
                            this.showUpdateAppImage(data.getNewVersionImage());
                        } else {
                            this.showSplashImage(data.getTokyoLifeBanner());
                            // The popup image is cleared with null when the server sends none,
                            // whereas the login and menu banners and the notification id and type
                            // keep their old stored values when absent.
                            if (!CommonUtils.isNullOrEmpty(data.getPopupHome())) {
                                PreferenceManager.getInstances().setPopupGifImage(data.getPopupHome());
                            } else {
                                PreferenceManager.getInstances().setPopupGifImage(null);
                            }


                            if (!CommonUtils.isNullOrEmpty(data.getLoginBanner())) {
                                PreferenceManager.getInstances().setLoginBanner(data.getLoginBanner());
                            }

                            if (!CommonUtils.isNullOrEmpty(data.getMenuBanner())) {
                                PreferenceManager.getInstances().setMenuBanner(data.getMenuBanner());
                            }


                            if (data.getNotiId() != null) {
                                PreferenceManager.getInstances().setPopupNotiId(data.getNotiId());
                            }

                            if (data.getNotiType() != null) {
                                PreferenceManager.getInstances().setPopupNotiType(data.getNotiType());
                            }
                        }
                    } else {
                        this.showErrorMessage(response.getMessage());
                    }
                    // Reached after both branches, so the subscription is released whatever the
                    // outcome.
                    mDisposableCheckVersion.dispose();
                });
    }

    private String getAppVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Used only when the package lookup fails, so the request always carries some version
            // string.
            return AppConst.APP_VERSION;
        }
    }

    private void showSplashImage(String url) {
        mRlBtnUpdate.setVisibility(View.GONE);
        // An empty URL skips both the banner and the delay and goes straight to the home screen.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(this, url, mImageViewSplash, false);
            // The delay is 2000 * 2 = 4000 ms, during which the banner is shown before home opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoHomeScreen();
                }
            }, 2000 * 2);
        } else {
            this.gotoHomeScreen();
        }
    }

    private void showUpdateAppImage(String url) {
        // With an empty URL, neither the image nor the button is touched and no navigation
        // happens.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(this, url, mImageViewSplash, false);
            mRlBtnUpdate.setVisibility(View.VISIBLE);
        }
    }

    private void gotoHomeScreen() {
        this.startActivity(MainActivity.getStartIntent(this));
        // Finishing removes the launch screen, so Back from MainActivity does not return here.
        this.finish();
    }

    /**
     * With a stored user id, it asks the server. A login flag of false finishes the activity
     * without opening home. Any other outcome, including a failed call or missing data, opens
     * home. With no user id, home opens directly.
     */
    private void checkAccVerify() {
        if (!CommonUtils.isNullOrEmpty(PreferenceManager.getInstances().getUserId())) {
            Repository repository = new Repository();
            repository.checkVerify(PreferenceManager.getInstances().getUserId(), new ApiCallBack() {
                @Override
                public void onComplete(ApiResponse apiResponse) {
                    if (apiResponse.isSuccess()) {
                        CheckVerifyResponse response = (CheckVerifyResponse) apiResponse.getData();
                        if (response != null && response.getData() != null && !response.getData().getLogin()) {
                            finish();

                        } else {
                            gotoHomeScreen();
                        }
                    } else {
                        gotoHomeScreen();
                    }
                }
            });
        } else {
            gotoHomeScreen();
        }
    }
}
