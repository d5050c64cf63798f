/*
 * Supplies the fragment_voucher layout with no view setup or data loading; every lifecycle hook
 * that BaseFragment asks for is left empty.
 */
package com.obreto.tokyolife.main.scanproductinfo.view;

import android.view.View;

import com.bradevex.base.component.BaseFragment;
import com.obreto.tokyolife.R;

public class VoucherFragment extends BaseFragment {
    /**
     * Takes no arguments, so no bundle is set on the fragment.
     */
    public static VoucherFragment newInstance() {
        VoucherFragment fragment = new VoucherFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initView(View viewParent) {

    }

    @Override
    protected void onViewCreatedFinish() {

    }

    @Override
    protected void initData() {

    }
}
