/*
 * Shows one product info section: a title in a TextView and HTML content in a WebView.
 * getStartIntent puts both strings into the intent extras and initData reads them back.
 * onCreateFinish shows them, which needs the views bound in initView.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;

public class DetailInfoProductActivity extends BaseActivity {
    private static final String KEY_INFO_CONTENT = "KEY_INFO_CONTENT";
    private static final String KEY_INFO_TITLE = "KEY_INFO_TITLE";
    @BindView(R.id.html_info_product_content) WebView mWebViewContent;
    @BindView(R.id.tv_title_info_product) TextView mTvTitleInfoProduct;
    /**
     * Both strings stay empty when there are no extras at all; if a bundle lacks a key, getString
     * sets the field to null.
     */
    private String content = "";
    private String title = "";

    public static Intent getStartIntent(Context context, String title, String content){
        Intent intent = new Intent(context, DetailInfoProductActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_INFO_CONTENT, content);
        bundle.putString(KEY_INFO_TITLE, title);
        intent.putExtras(bundle);
        return intent;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_detail_info_product;
    }

    @Override public int getToolbarId() {
        return 0;
    }

    @Override protected void initToolbar() {

    }

    @Override protected void initView(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override protected void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            content = bundle.getString(KEY_INFO_CONTENT);
            title = bundle.getString(KEY_INFO_TITLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreateFinish(@Nullable Bundle saveInstanceState) {
        mTvTitleInfoProduct.setText(title);
        // The WebViewClient keeps link navigation inside this WebView rather than passing it to
        // another app. The WebChromeClient handles browser UI such as JavaScript dialogs.
        mWebViewContent.setWebViewClient(new WebViewClient());
        mWebViewContent.setWebChromeClient(new WebChromeClient());
        mWebViewContent.getSettings().setJavaScriptEnabled(true);
        mWebViewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The content is loaded as UTF-8 HTML. With a null base URL, relative links in it have no
        // page address to resolve against.
        mWebViewContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Back only closes this screen and returns to the caller.
     */
    @OnClick(R.id.tool_bar_back)
    protected void onBackBtnClick(){
        finish();
    }
}
