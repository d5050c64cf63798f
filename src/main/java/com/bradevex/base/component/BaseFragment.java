/*
 * Gives every fragment of the app one setup path: the layout comes from the subclass's resource
 * id, and once the view exists the three abstract hooks run on it. The host activity is captured
 * on attach and kept in mContainerActivity for subclasses to use.
 */
package com.bradevex.base.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base for fragments hosted by a BaseActivity. onViewCreated calls initView, initData and
 * onViewCreatedFinish in that order.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached and usable from initView
     * onward.
     */
    protected BaseActivity mContainerActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a BaseActivity, so a wrong host
        // fails at attach rather than at first use.
        mContainerActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        onViewCreatedFinish();
    }

    /**
     * Must name a layout resource; inflate throws if the id is not one.
     */
    protected abstract int getLayoutResourceId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void onViewCreatedFinish();
}
