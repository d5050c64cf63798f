/*
 * Binds PromotionListActivity's two view fields and its back-button click, and undoes both in
 * unbind. The one-argument constructor finds the views in the window's decor view.
 * DebouncingOnClickListener ignores rapid repeat taps before it calls onClickBack.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class PromotionListActivity_ViewBinding implements Unbinder {
  private PromotionListActivity target;

  private View viewToolBarBack;

  @UiThread
  public PromotionListActivity_ViewBinding(PromotionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionListActivity_ViewBinding(final PromotionListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvListPromotion = Utils.findRequiredViewAsType(source, R.id.list_promotion, "field 'mRvListPromotion'", RecyclerView.class);
    target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    // The back view is kept in a field so that unbind can detach its listener.
    viewToolBarBack = view;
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
    PromotionListActivity target = this.target;
    // unbind may run only once; a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound view fields are null.
    target.mRvListPromotion = null;
    target.mTvNull = null;

    viewToolBarBack.setOnClickListener(null);
    viewToolBarBack = null;
  }
}
