/*
 * Gives BaseFragment the fragment_news layout and leaves every setup hook empty, so it adds no
 * behavior beyond choosing that layout.
 */
package com.obreto.tokyolife.main.trending.view;

import android.view.View;

import com.bradevex.base.component.BaseFragment;
import com.obreto.tokyolife.R;

public class NewsFragment extends BaseFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewCreatedFinish() {

    }
}
