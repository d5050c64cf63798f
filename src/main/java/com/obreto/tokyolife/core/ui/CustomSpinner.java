/*
 * A spinner that, while isFirstTime is true, reports position 0 from getSelectedItemPosition
 * during its own click handling and the real position at all other times. performClick clears
 * mToggleFlag only for the length of the superclass call.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

  private boolean mToggleFlag = true;
  private boolean isFirstTime = true;

  public CustomSpinner(Context context) {
    super(context);
  }

  public CustomSpinner(Context context, int mode) {
    super(context, mode);
  }

  public CustomSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
    super(context, attrs, defStyleAttr, mode);
  }

  @Override
  public int getSelectedItemPosition() {

    // mToggleFlag is false only inside a first-time performClick, so any code reading the position
    // during that call sees 0.
    return (mToggleFlag) ? super.getSelectedItemPosition() : 0;
  }

  @Override
  public boolean performClick() {

    // isFirstTime never changes here; the caller must call setFirstTime(false) to end the
    // position-0 behaviour on click.
    if (isFirstTime) {
      // if this is the first time, then set the flag to "false"
      mToggleFlag = false;
      boolean returnValue =  super.performClick();

      // after you've clicked on the Spinner, set the flag back to "true"
      mToggleFlag = true;

      return returnValue;
    } else {
      return super.performClick();
    }
  }

  public boolean isFirstTime() {
    return isFirstTime;
  }

  public void setFirstTime(boolean isFirstTime) {
    this.isFirstTime = isFirstTime;
  }
}
