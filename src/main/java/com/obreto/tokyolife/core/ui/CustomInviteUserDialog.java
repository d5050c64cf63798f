/*
 * Shows a dialog that asks the user for a phone number, with an optional title and message read
 * from the fragment arguments. onCreateDialog inflates the layout, binds its views and wires the
 * two buttons to the listener given through setIInviteUserDialogListener. The positive button
 * passes the typed text on, or asks the listener to show a warning when the field is empty. The
 * host can then clear the field or toggle the divider line, but only after onCreateDialog has
 * bound those views.
 */
package com.obreto.tokyolife.core.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;

public class CustomInviteUserDialog extends DialogFragment {

    /**
     * Keys under which newInstance stores, and onCreateDialog reads back, the title and message.
     */
    private static final String ARGS_INVITE_DIALOG_TITLE = "ARGS_INVITE_DIALOG_TITLE";
    private static final String ARGS_INVITE_DIALOG_MSG = "ARGS_INVITE_DIALOG_MSG";
    TextView tvTitle;
    TextView tvMessage;

    EditText etPhone;

    RelativeLayout btnPositive;

    RelativeLayout btnNegative;

    View line;

    private static Context mContext;

    String title;
    String msg;
    /**
     * Receives both button events; while it is null, taps on either button do nothing.
     */
    private IInviteUserDialogListener mIInviteUserDialogListener;


    /**
     * Title and message go into the arguments so they survive fragment recreation. The application
     * context goes into a static field, so the latest call sets it for every instance.
     */
    public static CustomInviteUserDialog newInstance(Context context, String title, String msg) {
        CustomInviteUserDialog dialog = new CustomInviteUserDialog();
        mContext = context.getApplicationContext();
        Bundle args = new Bundle();
        args.putString(ARGS_INVITE_DIALOG_TITLE, title);
        args.putString(ARGS_INVITE_DIALOG_MSG, msg);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // onStart runs after the dialog and its window exist, so the window can be stretched
            // to full width with its height fitted to the content; the transparent background lets
            // the layout's own shape show instead of the default frame.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow();
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(ARGS_INVITE_DIALOG_TITLE);
            msg = args.getString(ARGS_INVITE_DIALOG_MSG);
        }
        // The parent is null because the view becomes the dialog's content directly through
        // setContentView below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_invite_user_dialog, null);
        // With the back key ignored and setCancelable(false), neither the back key nor a touch
        // outside closes the dialog, so closing depends on how the host handles the button
        // callbacks.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                // back press is ignored
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvMessage = (TextView) view.findViewById(R.id.tv_msg);
        etPhone = (EditText) view.findViewById(R.id.et_user_invite);
        btnPositive = (RelativeLayout) view.findViewById(R.id.rl_positive);
        btnNegative = (RelativeLayout) view.findViewById(R.id.rl_negative);
        line = view.findViewById(R.id.line);

        // A non-empty title is shown upper-cased, so "invite friend" becomes "INVITE FRIEND"; a
        // null or empty title or message leaves the layout's default text.
        if (!CommonUtils.isNullOrEmpty(title))
            tvTitle.setText(title.toUpperCase());
        if (!CommonUtils.isNullOrEmpty(msg)) {
            tvMessage.setText(msg);
        }
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIInviteUserDialogListener != null) {
                    // The text is sent exactly as typed; an empty field goes to showWarning
                    // instead, and the dialog stays open either way.
                    if (etPhone.getText() == null || CommonUtils.isNullOrEmpty(etPhone.getText().toString())) {
                        mIInviteUserDialogListener.showWarning();
                    } else
                        mIInviteUserDialogListener.onClickPositive(etPhone.getText().toString());
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIInviteUserDialogListener != null) {
                    mIInviteUserDialogListener.onClickNegative();
                }
            }
        });
        return dialog;
    }

    /**
     * Depends on onCreateDialog having run, since etPhone is assigned there.
     */
    public void clearTextPhone() {
        etPhone.setText("");
    }

    /**
     * showLine and hideLine switch the divider between visible and GONE, so a hidden line takes no
     * space; like clearTextPhone, they need the views bound first.
     */
    public void showLine() {
        line.setVisibility(View.VISIBLE);
    }

    public void hideLine() {
        line.setVisibility(View.GONE);
    }

    public void setIInviteUserDialogListener(IInviteUserDialogListener l) {
        this.mIInviteUserDialogListener = l;
    }

    public interface IInviteUserDialogListener {
        void onClickPositive(String userInput);

        void showWarning();

        void onClickNegative();
    }
}
