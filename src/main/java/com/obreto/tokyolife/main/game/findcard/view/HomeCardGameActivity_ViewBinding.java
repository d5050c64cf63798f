/*
 * Binds each annotated field of HomeCardGameActivity to its view by id within a source view. It
 * also attaches click listeners that call the activity's handler methods. The clickable views are
 * kept here so unbind can detach their listeners. unbind nulls every bound field on the activity,
 * and calling it a second time throws.
 */
package com.obreto.tokyolife.main.game.findcard.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class HomeCardGameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeCardGameActivity target;

  /**
   * These references exist only so unbind can remove listeners. The back views have no field on
   * the activity, so this class is the only place that holds them.
   */
  private View btnShareView;
  private View btnPlayView;
  private View btnTutorialView;
  private View btnGiftView;
  private View btnOkView;
  private View toolBarBackView;
  private View rlBackView;

  @UiThread
  public HomeCardGameActivity_ViewBinding(HomeCardGameActivity target) {
    // Using the window's decor view lets lookups reach every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCardGameActivity_ViewBinding(final HomeCardGameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type, so a layout change breaks binding immediately.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_card_game, "field 'tvTitleToolbar'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivFooter = Utils.findRequiredViewAsType(source, R.id.iv_footer, "field 'ivFooter'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_option_game, "field 'frameLayout'", FrameLayout.class);
    // The view is found once, then cast for the field and reused for the listener, so field and
    // handler share a single lookup.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClickShare'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    // The debouncing listener suppresses a rapid repeat click, so a handler such as onClickPlay is
    // not started twice from one tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onClickPlay'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tutorial, "field 'btnTutorial' and method 'onClickTutorial'");
    target.btnTutorial = Utils.castView(view, R.id.btn_tutorial, "field 'btnTutorial'", ImageView.class);
    btnTutorialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTutorial();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnHistory' and method 'onClickGift'");
    target.btnHistory = Utils.castView(view, R.id.btn_gift, "field 'btnHistory'", ImageView.class);
    btnGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
    target.rlDialogNotify = Utils.findRequiredViewAsType(source, R.id.rl_dialog_notify, "field 'rlDialogNotify'", RelativeLayout.class);
    target.tvTtitlePopup = Utils.findRequiredViewAsType(source, R.id.tv_title_popup, "field 'tvTtitlePopup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickOkPopup'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", ImageView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkPopup();
      }
    });
    // Only a click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickToolbarBack'");
    toolBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbarBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
    rlBackView = view;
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
    HomeCardGameActivity target = this.target;
    // Prevents clearing twice; a repeated call throws rather than dereferencing the nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitleToolbar = null;
    target.ivBg = null;
    target.ivHeader = null;
    target.ivCenter = null;
    target.ivFooter = null;
    target.frameLayout = null;
    target.btnShare = null;
    target.btnPlay = null;
    target.btnTutorial = null;
    target.btnHistory = null;
    target.rlPopup = null;
    target.rlDialogNotify = null;
    target.tvTtitlePopup = null;
    target.btnOk = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnTutorialView.setOnClickListener(null);
    btnTutorialView = null;
    btnGiftView.setOnClickListener(null);
    btnGiftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    toolBarBackView.setOnClickListener(null);
    toolBarBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
