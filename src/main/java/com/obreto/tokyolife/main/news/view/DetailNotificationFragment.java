/*
 * Shows the detail of one notification, identified by an id in the fragment arguments: its title,
 * creation date, HTML body in a WebView and a hot marker. initView binds the views, takes the
 * NotificationViewModel from the hosting NotificationActivity and subscribes to the detail result.
 * initData then requests the detail with the id, the stored device token and the user id. Each
 * response hides the loading indicator and asks the view model for the notification count again.
 * It then fills the views, hides the title and body when the data is empty, or shows the API's
 * error message.
 */
package com.obreto.tokyolife.main.news.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.obreto.tokyolife.main.news.viewmodel.NotificationViewModel;

public class DetailNotificationFragment extends BaseFragment {

    public static final String DETAIL_NOTIFICATION_FRG_TAG = "DETAIL_NOTIFICATION_FRG_TAG";
    /**
     * Bundle key written by newInstance and read in initData.
     */
    public static final String ARGS_NOTIFICATION_ID = "ARGS_NOTIFICATION_ID";

    private RelativeLayout mRlHot;
    private ImageView mIvHot;
    private WebView mWebViewDetailNotification;
    private TextView mNotificationName;
    private TextView mNotificationDate;

    private String deviceToken;
    private NotificationViewModel mNotificationViewModel;
    private NotificationActivity notificationActivity;

    /**
     * Keeping the id in the arguments Bundle lets it survive the system recreating the fragment.
     */
    public static DetailNotificationFragment newInstance(int notificationId) {
        DetailNotificationFragment fragment = new DetailNotificationFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_NOTIFICATION_ID, notificationId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_detail_notification;
    }

    @Override
    protected void onViewCreatedFinish() {

    }

    @Override
    protected void initView(View v) {
        mRlHot = (RelativeLayout) v.findViewById(R.id.rl_hot);
        mIvHot = (ImageView) v.findViewById(R.id.iv_hot);
        mNotificationName = (TextView) v.findViewById(R.id.tv_name_notification);
        mNotificationDate = (TextView) v.findViewById(R.id.tv_date_notification);
        mWebViewDetailNotification = (WebView) v.findViewById(R.id.html_detail_notification);

        // The host must be a NotificationActivity or this cast throws; the fragment shares that
        // activity's view model.
        notificationActivity = (NotificationActivity) mContainerActivity;
        mNotificationViewModel = notificationActivity.getViewModel();

        obsGetDetailNotification();
    }

    @Override
    protected void initData() {
        // getArguments() is only set when the fragment is built through newInstance, and a missing
        // key yields 0.
        int notificationId = getArguments().getInt(ARGS_NOTIFICATION_ID);
        // Kept in a field because the observer reuses it for the count request.
        deviceToken = PreferenceManager.getInstances().getDeviceToken();
        String userId = PreferenceManager.getInstances().getUserId();
        // Uses mNotificationViewModel, which initView assigns, so initView has to have run first.
        mNotificationViewModel.getDetailNotification(notificationId, deviceToken, userId);
    }

    private void obsGetDetailNotification() {
        mNotificationViewModel.obsGetDetailNotification.observe(this, apiResponseResourse -> {
            mContainerActivity.hideLoading();
            mNotificationViewModel.getCountNotification(deviceToken, PreferenceManager.getInstances().getUserId());
            ApiResponse apiResponse = apiResponseResourse.getData();

            if (apiResponse.isSuccess()) {
                // The parsed detail is read from the view model, not from the response object.
                NotificationModel model = mNotificationViewModel.getDetailNotificationModel();
                setupDetailNotificationView(model);
            } else {
                mContainerActivity.hideLoading();
                // Empty data hides the title and body but leaves the date view as the layout
                // defines it.
                if (apiResponse.isEmptyData()) {
                    mNotificationName.setVisibility(View.GONE);
                    mWebViewDetailNotification.setVisibility(View.GONE);
                } else {//show API message error for un fix error code
                    mContainerActivity.showErrorMessage(apiResponse.getMessage());
                }
            }
        });
    }

    /**
     * Show notification detail UI
     *
     * @param model notificationModel
     */
    private void setupDetailNotificationView(NotificationModel model) {

        // notification name
        if (!CommonUtils.isNullOrEmpty(model.getNotiName())) {
            mNotificationName.setText(model.getNotiName());
        }

        // notification date
        if (!CommonUtils.isNullOrEmpty(model.getCreateDate())) {
            mNotificationDate.setText(model.getCreateDate());
        }

        // notification html content
        if (!CommonUtils.isNullOrEmpty(model.getNotiContent())) {
            // The HTML string is loaded directly as UTF-8 text/html, with a null base URL and a
            // null history URL.
            mWebViewDetailNotification.loadDataWithBaseURL(null, model.getNotiContent(), "text/html", "utf-8", null);
            mWebViewDetailNotification.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                    // open links from the content in an external app
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(urlNewString)));
                    return true;
                }


            });
        } else {
            mContainerActivity.hideLoading();
        }

        // Only non-hot notifications change here: the marker area takes the window background
        // colour and the icon is hidden, while hot ones keep the layout's own look.
        if(!model.isHot()){
            mRlHot.setBackground(ContextCompat.getDrawable(mContainerActivity, R.color.windowBackground));
            mIvHot.setVisibility(View.GONE);
        }
    }
}
