/*
 * Fills each view field of DetailPromotionActivity by looking up its id. It also routes clicks on
 * the back button, give-code, close and the failure panel to the activity's handlers. Each clicked
 * view is kept in a field so that unbind can detach its listener after nulling the view fields.
 * The one-argument constructor searches the activity window's decor view.
 */
package com.obreto.tokyolife.main.promotion.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class DetailPromotionActivity_ViewBinding implements Unbinder {
  private DetailPromotionActivity target;

  /**
   * Holds the btn_give_code view so unbind can remove its listener.
   */
  private View view7f09005d;

  /**
   * Holds the tool_bar_back view so unbind can remove its listener.
   */
  private View view7f090307;

  /**
   * Holds the btn_close view so unbind can remove its listener.
   */
  private View view7f09005a;

  /**
   * Holds the rl_fail_barcode view so unbind can remove its listener.
   */
  private View view7f090235;

  @UiThread
  public DetailPromotionActivity_ViewBinding(DetailPromotionActivity target) {
    // Using the decor view as the search root lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPromotionActivity_ViewBinding(final DetailPromotionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so a layout
    // change shows up as a failure at bind time.
    target.mRlBarcode = Utils.findRequiredViewAsType(source, R.id.rl_barcode, "field 'mRlBarcode'", RelativeLayout.class);
    target.mRlContentBarcode = Utils.findRequiredViewAsType(source, R.id.rl_content_barcode, "field 'mRlContentBarcode'", RelativeLayout.class);
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_alpha, "field 'mViewShadow'");
    target.mRlSuccessBarcode = Utils.findRequiredViewAsType(source, R.id.rl_success_barcode, "field 'mRlSuccessBarcode'", RelativeLayout.class);
    // rl_fail_barcode is both a field and a click target, so it is found once as a View and then
    // cast. The same instance is stored in the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_fail_barcode, "field 'mRlFailBarcode' and method 'onClickReCapture'");
    target.mRlFailBarcode = Utils.castView(view, R.id.rl_fail_barcode, "field 'mRlFailBarcode'", RelativeLayout.class);
    view7f090235 = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts only one
    // rescan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReCapture();
      }
    });
    target.mTvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'mTvBarcode'", TextView.class);
    target.mTvDesPromotion = Utils.findRequiredViewAsType(source, R.id.tv_des_promotion, "field 'mTvDesPromotion'", TextView.class);
    target.mTvTitlePromotion = Utils.findRequiredViewAsType(source, R.id.tv_detail_promotion, "field 'mTvTitlePromotion'", TextView.class);
    target.mTvTitleFail = Utils.findRequiredViewAsType(source, R.id.tv_title_fail, "field 'mTvTitleFail'", TextView.class);
    target.mIvBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mIvBarcode'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_content_promotion, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back, "method 'backOnClick'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_code, "method 'onClickGiveBarcode'");
    view7f09005d = view;
    // A debounced give-code tap prevents two code requests or two scans from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGiveBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPromotionActivity target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRlBarcode = null;
    target.mRlContentBarcode = null;
    target.mViewShadow = null;
    target.mRlSuccessBarcode = null;
    target.mRlFailBarcode = null;
    target.mTvBarcode = null;
    target.mTvDesPromotion = null;
    target.mTvTitlePromotion = null;
    target.mTvTitleFail = null;
    target.mIvBarcode = null;
    target.mWebView = null;

    // Each kept view has its listener removed, so the views no longer call into the activity after
    // unbind.
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
  }
}
