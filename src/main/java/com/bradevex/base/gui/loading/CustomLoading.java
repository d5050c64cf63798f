/*
 * A progress dialog that has no title and cannot be cancelled, shown over the screen while work
 * runs. It keeps its own shown flag, which is set by show and cleared by dismiss, so callers can
 * query it through isDialogShown.
 */
package com.bradevex.base.gui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.husvnu.base.R;

public class CustomLoading extends DialogFragment {

    private ProgressBar mProgressBar;
    private boolean isDialogShown = false;

    /**
     * Create instances through this factory, because the dialog style and the non-cancelable
     * setting are applied here and not in the constructor.
     */
    public static CustomLoading newInstance() {
        CustomLoading customLoading = new CustomLoading();
        customLoading.setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog_ProgressExt);
        customLoading.setCancelable(false);
        return customLoading;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_dialog_ext, container);
        mProgressBar = view.findViewById(R.id.progress_bar);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        isDialogShown = true;
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss allowed means a late call, made after the host has saved its
        // state, does not throw IllegalStateException.
        super.dismissAllowingStateLoss();
        isDialogShown = false;
    }

    public boolean isDialogShown() {
        return isDialogShown;
    }
}
