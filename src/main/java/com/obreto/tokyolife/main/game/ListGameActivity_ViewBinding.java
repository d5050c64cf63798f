/*
 * Binds ListGameActivity's views. It finds the RecyclerView and the toolbar back view, and sends
 * back clicks to onClickBack through a debouncing listener. unbind undoes both.
 */
package com.obreto.tokyolife.main.game;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class ListGameActivity_ViewBinding implements Unbinder {
  private ListGameActivity target;

  private View toolBarBackView;

  @UiThread
  public ListGameActivity_ViewBinding(ListGameActivity target) {
    // With only the activity given, views are looked up from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListGameActivity_ViewBinding(final ListGameActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_game, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    toolBarBackView = view;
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
    ListGameActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
  }
}
