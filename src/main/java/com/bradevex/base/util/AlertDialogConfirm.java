/*
 * Static helpers that build and show modal AlertDialogs: confirm dialogs with two buttons, info
 * dialogs with one button, and a link prompt that opens a URL. The short overloads fill in default
 * titles and labels, either from string resources or fixed text, and then delegate to one of the
 * two full showDialogConfirm builders. Every dialog is made non-cancelable, so it closes only
 * through one of its buttons, and it is shown straight away.
 */
package com.bradevex.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.husvnu.base.R;

/**
 * AlertDialogConfirm: show confirm dialog
 */
public class AlertDialogConfirm {

    /**
     * The prompt uses the app name as its title and the resource labels for its buttons, then
     * hands the view intent to the system when the action button is tapped.
     */
    public static void showGoToLinkConfirm(final Context context, String message, final String link) {
        // open the link when confirmed
        showDialogConfirm(context, message, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uri.parse accepts any string, so a malformed link is only rejected later when
                // the activity is resolved.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(browserIntent);
            }
        });
    }

    public static void showDialogConfirm(final Context context, String message, DialogInterface.OnClickListener listener) {
        // The title comes from app_name and both labels come from string resources, unlike the
        // other overloads, which use fixed English labels.
        showDialogConfirm(context, context.getString(R.string.app_name), message, context.getString(R.string.dialog_btn_confirm), context.getString(R.string.dialog_btn_deny), listener);
    }

    public static void showDialogRetry(final Context context, String message, DialogInterface.OnClickListener listener) {
        // Routed through the overload at 106, the listener runs on the "OK" button and "Retry"
        // only closes the dialog.
        showDialogConfirm(context, context.getString(R.string.app_name), message, "OK", "Retry", listener);
    }

    public static void showDialogConfirm(final Context context, String title, String message, DialogInterface.OnClickListener listener) {
        showDialogConfirm(context, title, message, "OK", "Cancel", listener);
    }

    public static void showDialogConfirm
            (
                    final Context context,
                    String title,
                    String message,
                    DialogInterface.OnClickListener negativeListener,
                    DialogInterface.OnClickListener positiveListener) {
        // Both listeners are passed through unchanged, with "OK" as the positive label and
        // "Cancel" as the negative label.
        showDialogConfirm(context, title, message, "OK", "Cancel", negativeListener, positiveListener);
    }

    /**
     * The listener is attached to the button labelled positiveButtonText, which sits in the
     * negative slot. The button labelled negativeButtonText sits in the positive slot and only
     * dismisses, so callers must pass the action label first.
     */
    public static void showDialogConfirm
            (
                    final Context context,
                    String title,
                    String message,
                    String positiveButtonText,
                    String negativeButtonText,
                    DialogInterface.OnClickListener listener) {
        // the second button only dismisses the dialog
        AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(context, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(positiveButtonText, listener)
                .setPositiveButton(negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Non-cancelable means back presses and outside touches are ignored, so the user must tap
        // a button.
        dialogConfirm.setCancelable(false);
        dialogConfirm.create().show();
    }

    public static void showDialogConfirm
            (
                    final Context context,
                    String title,
                    String message,
                    String positiveButtonText,
                    String negativeButtonText,
                    DialogInterface.OnClickListener negativeListener,
                    DialogInterface.OnClickListener positiveListener) {

        // Unlike the overload above, this one uses the default dialog theme and wires each label
        // to its own listener in the usual slots.
        AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeButtonText, negativeListener)
                .setPositiveButton(positiveButtonText, positiveListener);

        // Set not cancelable
        dialogConfirm.setCancelable(false);

        // Show dialog
        dialogConfirm.create().show();
    }

    /**
     * Here the OK button only dismisses the dialog.
     */
    public static void showDialogInfo(final Context context, String message) {
        // Show dialog
        showDialogInfo(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public static void showDialogInfo(final Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton("OK", listener);
        dialogConfirm.setCancelable(false);
        dialogConfirm.create().show();
    }

    /**
     * The button label is a fixed escaped literal rather than "OK" or a resource string.
     */
    public static void showDialogInfo(final Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("\u0110\u1ed3ng \u00fd", listener);
        dialogConfirm.setCancelable(false);
        dialogConfirm.create().show();
    }

    /**
     * Single-button dialog with AppDialogTheme; the caller supplies the button label and the
     * listener.
     */
    public static void showMessageNetworking(Context context, String title, String message, String nativeMessage, DialogInterface.OnClickListener listener){
        AlertDialog.Builder dialogConfirm = new AlertDialog.Builder(context, R.style.AppDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(nativeMessage, listener);
        dialogConfirm.setCancelable(false);
        dialogConfirm.create().show();
    }
}
