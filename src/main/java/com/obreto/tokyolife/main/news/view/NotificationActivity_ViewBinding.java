package com.obreto.tokyolife.main.news.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.MenuBottomItem;

/**
 * Binds the annotated fields and click handlers of NotificationActivity. Each view is required, so
 * a layout missing one of these ids fails during binding.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewRlNotification;

  private View viewToolBarBack;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Binds against the window's decor view, so the activity content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.mMenuAll = Utils.findRequiredViewAsType(source, R.id.menu_all, "field 'mMenuAll'", MenuBottomItem.class);
    target.mMenuSaleHot = Utils.findRequiredViewAsType(source, R.id.menu_sale_hot, "field 'mMenuSaleHot'", MenuBottomItem.class);
    target.mMenuMe = Utils.findRequiredViewAsType(source, R.id.menu_me, "field 'mMenuMe'", MenuBottomItem.class);
    target.mMenuNews = Utils.findRequiredViewAsType(source, R.id.menu_news, "field 'mMenuNews'", MenuBottomItem.class);
    target.mNotificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_notification, "field 'mNotificationTitle'", TextView.class);
    target.mTvNullNotification = Utils.findRequiredViewAsType(source, R.id.tv_null_notification, "field 'mTvNullNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'mRlNotification' and method 'onNotification'");
    target.mRlNotification = Utils.castView(view, R.id.rl_notification, "field 'mRlNotification'", RelativeLayout.class);
    viewRlNotification = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotification();
      }
    });
    target.mRlTotalNotification = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlTotalNotification'", RelativeLayout.class);
    target.mTvTotalNotification = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTvTotalNotification'", TextView.class);
    target.mRecyclerViewListNotification = Utils.findRequiredViewAsType(source, R.id.list_notification, "field 'mRecyclerViewListNotification'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    viewToolBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  /**
   * Can run only once, and a second call throws. It clears the fields and click listeners so the
   * views no longer point back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuAll = null;
    target.mMenuSaleHot = null;
    target.mMenuMe = null;
    target.mMenuNews = null;
    target.mNotificationTitle = null;
    target.mTvNullNotification = null;
    target.mRlNotification = null;
    target.mRlTotalNotification = null;
    target.mTvTotalNotification = null;
    target.mRecyclerViewListNotification = null;
    target.mViewLoading = null;

    viewRlNotification.setOnClickListener(null);
    viewRlNotification = null;
    viewToolBarBack.setOnClickListener(null);
    viewToolBarBack = null;
  }
}
