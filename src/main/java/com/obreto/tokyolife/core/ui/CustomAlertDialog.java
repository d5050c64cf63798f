/*
 * Shows a full-screen alert from a custom layout with an optional title, a message and one or two
 * buttons, and it cannot be cancelled. newInstance packs the texts and the negative-button flag
 * into the fragment arguments. onCreateDialog reads them back, inflates the layout, fills the
 * views and wires both buttons to the listener. The listener lives only in a field, so it must be
 * set with setICustomDialogListener before a click matters, and clicks with no listener do
 * nothing. Nothing here dismisses the dialog, so the listener has to close it.
 */
package com.obreto.tokyolife.core.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;

public class CustomAlertDialog extends DialogFragment {

    private static final String ARGS_CUSTOM_DIALOG_TITLE = "ARGS_CUSTOM_DIALOG_TITLE";
    private static final String ARGS_CUSTOM_DIALOG_CONTENT = "ARGS_CUSTOM_DIALOG_CONTENT";
    private static final String ARGS_CUSTOM_DIALOG_POSITIVE = "ARGS_CUSTOM_DIALOG_POSITIVE";
    private static final String ARGS_CUSTOM_DIALOG_NEGATIVE = "ARGS_CUSTOM_DIALOG_NEGATIVE";
    private static final String ARGS_CUSTOM_DIALOG_IS_SHOW_NEGATIVE = "ARGS_CUSTOM_DIALOG_IS_SHOW_NEGATIVE";

    /**
     * View references are assigned in onCreateDialog and stay null until the dialog has been
     * created.
     */
    TextView tvTitle;
    TextView tvContent;
    TextView tvBtnPositive;
    TextView tvBtnNegative;
    RelativeLayout btnPositive;
    RelativeLayout btnNegative;
    View viewPositive;

    /**
     * These defaults apply only when there are no arguments: mTitle stays null, so the title is
     * hidden. When arguments exist, each string is overwritten, and a null passed to newInstance
     * comes back as null.
     */
    private String mTitle;
    private boolean isShowNegativeBtn = true;
    private String mContent = "";
    private String mNegativeBtnTitle = "";
    private String mPositiveBtnTitle = "";

    private ICustomDialogListener mICustomDialogListener;

    /**
     * Values go into the arguments Bundle rather than fields, so they survive the fragment being
     * recreated, which the listener does not.
     */
    public static CustomAlertDialog newInstance(String title, String content, String positive, String negative, boolean isShowNegative) {
        CustomAlertDialog fragment = new CustomAlertDialog();
        Bundle args = new Bundle();

        args.putString(ARGS_CUSTOM_DIALOG_TITLE, title);
        args.putString(ARGS_CUSTOM_DIALOG_CONTENT, content);
        args.putString(ARGS_CUSTOM_DIALOG_POSITIVE, positive);
        args.putString(ARGS_CUSTOM_DIALOG_NEGATIVE, negative);
        args.putBoolean(ARGS_CUSTOM_DIALOG_IS_SHOW_NEGATIVE, isShowNegative);

        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments the negative button stays visible, and both buttons get the empty
        // default titles.
        Bundle args = getArguments();
        if (args != null){
            mTitle = args.getString(ARGS_CUSTOM_DIALOG_TITLE);
            mContent = args.getString(ARGS_CUSTOM_DIALOG_CONTENT);
            mPositiveBtnTitle = args.getString(ARGS_CUSTOM_DIALOG_POSITIVE);
            mNegativeBtnTitle = args.getString(ARGS_CUSTOM_DIALOG_NEGATIVE);
            isShowNegativeBtn = args.getBoolean(ARGS_CUSTOM_DIALOG_IS_SHOW_NEGATIVE);
        }

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);

        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                // Back press is ignored so the user must choose a button
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is made transparent and stretched to the whole screen, so only the inflated
        // layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Together with the empty onBackPressed override, this leaves the user only the two
        // buttons to leave the dialog: outside touches and Back do nothing.
        dialog.setCancelable(false);

        dialog.setContentView(dialogView);

        tvTitle = dialogView.findViewById(R.id.tv_title);
        tvContent = dialogView.findViewById(R.id.tv_content);
        tvBtnPositive = dialogView.findViewById(R.id.tv_positive);
        btnPositive = dialogView.findViewById(R.id.rl_positive);
        tvBtnNegative = dialogView.findViewById(R.id.tv_negative);
        btnNegative = dialogView.findViewById(R.id.rl_negative);
        viewPositive = dialogView.findViewById(R.id.line_positive);

        // The title is shown in upper case using the default locale, so "notice" becomes "NOTICE".
        // A null or empty title removes the view with GONE, so it takes no space.
        if (!CommonUtils.isNullOrEmpty(mTitle)){
            tvTitle.setText(mTitle.toUpperCase());
        }else {
            tvTitle.setVisibility(View.GONE);
        }

        // Empty content leaves whatever text the layout defines for tv_content.
        if (!CommonUtils.isNullOrEmpty(mContent)){
            tvContent.setText(mContent);
        }

        // The positive text is set in both branches. Hiding the negative button also hides
        // line_positive so no divider is left beside the single button.
        if (isShowNegativeBtn){
            tvBtnPositive.setText(mPositiveBtnTitle);
            tvBtnNegative.setText(mNegativeBtnTitle);
        }else {
            tvBtnPositive.setText(mPositiveBtnTitle);
            btnNegative.setVisibility(View.GONE);
            viewPositive.setVisibility(View.GONE);
        }

        // Neither click handler dismisses the dialog; it only forwards to the listener.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICustomDialogListener != null){
                    mICustomDialogListener.onClickPositive();
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mICustomDialogListener != null){
                    mICustomDialogListener.onClickNegative();
                }
            }
        });

        return dialog;
    }

    public void setICustomDialogListener(ICustomDialogListener listener) {
        this.mICustomDialogListener = listener;
    }

    public interface ICustomDialogListener {
        void onClickPositive();

        void onClickNegative();
    }
}
