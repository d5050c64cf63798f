/*
 * Connects LuckyWheel1Activity's annotated fields and its back-button click to views in the
 * layout, and undoes that on unbind. The constructor looks each view up by id and fails if an id
 * is missing or the view has the wrong type. It keeps the back button view so unbind can detach
 * the listener it set.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.ui.LuckyWheelView;

public class LuckyWheel1Activity_ViewBinding implements Unbinder {
  private LuckyWheel1Activity target;

  /**
   * Holds the back button view only so unbind can remove its click listener.
   */
  private View view2131297031;

  @UiThread
  public LuckyWheel1Activity_ViewBinding(LuckyWheel1Activity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyWheel1Activity_ViewBinding(final LuckyWheel1Activity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not of the requested class, naming the field in
    // the message.
    target.luckyWheelView = Utils.findRequiredViewAsType(source, R.id.luckyWheel, "field 'luckyWheelView'", LuckyWheelView.class);
    target.mBtnPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mBtnPlay'", Button.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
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
    LuckyWheel1Activity target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyWheelView = null;
    target.mBtnPlay = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
