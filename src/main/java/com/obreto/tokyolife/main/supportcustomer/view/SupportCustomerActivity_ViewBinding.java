/*
 * Connects SupportCustomerActivity's @BindView fields and @OnClick methods to the views in its
 * layout. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor finds each required view by id, fills the four fields, and wraps the back and
 * hotline clicks in debouncing listeners that call the activity's handlers. unbind reverses this
 * once: it clears the fields and removes both click listeners, and a second call throws.
 */
package com.obreto.tokyolife.main.supportcustomer.view;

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

public class SupportCustomerActivity_ViewBinding implements Unbinder {
  private SupportCustomerActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewToolBarBack;

  private View viewHotline;

  @UiThread
  public SupportCustomerActivity_ViewBinding(SupportCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportCustomerActivity_ViewBinding(final SupportCustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted field name appears in the error message.
    target.mListTakeCareOfCustomer = Utils.findRequiredViewAsType(source, R.id.list_take_care_of_customer, "field 'mListTakeCareOfCustomer'", RecyclerView.class);
    target.mListFAQ = Utils.findRequiredViewAsType(source, R.id.list_faq, "field 'mListFAQ'", RecyclerView.class);
    target.mTitleSupport = Utils.findRequiredViewAsType(source, R.id.tv_title_support, "field 'mTitleSupport'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.button_chat, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'onClickBack'");
    viewToolBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hotline, "method 'onClickCallTokyoLifeNumber'");
    viewHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCallTokyoLifeNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportCustomerActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields and views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListTakeCareOfCustomer = null;
    target.mListFAQ = null;
    target.mTitleSupport = null;
    target.mRelativeLayout = null;

    viewToolBarBack.setOnClickListener(null);
    viewToolBarBack = null;
    viewHotline.setOnClickListener(null);
    viewHotline = null;
  }
}
