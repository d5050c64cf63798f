// Stand-in for the SwipeRevealLayout library (not served by any registry here): a FrameLayout whose
// first child is the secondary view, laid at the right edge behind the second child, the main view.
// Swiping the main view left past half the secondary's width opens it; open/close also move it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    interface StateListener {
        void onStateChanged(boolean open);
    }

    StateListener mStateListener;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private final int mTouchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes go only to FrameLayout; the library's own, such as dragEdge and mode, are
        // never read, so the secondary view always sits at the right edge.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open(boolean animation) {
        setOpen(true, animation);
    }

    public void close(boolean animation) {
        setOpen(false, animation);
    }

    private void setOpen(boolean open, boolean animation) {
        mOpen = open;
        View main = getChildAt(1);
        float target = open ? -getChildAt(0).getWidth() : 0f;
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(target).setDuration(200);
        } else {
            main.setTranslationX(target);
        }
        if (mStateListener != null) {
            mStateListener.onStateChanged(open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = getChildAt(0);
        secondary.offsetLeftAndRight(getWidth() - getPaddingRight() - secondary.getRight());
        if (!mDragging) {
            getChildAt(1).setTranslationX(mOpen ? -secondary.getWidth() : 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        drag(event);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    private void drag(MotionEvent event) {
        View main = getChildAt(1);
        float dx = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mStartTranslation = main.getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    main.animate().cancel();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    main.setTranslationX(Math.max(-getChildAt(0).getWidth(), Math.min(0f, mStartTranslation + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Open or close is settled by position alone, unlike the library, which also
                    // settles a fling by its velocity.
                    setOpen(main.getTranslationX() < -getChildAt(0).getWidth() / 2f, true);
                }
                break;
        }
    }
}
