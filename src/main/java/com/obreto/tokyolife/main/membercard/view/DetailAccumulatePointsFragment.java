/*
 * Shows the loyalty-points rules page inside the member card screen by fetching HTML support
 * content and rendering it in a WebView. When the view is ready, it shows the host's loading
 * indicator and requests the content. On success it loads the HTML and hides the indicator once
 * the page finishes rendering. On failure it hides the indicator and shows the server message. The
 * back button pops the fragment and clears the host's flag that blocks opening a second copy.
 */
package com.obreto.tokyolife.main.membercard.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.DetailSupportResponse;

public class DetailAccumulatePointsFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores its string argument.
     */
    private static final String ARGS_LINK_DETAIL_POLICY_POINT="ARGS_LINK_DETAIL_POLICY_POINT";

    @BindView(R.id.wv_detail_policy_point)
    WebView mWebViewDetailPolicyPoint;
    @BindView(R.id.tool_bar_back)
    ImageView mIvBack;

    /**
     * Factory that packs the given string into the arguments bundle, so it survives fragment
     * re-creation.
     */
    public static DetailAccumulatePointsFragment newInstance(String linkAvatar) {
        DetailAccumulatePointsFragment fragment=new DetailAccumulatePointsFragment();
        Bundle args=new Bundle();
        args.putString(ARGS_LINK_DETAIL_POLICY_POINT,linkAvatar);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void initView(View view) {
        ButterKnife.bind(this,view);
    }

    @Override
    protected void onViewCreatedFinish() {
        mContainerActivity.showLoading();
        // The fixed argument "3" is passed as is. The callback touches views, so it assumes the
        // fragment is still attached when the response arrives.
        new Repository().getDetailSupportForRulePoint("3", new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                if(response.isSuccess()){
                    DetailSupportResponse detailSupportResponse=(DetailSupportResponse)response.getData();
                    // Any missing level (wrapper, data or content) falls through to the error
                    // branch instead of loading an empty page.
                    if(detailSupportResponse!=null&&detailSupportResponse.getData()!=null&&detailSupportResponse.getData().getSupportContent()!=null){
                        // A null base URL means the HTML string is rendered directly as UTF-8
                        // text.
                        mWebViewDetailPolicyPoint.loadDataWithBaseURL(null,detailSupportResponse.getData().getSupportContent(),"text/html", "utf-8", null);
                        mWebViewDetailPolicyPoint.setWebViewClient(new WebViewClient(){
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // The indicator stays up until the HTML has rendered, and only
                                // then is the WebView revealed.
                                mContainerActivity.hideLoading();
                                mWebViewDetailPolicyPoint.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Links tapped inside the content open in an external app through
                                // ACTION_VIEW. Returning true stops the WebView from navigating
                                // itself.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            }
                        });
                    }else{
                        mContainerActivity.hideLoading();
                        // A null response body yields an empty message rather than a
                        // NullPointerException.
                        mContainerActivity.showErrorMessage(detailSupportResponse!=null?detailSupportResponse.getMessage():"");
                    }

                }else{
                    mContainerActivity.hideLoading();
                    mContainerActivity.showErrorMessage(response.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickToolbarBack(){
        // The cast throws ClassCastException if the host is not a MemberCardActivity.
        mContainerActivity.onBackPressed();
        ((MemberCardActivity)mContainerActivity).setTouchDetailPolicyPoint(false);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_detail_accumulate_points;
    }

    @Override
    protected void initData() {

    }
}
