/*
 * Shows checkout as a web page. The product data from the launch Intent and the stored branch and
 * terminal ids form a URL, which a JavaScript-enabled WebView loads after cookies are cleared. The
 * WebViewClient watches navigation: the app-redirect URL opens MainActivity and empties the cached
 * cart, and the success or failure pages also empty it. Certificate errors and the toolbar back
 * button both close the screen through onBackPressed.
 */
package com.obreto.tokyolife.main.cart.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.RetrofitManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;

public class CheckOutActivity extends BaseActivity {
    @BindView(R.id.html_check_out)
    WebView mWebViewCheckOut;

    /**
     * Written by getStartIntent and read by initData.
     */
    public static final String KEY_PRODUCT_DATA = "KEY_PRODUCT_DATA";
    /**
     * Stays empty if the Intent has no extras; if extras exist without this key, getString gives
     * null and the URL segment reads "null".
     */
    private String mProductData = "";

    public static Intent getStartIntent(Context context, String productData) {
        Intent intent = new Intent(context, CheckOutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_DATA, productData);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the WebView and the back-button click through CheckOutActivity_ViewBinding;
        // onCreateFinish needs the WebView already bound.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductData = bundle.getString(KEY_PRODUCT_DATA);
        }

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

        // Segments are appended unescaped: product data abc, branch 5 and terminal 7 give
        // BASE_URL_V1 followed by
        // appcreatequotes/index/index/productData/abc/branch_id/5/terminal_id/7.
        String linkCheckout = RetrofitManager.BASE_URL_V1 + "appcreatequotes/index/index/productData/" + mProductData + "/branch_id/" + PreferenceManager.getInstances().getUserBranchId() + "/terminal_id/" + PreferenceManager.getInstances().getBranchTerminalId();
        Log.e("uuu", "link : " + linkCheckout);
        mWebViewCheckOut.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Pages with an invalid certificate are never loaded
                handler.cancel();
                // Closes the activity by the same path as the toolbar back button.
                onClickBack();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("iii", "shouldOverrideUrlLoading : " + url);
                // Returning false still lets the WebView load the redirect URL, and this activity
                // is not finished here.
                if (url.startsWith(RetrofitManager.BASE_URL_V1 + "?app-redirect-checkout")) {
                    startActivity(MainActivity.getStartIntent(CheckOutActivity.this));
                    PreferenceManager.getInstances().clearProductCartCache();
                    return false;
                }
                // Both outcome pages clear the cached cart while the page itself still loads.
                if (url.contains("checkout/onepage/success") || url.contains("checkout/onepage/failure")) {
                    Log.e("iii", "clear product cache");
                    PreferenceManager.getInstances().clearProductCartCache();
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Called on API 24 and above; it repeats the String overload's checks, so each API
            // level behaves the same.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("iii", request.getUrl().toString());
                if (request.getUrl().toString().startsWith(RetrofitManager.BASE_URL_V1 + "?app-redirect-checkout")) {
                    startActivity(MainActivity.getStartIntent(CheckOutActivity.this));
                    PreferenceManager.getInstances().clearProductCartCache();
                    return false;
                }
                if (request.getUrl().toString().contains("checkout/onepage/success") || request.getUrl().toString().contains("checkout/onepage/failure")) {
                    Log.e("iii", "clear product cache");
                    PreferenceManager.getInstances().clearProductCartCache();
                    return false;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebViewCheckOut.getSettings().setJavaScriptEnabled(true);
        mWebViewCheckOut.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Called before loadUrl so cookies from earlier WebView sessions are removed.
        clearCookies();
        mWebViewCheckOut.loadUrl(linkCheckout);

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so back never steps through the WebView's history.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_out;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    /**
     * Bound to the toolbar back view and also called on certificate errors.
     */
    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @SuppressWarnings("deprecation")
    private void clearCookies() {
        // API 22 and above use the asynchronous removeAllCookies with no callback, then flush to
        // persist the change; older versions wrap the removal in CookieSyncManager start, stop and
        // sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Opens MainActivity and clears the cached cart, then hands the URL to whichever app handles
     * ACTION_VIEW for it.
     */
    private void startZaloPay(String url) {
        startActivity(MainActivity.getStartIntent(CheckOutActivity.this));
        PreferenceManager.getInstances().clearProductCartCache();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

}
