/*
 * Binds DetailNotificationActivity's annotated views and back-button click by id, and unbind
 * reverses the binding. The single-argument constructor uses the window's decor view as the lookup
 * root. Each required lookup throws if the id is missing or the view has the wrong type. unbind
 * clears the target's fields and the click listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.obreto.tokyolife.ztemp;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class DetailNotificationActivity_ViewBinding implements Unbinder {
    private DetailNotificationActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view7f090307;

    @UiThread
    public DetailNotificationActivity_ViewBinding(DetailNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailNotificationActivity_ViewBinding(final DetailNotificationActivity target, View source) {
        this.target = target;

        View view;
        target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_notification, "field 'mNotificationTitle'", TextView.class);
        target.mNotificationName = Utils.findRequiredViewAsType(source, R.id.tv_name_notification, "field 'mNotificationName'", TextView.class);
        target.mWebViewDetailNotification = Utils.findRequiredViewAsType(source, R.id.html_detail_notification, "field 'mWebViewDetailNotification'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
        view7f090307 = view;
        // DebouncingOnClickListener filters quick repeat taps, so onClickBack is not fired twice
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNotificationTitle = null;
        target.mNotificationName = null;
        target.mWebViewDetailNotification = null;

        view7f090307.setOnClickListener(null);
        view7f090307 = null;
    }
}
