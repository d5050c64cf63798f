/*
 * Shows an HTML description that was passed in through the start Intent inside a WebView.
 * getStartIntent stores the string under KEY_ENDOW_CONTENT, and initData reads it back under the
 * same key. onCreateFinish then prepends an image style rule and loads the result. onCreateFinish
 * needs the view bound in initView and mDescription set in initData to have happened first.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;

public class DetailEndowActivity extends BaseActivity {

    private static final String KEY_ENDOW_CONTENT = "KEY_ENDOW_CONTENT";

    @BindView(R.id.html_detail_endow)
    WebView mWebViewEndow;

    private String mDescription;

    public static Intent getStartIntent(Context context, String description) {

        Intent intent = new Intent(context, DetailEndowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ENDOW_CONTENT, description);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ButterKnife.bind(this);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();
        // With no extras, mDescription stays null and onCreateFinish loads nothing, so the WebView
        // stays blank.
        if (bundle != null) {

            mDescription = bundle.getString(KEY_ENDOW_CONTENT);
        }
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

        if (!CommonUtils.isNullOrEmpty(mDescription)) {
            // The style rule caps images at the WebView width, and height auto keeps each image's
            // aspect ratio when it is scaled down.
            String data = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + mDescription;
            mWebViewEndow.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed and applies the left_to_right and right_to_left animation
        // pair.
        this.finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        this.onBackPressed();
    }


    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_endow;
    }
}
