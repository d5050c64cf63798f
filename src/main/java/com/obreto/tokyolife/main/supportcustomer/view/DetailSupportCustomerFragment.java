/*
 * Shows one support topic's HTML content in a WebView. newInstance stores the topic id in the
 * arguments. initView takes the view model shared through SupportCustomerActivity and starts
 * observing it, and initData shows the loading indicator and asks the view model to fetch that id.
 * On a successful emission the HTML is loaded and the indicator hides once the page finishes; on
 * failure the indicator hides and the response message is shown.
 */
package com.obreto.tokyolife.main.supportcustomer.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.services.api.ApiResponse;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.supportcustomer.viewmodel.SupportCustomerViewModel;

public class DetailSupportCustomerFragment extends BaseFragment {
  public static final String DETAIL_SUPPORT_CUSTOMER_FRG_TAG = "DETAIL_SUPPORT_CUSTOMER_FRG_TAG";
  public static final String ARGS_SUPPORT_ID = "ARGS_SUPPORT_ID";

  private SupportCustomerViewModel mSupportCustomerViewModel;

  WebView mWebViewSupport;

  /**
   * Create the fragment through this method, because initData reads the id back from these
   * arguments.
   */
  public static DetailSupportCustomerFragment newInstance(int supportId) {

    Bundle args = new Bundle();
    args.putInt(ARGS_SUPPORT_ID, supportId);
    DetailSupportCustomerFragment fragment = new DetailSupportCustomerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_detail_support_customer;
  }

  @Override
  protected void initView(View view) {
    // The host must be SupportCustomerActivity, or this cast throws ClassCastException.
    mSupportCustomerViewModel = ((SupportCustomerActivity) mContainerActivity).getViewModel();
    mWebViewSupport = view.findViewById(R.id.html_detail_support);
    obsDetailSupport();
  }

  @Override
  protected void initData() {
    int supportId = getArguments().getInt(ARGS_SUPPORT_ID);
    mContainerActivity.showLoading();
    mSupportCustomerViewModel.getDetailSupport(String.valueOf(supportId));
  }

  @Override
  protected void onViewCreatedFinish() {

  }

  private void obsDetailSupport() {
    // A fresh LiveData per fragment, observed for its view: no earlier topic or fragment fires.
    mSupportCustomerViewModel.obsDetailSupport = new MutableLiveData<>();
    mSupportCustomerViewModel.obsDetailSupport.observe(getViewLifecycleOwner(), supportResponseData -> {

      ApiResponse response = supportResponseData.getData();

      if (response.isSuccess()) {
        // The HTML comes from the view model's stored detail response, not from the emitted value,
        // and it loads with a null base URL.
        mWebViewSupport.loadDataWithBaseURL(null, mSupportCustomerViewModel.getDetailSupportResponse().getSupportContent(), "text/html", "utf-8", null);
        mWebViewSupport.setWebViewClient(new WebViewClient() {

          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mContainerActivity.hideLoading();
            mWebViewSupport.setVisibility(View.VISIBLE);
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every tapped link goes to an outside app via ACTION_VIEW, and returning true stops
            // the WebView from loading it itself.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
          }

        });
      } else {
        mContainerActivity.hideLoading();
        mContainerActivity.showErrorMessage(response.getMessage());
      }

    });
  }
}
