/*
 * Connects VideoDetailActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to
 * onShowMore, onCollapse and onClickBack. The three clickable views are kept in fields so that
 * unbind can detach their listeners and clear every reference; unbind can succeed only once.
 */
package com.obreto.tokyolife.main.newsvideo.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.VideoViewCustom;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View view2131296898;

  private View view2131296800;

  private View view2131297031;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoViewCustom.class);
    target.mVideoViewLayer = Utils.findRequiredView(source, R.id.video_view_layer, "field 'mVideoViewLayer'");
    target.mTvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_title_name_video, "field 'mTvNameVideo'", TextView.class);
    target.mWebViewSummaryVideo = Utils.findRequiredViewAsType(source, R.id.html_summary_video, "field 'mWebViewSummaryVideo'", WebView.class);
    target.mListVideoRelated = Utils.findRequiredViewAsType(source, R.id.list_related_video, "field 'mListVideoRelated'", RecyclerView.class);
    target.mGroupShowMore = Utils.findRequiredViewAsType(source, R.id.group_show_more, "field 'mGroupShowMore'", RelativeLayout.class);
    target.mGroupCollapse = Utils.findRequiredViewAsType(source, R.id.group_collapse, "field 'mGroupCollapse'", RelativeLayout.class);
    target.mWebViewContainer = Utils.findRequiredView(source, R.id.rl_summary, "field 'mWebViewContainer'");
    view = Utils.findRequiredView(source, R.id.rl_show_more, "method 'onShowMore'");
    view2131296898 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // triggers onShowMore only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collapse, "method 'onCollapse'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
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
    VideoDetailActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mVideoViewLayer = null;
    target.mTvNameVideo = null;
    target.mWebViewSummaryVideo = null;
    target.mListVideoRelated = null;
    target.mGroupShowMore = null;
    target.mGroupCollapse = null;
    target.mWebViewContainer = null;

    // Removing the listeners means the views no longer hold closures that reference the activity.
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
