/*
 * Shared helpers for screen tests built on AppTestBase: click idles the main looper around a
 * click, text and html read what views show, and row waits until a list row is bound. alertMessage
 * takes the newest showing alert, reads it and closes it. Alerts are found by scanning
 * Robolectric's shown dialogs newest first.
 */
package com.obreto.tokyolife.main.store;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the store, scan, promotion, support and video/news screens. */
public abstract class InfoTestBase extends AppTestBase {

    /** Idles first: ButterKnife takes the next click only after the main looper ran. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        // Idling after the click runs whatever it posted before the test checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected static String html(WebView w) {
        // Null until the web view has received loadDataWithBaseURL; otherwise the data of the last
        // such load.
        return shadowOf(w).getLastLoadDataWithBaseURL() == null ? null : shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    protected static View row(RecyclerView list, int position) {
        // Needs more than position items, so position 2 needs at least 3. The list is then
        // scrolled so the holder is bound before its view is returned.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a showing alert, returns its message and closes it. */
    protected static String alertMessage() {
        waitUntil(() -> alert() != null);
        AlertDialog d = alert();
        String message = text(d.findViewById(android.R.id.message));
        // Dismissed so a later call does not return the same alert.
        d.dismiss();
        return message;
    }

    private static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; returns null when no alert is showing, which alertMessage waits out.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }
}
