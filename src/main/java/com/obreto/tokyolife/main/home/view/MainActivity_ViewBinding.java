/*
 * Wires MainActivity's drawer, tab, badge and account views into its fields and connects fifteen
 * views to their click handler methods. Each view is found with findRequiredView, which fails on a
 * missing id. Each typed field also goes through castView, which fails on a wrong view type. Every
 * view that gets a click handler is also stored in a private View field of this class, and unbind
 * uses those fields to detach the listeners. unbind nulls the activity's fields, the stored views
 * and the target, and a second call throws IllegalStateException.
 */
package com.obreto.tokyolife.main.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.base.gui.drawer.BaseDrawerLayout;
import com.obreto.tokyolife.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each private View field keeps one clicked view so unbind can remove its listener without
   * searching the layout again. Views that are both a field and a click target, such as this one,
   * are stored in both places.
   */
  private View view2131296422;

  private View view2131296421;

  private View view2131296867;

  private View view2131296374;

  private View view2131296531;

  private View view2131296551;

  private View view2131296554;

  private View view2131296734;

  private View view2131296553;

  private View view2131296555;

  private View view2131296556;

  private View view2131296496;

  private View view2131296505;

  private View view2131296804;

  private View view2131296799;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so ids are found anywhere in the activity's window,
    // drawer contents included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that findRequiredView or castView throws,
    // naming the field or method that needed this id.
    view = Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = Utils.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'", BaseDrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.navigateView, "field 'mNavigateView'");
    // Stored as a plain View, so no castView type check applies to this id.
    target.mNavigateView = view;
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mDrawerMenu' and method 'onClickDrawerMenu'");
    target.mDrawerMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mDrawerMenu'", AppCompatImageView.class);
    view2131296422 = view;
    // The debouncing base class filters rapid repeat clicks before doClick runs. The listener
    // calls the captured target directly, so it keeps calling into the activity until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDrawerMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.side_bar, "field 'mLeftMenu'");
    target.mLeftMenu = Utils.castView(view, R.id.side_bar, "field 'mLeftMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.list_menu_product, "field 'mListMenuProduct'");
    target.mListMenuProduct = Utils.castView(view, R.id.list_menu_product, "field 'mListMenuProduct'", RecyclerView.class);
    // Like the drawer menu above, this view fills a field and gets a click handler, so it is kept
    // in both the activity and this binding.
    view = Utils.findRequiredView(source, R.id.iv_close_menu, "field 'mIvCLoseLeftMenu' and method 'onClickCloseLeftMenu'");
    target.mIvCLoseLeftMenu = Utils.castView(view, R.id.iv_close_menu, "field 'mIvCLoseLeftMenu'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseLeftMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = Utils.castView(view, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_number, "field 'mRlNumber'");
    target.mRlNumber = Utils.castView(view, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_number, "field 'mTvNumber'");
    target.mTvNumber = Utils.castView(view, R.id.text_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_number_cart, "field 'mRlNumberCart'");
    target.mRlNumberCart = Utils.castView(view, R.id.rl_number_cart, "field 'mRlNumberCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_number_cart, "field 'mTvNumberCart'");
    target.mTvNumberCart = Utils.castView(view, R.id.tv_number_cart, "field 'mTvNumberCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_signin_signup, "field 'mLayoutSignInSignUp'");
    target.mLayoutSignInSignUp = Utils.castView(view, R.id.rl_signin_signup, "field 'mLayoutSignInSignUp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name_user, "field 'mTvNameUser'");
    target.mTvNameUser = Utils.castView(view, R.id.tv_name_user, "field 'mTvNameUser'", TextView.class);
    // Stored as a plain View with no type check, but it still gets a click handler and its own
    // private field here.
    view = Utils.findRequiredView(source, R.id.view_click_profile, "field 'mViewClickProfile' and method 'onClickViewProfile'");
    target.mViewClickProfile = view;
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewProfile();
      }
    });
    // From here on, each view is bound only for its click, so MainActivity has no field for it.
    // The private View field in this class is the only reference that lets unbind detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_member_card, "method 'onMemberCard'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberCard();
      }
    });
    // The view with id iv_choose_branch is routed to onClickHomeMenu.
    view = Utils.findRequiredView(source, R.id.iv_choose_branch, "method 'onClickHomeMenu'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHomeMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearchProduct'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClickCartProduct'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCartProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'onClickNotification'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotification();
      }
    });
    // Uses the same lookup, store and attach steps as the other click-only views; the handler is
    // onClickGameMenu.
    view = Utils.findRequiredView(source, R.id.rl_game_float_menu, "method 'onClickGameMenu'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGameMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tcoc, "method 'onClickTCOC'");
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTCOC();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_store, "method 'onClickInfoStore'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfoStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClickRlLogin'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRlLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register, "method 'onClickRlRegister'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRlRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClickContact'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContact();
      }
    });
    // This is the last of the fifteen click bindings. Every private View field has now been
    // assigned, which unbind relies on when it calls setOnClickListener on each one.
    view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onClickChat'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind hits the
    // guard instead of clearing the fields twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the fifteen view fields assigned in the constructor, so the activity no longer
    // points at these views through this binding.
    target.mDrawerLayout = null;
    target.mNavigateView = null;
    target.mDrawerMenu = null;
    target.mLeftMenu = null;
    target.mListMenuProduct = null;
    target.mIvCLoseLeftMenu = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mRlNumber = null;
    target.mTvNumber = null;
    target.mRlNumberCart = null;
    target.mTvNumberCart = null;
    target.mLayoutSignInSignUp = null;
    target.mTvNameUser = null;
    target.mViewClickProfile = null;

    // Detaching matters because each anonymous listener holds the activity directly; without this,
    // a click after unbind would still call into the activity.
    view2131296422.setOnClickListener(null);
    // Nulling the stored view after detaching it drops this binding's last reference to it.
    view2131296422 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
  }
}
