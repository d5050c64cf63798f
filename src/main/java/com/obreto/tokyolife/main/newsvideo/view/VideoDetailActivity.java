/*
 * Shows one product video by id. The id arrives in the launch intent; the screen fetches product
 * details through Repository, then plays the video, renders the HTML summary in a WebView and
 * fills a horizontal list of related products. onCreateFinish sends the request using the id
 * stored by initData, so initData has to have run first. The summary page reports its content
 * height through WebAppInterface into webViewHeight, which onShowMore later uses to expand the
 * summary container. onCollapse shrinks it back to a fixed height, and tapping a related item
 * opens another instance of this screen for that item's id.
 */
package com.obreto.tokyolife.main.newsvideo.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.ProductDetailResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.obreto.tokyolife.core.ui.VideoViewCustom;
import com.obreto.tokyolife.main.trending.model.ProductSectionModel;
import com.obreto.tokyolife.main.trending.view.SectionVideoAdapter;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VideoDetailActivity extends BaseActivity {

    /**
     * getStartIntent stores the video id under this key and initData reads it back, so both must
     * use this exact key.
     */
    private static final String KEY_VIDEO_ID = "KEY_VIDEO_ID";

    Uri uri;

    @BindView(R.id.video_view)
    VideoViewCustom mVideoView;

    @BindView(R.id.video_view_layer)
    View mVideoViewLayer;

    @BindView(R.id.tv_title_name_video)
    TextView mTvNameVideo;

    @BindView(R.id.html_summary_video)
    WebView mWebViewSummaryVideo;

    @BindView(R.id.rl_summary)
    View mWebViewContainer;

    @BindView(R.id.list_related_video)
    RecyclerView mListVideoRelated;

    MediaController mediacontroller;

    @BindView(R.id.group_show_more)
    RelativeLayout mGroupShowMore;

    @BindView(R.id.group_collapse)
    RelativeLayout mGroupCollapse;

    private String mVideoId;
    private SectionVideoAdapter mSectionVideoAdapter;
    private Disposable mDisposableGetDetailVideo;

    /**
     * Pixel height of the summary content as reported by the page script. It stays 0 until that
     * script has run, so expanding earlier gives only heightCollapseView.
     */
    private int webViewHeight = 0;
    /**
     * 36dp converted to pixels. It is added to webViewHeight when the summary is expanded.
     */
    private int heightCollapseView;

    /**
     * Backing list shared with mSectionVideoAdapter. It is changed in place and the adapter is
     * notified, so it must never be swapped for a new list object.
     */
    private ArrayList<ProductSectionModel> mListRelatedProducts = new ArrayList<>();

    private ProductModel mProductModel;

    /**
     * Related-item clicks reuse this to open the same screen for another id.
     */
    public static Intent getStartIntent(Context context, String videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_ID, videoId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        heightCollapseView = GUIUtilAndroid.getPixcelFromDip(this, 36);

        final int screenWidth = GUIUtilAndroid.getScreenSize(this).x;
        // The player area uses a 16:9 ratio of the screen width. For a width of 1080 px, integer
        // division gives 1080*9/16 = 607.
        final int screenHeight = screenWidth * 9 / 16;

        GUIUtilAndroid.setHeight(this, mVideoViewLayer, screenHeight);

        // This has to run before any response arrives, because the response handler calls
        // notifyDataSetChanged on the adapter created here.
        setupListVideoRelated();
    }

    @Override
    protected void initData(Bundle extras) {
        // The extras parameter is ignored and the id is read from getIntent. With no extras,
        // mVideoId stays null and is sent to the request as is.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            mVideoId = bundle.getString(KEY_VIDEO_ID);
        }
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The loading indicator stays up until the response callback calls hideLoading.
        showLoading();
        getDetailVideo(mVideoId);
    }

    @OnClick(R.id.rl_show_more)
    protected void onShowMore() {
        Log.e("iii", "Webview height: " + webViewHeight);
        // Expands the container to the reported content height plus the 36dp collapse margin, then
        // swaps which toggle group is visible.
        GUIUtilAndroid.setHeight(this, mWebViewContainer, webViewHeight + heightCollapseView);
        mGroupShowMore.setVisibility(View.GONE);
        mGroupCollapse.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_collapse)
    protected void onCollapse() {
        // The collapsed summary uses a fixed height of 190dp, whatever the content height.
        final int collapseHeight = GUIUtilAndroid.getPixcelFromDip(this, 190);
        GUIUtilAndroid.setHeight(this, mWebViewContainer, collapseHeight);

        mGroupShowMore.setVisibility(View.VISIBLE);
        mGroupCollapse.setVisibility(View.GONE);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The toolbar back button and the system back key both end here and finish with the same
        // slide animation pair.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void getDetailVideo(final String videoId) {
        // The result is delivered on the main thread through the scheduler transformer, so the
        // callback can update views directly.
        mDisposableGetDetailVideo = new Repository().getDetailProduct(videoId)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe((response) -> {
                    hideLoading();
                    if (response.isSuccess()) {
                        if (response.getRawData() != null) {
                            // rawData is turned back into JSON text with toString and parsed again
                            // as ProductDetailResponse.
                            ProductDetailResponse productDetailResponse
                                    = new Gson().fromJson(
                                            response.getRawData().toString(),
                                            ProductDetailResponse.class);
                            if(productDetailResponse.getData() != null) {
                                setupVideoView(productDetailResponse.getData());

                                // The related list is replaced only when the response holds at
                                // least one item. A missing or empty list leaves the current items
                                // shown.
                                if(productDetailResponse.getData().getListProductRelated() != null && productDetailResponse.getData().getListProductRelated().size() > 0) {
                                    mListRelatedProducts.clear();

                                    // Each ProductModel is wrapped as a section model first, so
                                    // the shared list changes in a single clear and addAll.
                                    ArrayList<ProductSectionModel> mTemp = new ArrayList();

                                    for(ProductModel model : productDetailResponse.getData().getListProductRelated()) {
                                        mTemp.add(ProductSectionModel.createProductSectionModel(model));
                                    }

                                    mListRelatedProducts.addAll(mTemp);

                                    mSectionVideoAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showErrorMessage(productDetailResponse.getMessage());
                            }

                        }
                    } else {
                        showErrorMessage(response.getMessage());
                    }

                    // Releases the subscription once the response has been handled.
                    mDisposableGetDetailVideo.dispose();
                });
    }

    private void setupListVideoRelated() {
        mSectionVideoAdapter = new SectionVideoAdapter(this, mListRelatedProducts);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mListVideoRelated.setNestedScrollingEnabled(false);
        mListVideoRelated.setLayoutManager(linearLayoutManager);
        mListVideoRelated.setAdapter(mSectionVideoAdapter);
        // Each tap stacks a new instance of this screen for the tapped item's id on top of the
        // current one.
        mSectionVideoAdapter.setISectionVideoAdapterListener(new SectionVideoAdapter.ISectionVideoAdapterListener() {
            @Override
            public void onClick(ProductSectionModel model) {
                startActivityWithAnimation(getStartIntent(
                        VideoDetailActivity.this,
                        model.getId()),
                        R.anim.enter_from_right,
                        R.anim.exit_to_right);
            }
        });
    }

    /**
     * Only the passed model is used; the field with the same name is not assigned here.
     */
    private void setupVideoView(ProductModel mProductModel) {
        if(!CommonUtils.isNullOrEmpty(mProductModel.getName())) {
            mTvNameVideo.setText(mProductModel.getName());
        }

        if(!CommonUtils.isNullOrEmpty(mProductModel.getSummary())) {
            loadWebView(mProductModel.getSummary());
        } else {
            // With no summary, the show-more control is hidden because there is nothing to expand.
            mGroupShowMore.setVisibility(View.GONE);
        }

        // Without a link no player is set up, but the title and summary set above stay visible.
        if(CommonUtils.isNullOrEmpty(mProductModel.getImgLink())){
            return;
        }

        try {
            // The image link is what gets played as the video URI.
            final String urlVideo = mProductModel.getImgLink();

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            final int screenWidth = GUIUtilAndroid.getScreenSize(this).x;
            final int screenHeight = screenWidth * 9 / 16;

            // Uses the same 16:9 size that initView gave the player layer.
            mVideoView.setDimensions(screenWidth, screenHeight);

            mediacontroller = new MediaController(this);
            // The playback controls are anchored to the layer view that covers the player.
            mediacontroller.setAnchorView(mVideoViewLayer);
            uri = Uri.parse(urlVideo);
            mVideoView.setMediaController(mediacontroller);
            mVideoView.setVideoURI(uri);
            mVideoView.requestFocus();
            mVideoView.start();
        }catch (Exception e) {
            e.printStackTrace();
            Log.e("iii", e.getMessage());
        }
    }

    private void loadWebView(String content) {
        // JavaScript is enabled so the height script in onPageFinished can run and call the bridge
        // registered under the name AndroidFunction.
        mWebViewSummaryVideo.getSettings().setJavaScriptEnabled(true);
        mWebViewSummaryVideo.addJavascriptInterface(new WebAppInterface(), "AndroidFunction");
        mWebViewSummaryVideo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("iii", "Run JS function");
                // The script takes the largest of the body and documentElement scroll, offset and
                // client heights and passes it to WebAppInterface.resize.
                mWebViewSummaryVideo.evaluateJavascript("var D = document;" +
                        "var height = Math.max(\n" +
                        "        D.body.scrollHeight, D.documentElement.scrollHeight,\n" +
                        "        D.body.offsetHeight, D.documentElement.offsetHeight,\n" +
                        "        D.body.clientHeight, D.documentElement.clientHeight\n" +
                        "    ); AndroidFunction.resize(height)", null);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link navigation is handed to an external viewer through ACTION_VIEW.
                // Returning true keeps the WebView itself from loading the URL.
                Intent browseIntent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
                startActivity(browseIntent);
                return true;
            }
        });
        // The summary string is loaded directly as UTF-8 HTML with no base URL.
        mWebViewSummaryVideo.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    // Receives the rendered summary height reported by the page's script.
    class WebAppInterface {
        @JavascriptInterface
        public void resize(float height) {
            // Adds 32 to the reported CSS height before converting dp to pixels, so a report of
            // 400 becomes 432dp. Android calls JavascriptInterface methods off the main thread.
            webViewHeight = GUIUtilAndroid.getPixcelFromDip(VideoDetailActivity.this, height + 32);
        }
    }

}
