/*
 * Spins a wheel image through several full turns so it stops on a chosen slot, then reports that
 * slot to a listener. rotateTo resets the image to zero, computes an end angle from the round
 * count, the slot count and a small random offset, and animates there with deceleration. While a
 * spin plays, isRunning makes rotateTo ignore new requests. Slot and round counts apply from the
 * next spin.
 */
package com.obreto.tokyolife.core.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.ImageLoader;
import com.obreto.tokyolife.R;

public class LuckyWheelCustomView extends RelativeLayout {

  private Context mContext;
  private RotateListener mRotateListener;
  private int mRoundOfNumber = 12;
  private boolean isRunning = false;
  private int mTargetIndex;
  private ImageView mImageViewWheel;
  /**
   * Slot count; it must not be zero, since both the slot angle and the random offset divide by it.
   */
  private int numberItem = 8;

  public interface RotateListener {

    void rotateDone(int rotate);
  }

  public LuckyWheelCustomView(Context context) {
    super(context);
    init(context, null);
  }

  public LuckyWheelCustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attributes) {
    mContext = context;
    LayoutInflater inflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater == null) {
      return;
    }
    inflater.inflate(R.layout.custom_wheel_view, this, true);
    mImageViewWheel = findViewById(R.id.image_wheel);
  }

  public void startLuckyWheelWithTargetIndex(int targetIndex) {
    rotateTo(targetIndex);
  }

  public void rotateTo(int targetIndex) {
    if (isRunning) {
      return;
    }
    mTargetIndex = targetIndex;
    // Starting from 0 makes the end angle absolute, independent of where the previous spin
    // stopped.
    mImageViewWheel.setRotation(0);
    // In integer math, 12 rounds, 8 slots and index 3 give 4320 - 135 = 4185, plus 360*r/800 for
    // the random r, so r = 20 adds 9 for 4194; for r in -25..25 the offset stays within a quarter
    // slot.
    float targetAngle =
        (mRoundOfNumber * 360) - getAngleOfIndexTarget() + (360 * CommonUtils.randInt(-25, 25)
            / (numberItem * 100));
    mImageViewWheel.animate().setInterpolator(new DecelerateInterpolator())
        .setDuration(mRoundOfNumber * 1000 + 900L) // spin n times and stop near the target index
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            isRunning = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // Cleared before the listener runs, so rotateDone may start the next spin.
            isRunning = false;
            if (mRotateListener != null) {
              mRotateListener.rotateDone(mTargetIndex);
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
          }
        })
        .rotation(targetAngle).start();
  }

  private float getAngleOfIndexTarget() {
    // Integer division: 8 slots give 45 degrees each, but 7 slots give 51 rather than 51.43.
    return (360 / numberItem) * mTargetIndex;
  }

  public RotateListener getRotateListener() {
    return mRotateListener;
  }

  public void setRotateListener(RotateListener rotateListener) {
    this.mRotateListener = rotateListener;
  }

  public void setImageLuckyWheel(String url) {
    ImageLoader.loadImage(mContext, url, mImageViewWheel);
  }

  public void setNumberItem(int numberItem) {
    this.numberItem = numberItem;
  }

  /**
   * Full turns before stopping; takes effect on the next spin.
   */
  public void setRound(int roundOfNumber) {
    this.mRoundOfNumber = roundOfNumber;
  }
}
