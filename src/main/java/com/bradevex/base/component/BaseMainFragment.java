/*
 * Main fragment that, once its view exists, sets its header title, then its header menu items,
 * then registers itself as the container activity's current main fragment.
 */
package com.bradevex.base.component;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseMainFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeaderBarTitle();
        initHeaderBarMenuItem();
        mContainerActivity.setCurrentMainFragment(this);
    }


    protected abstract void setHeaderBarTitle();

    protected abstract void initHeaderBarMenuItem();
}
