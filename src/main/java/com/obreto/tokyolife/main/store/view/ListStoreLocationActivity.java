/*
 * Shows the store locations web page in an embedded WebView with JavaScript turned on. The WebView
 * field is bound by ButterKnife in initView and is configured and loaded in onCreateFinish, so the
 * binding must have run before that. Both the system back button and the toolbar arrow leave with
 * the same slide animations.
 */
package com.obreto.tokyolife.main.store.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;

public class ListStoreLocationActivity extends BaseActivity {

  @BindView(R.id.wb_list_store)
  WebView mWebViewListStore;

  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, ListStoreLocationActivity.class);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_list_store_location;
  }

  @Override
  public int getToolbarId() {
    return 0;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void initToolbar() {

  }

  @Override
  protected void onCreateFinish(Bundle savedInstanceState) {
    // A plain WebViewClient keeps navigations inside this WebView instead of handing them to a
    // browser app.
    mWebViewListStore.setWebViewClient(new WebViewClient());
    mWebViewListStore.setWebChromeClient(new WebChromeClient());
    mWebViewListStore.getSettings().setJavaScriptEnabled(true);
    mWebViewListStore.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    mWebViewListStore.loadUrl("https://retail.example/shops/app");
  }

  @Override
  public void onBackPressed() {
    finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
  }

  /**
   * Routes the toolbar arrow through onBackPressed so it uses the same exit animation.
   */
  @OnClick(R.id.tool_bar_back)
  protected void onClickBack() {
    onBackPressed();
  }
}
