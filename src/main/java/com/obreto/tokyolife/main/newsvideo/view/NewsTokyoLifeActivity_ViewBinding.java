/*
 * Connects NewsTokyoLifeActivity's title and WebView fields to their layout views and wires the
 * toolbar back view to onClickBack; unbind clears them again. The back view is kept in
 * view7f090307 so its listener can be removed later.
 */
package com.obreto.tokyolife.main.newsvideo.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class NewsTokyoLifeActivity_ViewBinding implements Unbinder {
    private NewsTokyoLifeActivity target;

    private View view7f090307;

    @UiThread
    public NewsTokyoLifeActivity_ViewBinding(NewsTokyoLifeActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsTokyoLifeActivity_ViewBinding(final NewsTokyoLifeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name in its error if the id is missing or of
        // another type.
        target.mTvNameNews = Utils.findRequiredViewAsType(source, R.id.tv_name_news, "field 'mTvNameNews'", TextView.class);
        target.mWebViewNews = Utils.findRequiredViewAsType(source, R.id.html_news_tokyolife, "field 'mWebViewNews'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTokyoLifeActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the back listener drops the links between these views and the
        // activity.
        target.mTvNameNews = null;
        target.mWebViewNews = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
    }
}
