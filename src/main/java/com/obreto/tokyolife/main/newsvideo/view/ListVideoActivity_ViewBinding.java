/*
 * Connects ListVideoActivity's annotated fields and click handlers to views in its layout and
 * disconnects them again in unbind. The constructor looks up each id under the source view and
 * assigns the cast views to the activity's fields. It also attaches click listeners that call
 * buttonGoTopOnClick and onClickBack. The fab_top and tool_bar_back views are kept in view7f0900cb
 * and view7f090307 so unbind can remove their listeners.
 */
package com.obreto.tokyolife.main.newsvideo.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ListVideoActivity_ViewBinding implements Unbinder {
    private ListVideoActivity target;

    private View view7f0900cb;
    private View view7f090307;

    @UiThread
    public ListVideoActivity_ViewBinding(ListVideoActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListVideoActivity_ViewBinding(final ListVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or of another type; the quoted text
        // names the field in that error.
        target.mTvNameCatVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video_cat, "field 'mTvNameCatVideo'", TextView.class);
        target.mTvDesCatVideo = Utils.findRequiredViewAsType(source, R.id.tv_des_video_cat, "field 'mTvDesCatVideo'", TextView.class);
        target.mTvTotalVideo = Utils.findRequiredViewAsType(source, R.id.tv_total_video, "field 'mTvTotalVideo'", TextView.class);
        target.mRecyclerViewListVideo = Utils.findRequiredViewAsType(source, R.id.list_video_cat, "field 'mRecyclerViewListVideo'", RecyclerView.class);
        target.mViewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
        // fab_top is both the mButtonTop field and the click target for buttonGoTopOnClick, so one
        // lookup serves both.
        view = Utils.findRequiredView(source, R.id.fab_top, "field 'mButtonTop' and method 'buttonGoTopOnClick'");
        target.mButtonTop = Utils.castView(view, R.id.fab_top, "field 'mButtonTop'", FloatingActionButton.class);
        view7f0900cb = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before the activity handler
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonGoTopOnClick();
            }
        });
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
        ListVideoActivity target = this.target;
        // unbind works only once; a second call throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's view references, and removing the stored
        // listeners stops those views from holding the activity.
        target.mTvNameCatVideo = null;
        target.mTvDesCatVideo = null;
        target.mTvTotalVideo = null;
        target.mRecyclerViewListVideo = null;
        target.mViewLoading = null;
        target.mButtonTop = null;
        view7f0900cb.setOnClickListener(null);
        view7f0900cb = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
    }
}
