/*
 * Wires LuckyWheelActivity's annotated fields to views by id: the three tab frames, the three tab
 * buttons and the toolbar title. It also binds the toolbar back button's click to onClickBack.
 * Each lookup fails with an error naming the field when the layout lacks the id or holds the wrong
 * type, so the layout and the fields must stay in step. unbind nulls every bound field and
 * detaches the click listener, and a second call throws.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.ButtonBottomItem;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
  private LuckyWheelActivity target;

  /**
   * Holds the back button view only so unbind can remove its listener.
   */
  private View view2131297031;

  @UiThread
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
    // Uses the activity's decor view as the root, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWheelActivity_ViewBinding(final LuckyWheelActivity target, View source) {
    this.target = target;

    View view;
    target.mGameFrameLayout = Utils.findRequiredViewAsType(source, R.id.lucky_wheel_frame, "field 'mGameFrameLayout'", FrameLayout.class);
    target.mTutorialFrameLayout = Utils.findRequiredViewAsType(source, R.id.tutorial_frame, "field 'mTutorialFrameLayout'", FrameLayout.class);
    target.mGiftFrameLayout = Utils.findRequiredViewAsType(source, R.id.gift_history_frame, "field 'mGiftFrameLayout'", FrameLayout.class);
    target.mBtnPlayGame = Utils.findRequiredViewAsType(source, R.id.btn_play_game, "field 'mBtnPlayGame'", ButtonBottomItem.class);
    target.mBtnTutorialGame = Utils.findRequiredViewAsType(source, R.id.btn_tutorial, "field 'mBtnTutorialGame'", ButtonBottomItem.class);
    target.mBtnHistoryGiftGame = Utils.findRequiredViewAsType(source, R.id.btn_history_gift, "field 'mBtnHistoryGiftGame'", ButtonBottomItem.class);
    target.mTvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_lucky_wheel, "field 'mTvTitleToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    // The debouncing listener stops a fast double tap from running onClickBack twice in a row.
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
    LuckyWheelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Nulling each bound field releases the views from the activity. Any use of them after unbind
    // fails with a null reference.
    target.mGameFrameLayout = null;
    target.mTutorialFrameLayout = null;
    target.mGiftFrameLayout = null;
    target.mBtnPlayGame = null;
    target.mBtnTutorialGame = null;
    target.mBtnHistoryGiftGame = null;
    target.mTvTitleToolbar = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
