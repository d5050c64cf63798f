/*
 * Shows one news article, with its title in a TextView and its HTML body in a WebView.
 * getStartIntent stores the article id in the extras, initData reads it, and onCreateFinish shows
 * the loader and requests the detail from the repository. The response is parsed with Gson and
 * passed to loadView, which fills the title, loads the HTML and sends link taps to an outside
 * viewer. Both system back and the toolbar back button close the screen with the same slide
 * animation.
 */
package com.obreto.tokyolife.main.newsvideo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.DetailSupportResponse;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

public class NewsTokyoLifeActivity extends BaseActivity {

    /**
     * Extra key used by both getStartIntent and initData.
     */
    private static final String KEY_CAT_NEWS_ID = "KEY_CAT_NEWS_ID";
    /**
     * Article id from the start intent; it stays null when the extras are absent and is then
     * passed to the request unchanged.
     */
    private String mNewsId;
    @BindView(R.id.tv_name_news)
    TextView mTvNameNews;
    @BindView(R.id.html_news_tokyolife)
    WebView mWebViewNews;
    /**
     * Detail subscription, disposed inside its own callback after its single response.
     */
    private Disposable mDisposableGetDetailNews;

    public static Intent getStartIntent(Context context, String newsId) {
        Intent intent = new Intent(context, NewsTokyoLifeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CAT_NEWS_ID, newsId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_tokyolife;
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
            mNewsId = bundle.getString(KEY_CAT_NEWS_ID);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        showLoading();
        getDetailNews(mNewsId);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour so both back paths close with the same animation
        // pair.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @OnClick({R.id.tool_bar_back})
    protected void onClickBack() {
        // Toolbar back goes through onBackPressed to share its animation.
        onBackPressed();
    }

    private void getDetailNews(String newsId) {
        // Loads the detail for newsId on the main thread; the loader is hidden first, so it
        // disappears on success and failure alike.
        mDisposableGetDetailNews = new Repository().getDetailSupport(newsId).compose(RxUtility.applyMainThreadSchedulers()).subscribe(apiResponse -> {
            hideLoading();
            if (apiResponse.isSuccess()) {
                if (apiResponse.getRawData() != null) {
                    // Here getRawData is handed straight to Gson without converting it to a
                    // string.
                    DetailSupportResponse detailSupportResponse = new Gson().fromJson(apiResponse.getRawData(), DetailSupportResponse.class);
                    // A parsed response without data shows the message it carries instead of the
                    // article.
                    if (detailSupportResponse.getData() != null) {
                        loadView(detailSupportResponse.getData());
                    } else {
                        showErrorMessage(detailSupportResponse.getMessage());
                    }
                }
            } else {
                showErrorMessage(apiResponse.getMessage());
            }
            mDisposableGetDetailNews.dispose();
        });
    }

    private void loadView(DetailSupportResponse.Data data) {
        // An empty name leaves the title view with its layout text.
        if (!CommonUtils.isNullOrEmpty(data.getSupportName())) {
            mTvNameNews.setText(data.getSupportName());
        }

        // The HTML string is loaded as text/html in UTF-8, with no base URL and no history URL.
        mWebViewNews.loadDataWithBaseURL(null, data.getSupportContent(), "text/html", "utf-8", null);
        // The client is set after the load call and handles the link navigations that follow.
        mWebViewNews.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Links in the article open outside the app
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL goes to whichever app handles ACTION_VIEW for it; returning true stops
                // the WebView from loading it itself.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
    }
}
