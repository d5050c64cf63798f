/*
 * Shows how to play a game. It reads a game id and a flag from its arguments, fetches the guide
 * from the server, and renders the guide's HTML in a WebView. When the fragment is opened from the
 * lucky wheel and the guide has a name, that name becomes the host activity's guide type and
 * toolbar title. Links tapped in the page open outside the app.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GuideGameResponse;

import io.reactivex.disposables.Disposable;

public class TutorialLuckyWheelFragment extends BaseFragment {
    public static String TUTORIAL_FRAGMENT_TAG = "TUTORIAL_FRAGMENT_TAG";
    public static final String ARGS_GAME_ID = "ARGS_GAME_ID";
    /**
     * When true, the guide name is pushed to the host, which must then be a LuckyWheelActivity.
     */
    public static final String ARGS_IS_FROM_LUCKY_WHEEL = "ARGS_IS_FROM_LUCKY_WHEEL";

    private WebView mWebViewGuideGame;
    private TextView mTvTitleGuide;

    private int idGame;
    private boolean isFromLuckyWheel;
    private Disposable mDisposableGetGuideGame;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_tutorial_lucky_wheel;
    }

    public static TutorialLuckyWheelFragment newInstance(int idGame, boolean isFromLuckyWheel) {
        TutorialLuckyWheelFragment fragment = new TutorialLuckyWheelFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_GAME_ID, idGame);
        args.putBoolean(ARGS_IS_FROM_LUCKY_WHEEL, isFromLuckyWheel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mWebViewGuideGame = view.findViewById(R.id.html_guide_game);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Without arguments, idGame stays 0 and the flag stays false.
        if (args != null) {
            idGame = args.getInt(ARGS_GAME_ID);
            isFromLuckyWheel = args.getBoolean(ARGS_IS_FROM_LUCKY_WHEEL);
        }
    }

    @Override
    protected void onViewCreatedFinish() {
        mContainerActivity.showLoading();
        mDisposableGetGuideGame = new Repository().getGuideGame(idGame)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(guideGameResponseApiResponse -> {
                    // Loading is hidden as soon as the response arrives, before the page has
                    // rendered.
                    mContainerActivity.hideLoading();
                    if (guideGameResponseApiResponse.isSuccess()) {
                        GuideGameResponse response = guideGameResponseApiResponse.getData();
                        if (response != null && response.getData() != null) {
                            loadWebViewGuide(response.getData());
                        }
                    } else {
                        mContainerActivity.showErrorMessage(guideGameResponseApiResponse
                                .getMessage());
                    }
                    // Releases the subscription after its single response.
                    mDisposableGetGuideGame.dispose();
                });
    }

    private void loadWebViewGuide(GuideGameResponse.Data data) {
        // The cast happens only when the flag is true, so a host of another type works while the
        // flag is false.
        if (!CommonUtils.isNullOrEmpty(data.getSupportName()) && isFromLuckyWheel) {
            ((LuckyWheelActivity) mContainerActivity).setGuideType(data.getSupportName());
            ((LuckyWheelActivity) mContainerActivity).setTitleToolbar(data.getSupportName());
        }
        if (!CommonUtils.isNullOrEmpty(data.getSupportContent())) {
            String mimeType = "text/html";
            String encoding = "utf-8";
            // A null base URL and history URL; the guide string is rendered as UTF-8 HTML.
            mWebViewGuideGame.loadDataWithBaseURL(null, data.getSupportContent(), mimeType, encoding, null);

            // The client is set after loading starts; its onPageFinished hides loading again once
            // rendering ends.
            mWebViewGuideGame.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mContainerActivity.hideLoading();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is handed to an external ACTION_VIEW intent, and returning true
                    // keeps the WebView from loading it itself.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            });
        } else {
            // With empty guide content, nothing is loaded and only the loading indicator is
            // cleared.
            mContainerActivity.hideLoading();
        }
    }
}
