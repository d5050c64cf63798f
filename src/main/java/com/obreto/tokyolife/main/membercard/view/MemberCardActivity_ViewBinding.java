/*
 * Connects MemberCardActivity to its layout by finding each card view by id and casting it to its
 * declared type. It also routes clicks on the points-detail text to onClickDetailPolicyPoint. The
 * one-argument constructor searches the window's decor view. unbind nulls every bound field,
 * detaches the click listener and throws if called twice.
 */
package com.obreto.tokyolife.main.membercard.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obreto.tokyolife.R;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  /**
   * The clickable detail view is kept so unbind can remove its listener.
   */
  private View mDetailPointsView;

  @UiThread
  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_name_member, "field 'mTvMemberName'", TextView.class);
    target.mIvBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'mIvBarcode'", ImageView.class);
    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIvProfile'", ImageView.class);
    // The close icon is bound here without a click handler; its listener is set in the activity's
    // initView.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'mTvBarcode'", TextView.class);
    target.mTvDesMember = Utils.findRequiredViewAsType(source, R.id.tv_des_member, "field 'mTvDesMember'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'mTvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_accumulate_points, "field 'mTvDetailAccumulatePoint' and method 'onClickDetailPolicyPoint'");
    target.mTvDetailAccumulatePoint = Utils.castView(view, R.id.tv_detail_accumulate_points, "field 'mTvDetailAccumulatePoint'", TextView.class);
    mDetailPointsView = view;
    // Debouncing drops rapid repeat taps before they reach the activity's own flag check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetailPolicyPoint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardActivity target = this.target;
    // A second unbind fails fast with an explicit message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMemberName = null;
    target.mIvBarcode = null;
    target.mIvProfile = null;
    target.mIvClose = null;
    target.mTvBarcode = null;
    target.mTvDesMember = null;
    target.mTvPoint = null;
    target.mTvExpireDate = null;
    target.mTvDetailAccumulatePoint = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    mDetailPointsView.setOnClickListener(null);
    mDetailPointsView = null;
  }
}
