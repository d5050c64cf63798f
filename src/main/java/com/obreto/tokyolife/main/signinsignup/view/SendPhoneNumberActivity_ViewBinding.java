package com.obreto.tokyolife.main.signinsignup.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

/**
 * Binds SendPhoneNumberActivity's phone input and name label by id. Taps on the back button and
 * the activate button go through debounced listeners to onClickBack and buttonActiveOnClick.
 * unbind clears those fields and removes the listeners.
 */
public class SendPhoneNumberActivity_ViewBinding implements Unbinder {
  private SendPhoneNumberActivity target;

  /**
   * Held only so that unbind can remove the back button's listener.
   */
  private View view2131297031;

  private View view2131296782;

  @UiThread
  public SendPhoneNumberActivity_ViewBinding(SendPhoneNumberActivity target) {
    // Binds against the decor view, so it must run after the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPhoneNumberActivity_ViewBinding(final SendPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // Any TextView subclass matches here; a missing id throws, and the message names the field.
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'mInputPhone'", TextView.class);
    target.mTvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'mTvNameUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_activate, "method 'buttonActiveOnClick'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonActiveOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhone = null;
    target.mTvNameUser = null;

    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
