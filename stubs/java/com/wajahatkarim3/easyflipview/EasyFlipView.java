// Stand-in for the EasyFlipView library (not served by any registry here): a FrameLayout holding
// two children, the back side first and the front side second. It shows the front at start, and
// flipTheView turns the card about its vertical axis to show the other side, then reports it.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState mFlipState = FlipState.FRONT_SIDE;
    private int mFlipDuration = 400;
    private OnFlipAnimationListener mOnFlipListener;

    public EasyFlipView(Context context) {
        super(context);
    }

    /**
     * Attributes such as flipDuration or flipOnTouch are not read, and a touch never flips the
     * card, while the library reads them and by default flips the card on touch.
     */
    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void setFlipDuration(int flipDuration) {
        mFlipDuration = flipDuration;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        mOnFlipListener = listener;
    }

    public FlipState getCurrentFlipState() {
        return mFlipState;
    }

    /** Half a turn hides the shown side, the other half brings in the other side. */
    public void flipTheView() {
        animate().rotationY(90f).setDuration(mFlipDuration / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                mFlipState = mFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
                showSide();
                setRotationY(-90f);
                animate().rotationY(0f).setDuration(mFlipDuration / 2).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnFlipListener != null) {
                            mOnFlipListener.onViewFlipCompleted(EasyFlipView.this, mFlipState);
                        }
                    }
                });
            }
        });
    }

    private void showSide() {
        boolean front = mFlipState == FlipState.FRONT_SIDE;
        getChildAt(0).setVisibility(front ? View.INVISIBLE : View.VISIBLE);
        getChildAt(1).setVisibility(front ? View.VISIBLE : View.INVISIBLE);
    }
}
