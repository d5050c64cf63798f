/*
 * Shows one notification's title, name and HTML body. getStartIntent packs the id and title into
 * extras, and initData reads them. initView sets up the view model, binds views with ButterKnife
 * and starts observing the detail result. onCreateFinish uses all of these: it sets the title,
 * shows loading and requests the detail with the stored device token, so both init methods must
 * run before it. The observer then fills the views, hides them on empty data or shows the error
 * message.
 */
package com.obreto.tokyolife.ztemp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.obreto.tokyolife.main.news.viewmodel.NotificationViewModel;

public class DetailNotificationActivity extends BaseActivity {
    @BindView(R.id.tv_name_notification)
    TextView mNotificationName;

    @BindView(R.id.tv_title_notification)
    TextView mNotificationTitle;

    @BindView(R.id.html_detail_notification)
    WebView mWebViewDetailNotification;
    private NotificationViewModel mViewModel;

    /**
     * Extra keys shared by getStartIntent and initData.
     */
    private static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    private static final String KEY_NOTIFICATION_TITLE = "KEY_NOTIFICATION_TITLE";

    private int mNotiId;
    private String mNotiTitle;


    public static Intent getStartIntent(Context context, int notiID, String notiTitle) {
        Intent starter = new Intent(context, DetailNotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NOTIFICATION_ID, notiID);
        bundle.putString(KEY_NOTIFICATION_TITLE, notiTitle);
        starter.putExtras(bundle);
        return starter;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        ButterKnife.bind(this);
        obsGetDetailNotification();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing id extra falls back to 0, and that 0 is still sent in the request.
        mNotiId = intent.getIntExtra(KEY_NOTIFICATION_ID, 0);
        mNotiTitle = intent.getStringExtra(KEY_NOTIFICATION_TITLE);

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        if (mNotiTitle != null) mNotificationTitle.setText(mNotiTitle);
        String deviceToken = PreferenceManager.getInstances().getDeviceToken();
        showLoading();
        mViewModel.getDetailNotification(mNotiId, deviceToken, null);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    private void obsGetDetailNotification() {
        // Each emission is resolved through ApiResponse: success binds the view model's stored
        // detail model, empty data hides the name and body, and anything else shows the message;
        // hideLoading runs in every branch.
        mViewModel.obsGetDetailNotification.observe(this, response -> {
            ApiResponse apiResponse = response.getData();
            if (apiResponse.isSuccess()) {
                setupDetailNotificationView(mViewModel.getDetailNotificationModel());
            } else if (apiResponse.isEmptyData()) {
                mNotificationName.setVisibility(View.GONE);
                mWebViewDetailNotification.setVisibility(View.GONE);
            } else {
                showErrorMessage(apiResponse.getMessage());
            }
            hideLoading();
        });
    }

    private void setupDetailNotificationView(NotificationModel notificationModel) {
        // An empty name or content leaves the existing view as it is instead of clearing it.
        if (!CommonUtils.isNullOrEmpty(notificationModel.getNotiName())) {
            mNotificationName.setText(notificationModel.getNotiName());
        }
        if (!CommonUtils.isNullOrEmpty(notificationModel.getNotiContent())) {
            // The prepended style scales images to fit the WebView width with auto height; with no
            // base URL, relative links in the content have nothing to resolve against.
            mWebViewDetailNotification.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + notificationModel.getNotiContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_notification;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }
}
