/*
 * Hosts a web-based knife-throwing game in a WebView and lets the page ask for a Facebook share or
 * a back navigation through a JavaScript bridge named "app". The game id comes in the start
 * intent. The game URL is a constant followed by the stored user id. A successful share reports
 * the game id to the server through Repository.updateShare, shows the server's message and reloads
 * the game page. A cancelled or failed share only hides the loading indicator and shows a toast.
 * Facebook results reach the share callback only because onActivityResult forwards them to the
 * callback manager.
 */
package com.obreto.tokyolife.main.game.throwknife;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.component.CommonCallBack;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.util.CommonUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;

public class ThrowKnifeGameActivity extends BaseActivity {
    @BindView(R.id.wb_game)
    WebView mWebViewGame;

    /**
     * Stays 0 when the intent has no extras, because initData assigns it only when a bundle
     * exists; getInt also returns 0 if the key is missing.
     */
    private int gameId;
    CallbackManager callbackManager;
    ShareDialog shareDialog;

    private String urlPlayStore = "https://play.google.com/store/apps/details?id=com.obreto.tokyolife";
    private String urlAppStore = "https://apps.apple.com/vn/app/sample-shop/idAPP_STORE_ID?l=vi";

    private static final String KEY_GAME_ID = "KEY_GAME_ID";

    /**
     * The id placed here is read back by initData and later sent to the server after a successful
     * share.
     */
    public static Intent getStartIntent(Context c, int gameId) {
        Intent intent = new Intent(c, ThrowKnifeGameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_GAME_ID, gameId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // onSuccess leaves the loading indicator visible; updateShare hides it once the server
        // responds.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                updateShare();
            }

            @Override
            public void onCancel() {

                hideLoading();
                Toast.makeText(ThrowKnifeGameActivity.this, "Chia sẻ ứng dụng lên Facebook bị hủy !", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException exception) {
                hideLoading();
                Toast.makeText(ThrowKnifeGameActivity.this, exception.toString(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            gameId = bundle.getInt(KEY_GAME_ID);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_throw_knife_game;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        // The user id is appended directly to the constant, with no separator added here.
        String urlGame = AppConst.LINK_THROW_GAME + PreferenceManager.getInstances().getUserId();

        Log.e("iii", urlGame);
        mWebViewGame.setWebChromeClient(new WebChromeClient());
        // JavaScript must be on for the game page to run and for it to reach the "app" bridge
        // added on the next line.
        mWebViewGame.getSettings().setJavaScriptEnabled(true);
        mWebViewGame.addJavascriptInterface(new WebViewJavaScriptInterface(), "app");
        mWebViewGame.loadUrl(urlGame);
    }

    // Bridge exposed to the game page under the name "app"
    class WebViewJavaScriptInterface {
        /**
         * Bridge methods are invoked off the UI thread, so each one posts its work to the UI
         * thread before it touches dialogs or activity navigation.
         */
        @JavascriptInterface
        public void callbackShare(final String urlImage, final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareFbAction(urlImage, message);
                }
            });
        }

        @JavascriptInterface
        public void callbackBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Facebook SDK so that it can deliver onSuccess, onCancel or
        // onError to the callback registered in initView.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    public void onClickCloseGame() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Replaces the default exit transition with the left-to-right slide pair.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void shareFbAction(String shareImages, String shareMessage) {
        showLoading();
        // A null or empty image URL becomes an empty string, which is then parsed into an empty
        // Uri for the content URL.
        if (CommonUtils.isNullOrEmpty(shareImages)) {
            shareImages = "";
        }

        // The dialog opens only when the SDK reports that link content can be shown.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // The quote is the page's message followed by the two store links, each on its own
            // CRLF-separated line.
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareImages))
                    .setQuote(shareMessage+"\r\nIOS : "+urlAppStore + "\r\nAndroid : " +urlPlayStore)
                    .build();
            shareDialog.show(linkContent);
        }
    }

    private void updateShare() {
        Repository repository = new Repository();
        // Sends the game id as a string. Dismissing the message through the CommonCallBack reloads
        // the WebView.
        repository.updateShare(String.valueOf(gameId), new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                hideLoading();
                showMessage("", response.getMessage(), new CommonCallBack() {
                    @Override
                    public void onAction(Object object) {
                        mWebViewGame.reload();
                    }
                });
            }
        });
    }
}
