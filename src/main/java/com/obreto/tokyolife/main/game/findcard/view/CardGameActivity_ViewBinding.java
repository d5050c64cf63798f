/*
 * Connects CardGameActivity's annotated fields and click methods to views in its layout;
 * ButterKnife.bind in initView relies on this. The constructor looks up each id under the source
 * view and fails when a required view is absent or has another type. It also attaches debounced
 * listeners for start, time-out and home. unbind reverses this by clearing the fields and the
 * three listeners; it can run once, and a second call throws.
 */
package com.obreto.tokyolife.main.game.findcard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class CardGameActivity_ViewBinding implements Unbinder {
  private CardGameActivity target;

  private View ivStartView;
  private View btnTimeOutView;
  private View ivHomeView;

  @UiThread
  public CardGameActivity_ViewBinding(CardGameActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardGameActivity_ViewBinding(final CardGameActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'linearLayout4'", LinearLayout.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'linearLayout5'", LinearLayout.class);
    target.rlStart = Utils.findRequiredViewAsType(source, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    target.rlTimeOut = Utils.findRequiredViewAsType(source, R.id.rl_time_out, "field 'rlTimeOut'", RelativeLayout.class);
    target.ivTimeCount = Utils.findRequiredViewAsType(source, R.id.iv_time_count, "field 'ivTimeCount'", ImageView.class);
    // The description string only names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClickStartToPlay'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    ivStartView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier click from any
    // bound view is still pending in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartToPlay();
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.ivTimeOut = Utils.findRequiredViewAsType(source, R.id.iv_time_out, "field 'ivTimeOut'", ImageView.class);
    target.ivDialogTimeOut = Utils.findRequiredViewAsType(source, R.id.rl_dialog_time_out, "field 'ivDialogTimeOut'", RelativeLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_time_out, "field 'btnTimeOut' and method 'onClickEndGame'");
    target.btnTimeOut = Utils.castView(view, R.id.btn_time_out, "field 'btnTimeOut'", ImageView.class);
    btnTimeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndGame();
      }
    });
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    // The home view is bound only for its click method, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClickHome'");
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardGameActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.linearLayout5 = null;
    target.rlStart = null;
    target.rlTimeOut = null;
    target.ivTimeCount = null;
    target.ivStart = null;
    target.ivBg = null;
    target.ivGift = null;
    target.ivTimeOut = null;
    target.ivDialogTimeOut = null;
    target.tvTimer = null;
    target.btnTimeOut = null;
    target.rlGift = null;

    // Listeners are removed from the stored views so the views no longer reach the activity after
    // unbinding.
    ivStartView.setOnClickListener(null);
    ivStartView = null;
    btnTimeOutView.setOnClickListener(null);
    btnTimeOutView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
  }
}
