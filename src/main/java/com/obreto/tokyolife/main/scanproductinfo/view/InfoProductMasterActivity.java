/*
 * Hosts a single product-info fragment for one product code. getStartIntent packs the code into
 * the intent extras, and initData reads it back into productCode. onCreateFinish then hands it to
 * InfoProductFragment.newInstance inside info_product_frame, so initData must run before
 * onCreateFinish. Both the bound toolbar back view and the system back key simply finish the
 * activity.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;

public class InfoProductMasterActivity extends BaseActivity {
    private final static String KEY_PRODUCT_CODE = "KEY_PRODUCT_CODE";

    private InfoProductTabPagerAdapter adapter;
    private String productCode;

    /**
     * Builds the launch intent, storing the code under KEY_PRODUCT_CODE, the same key initData
     * reads.
     */
    public static Intent getStartIntent(Context context, String productCode) {
        Intent intent = new Intent(context, InfoProductMasterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_CODE, productCode);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_product_master;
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
        // Without extras, productCode stays null and the fragment is created with null.
        if (bundle != null) {
            this.productCode =  bundle.getString(KEY_PRODUCT_CODE);
        }
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        replaceFragment(R.id.info_product_frame, InfoProductFragment.newInstance(this.productCode), true, InfoProductFragment.INFO_PRODUCT_FRAGMENT_TAG);
    }

    @OnClick(R.id.tool_bar_back)
    protected void onBackBtnClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
