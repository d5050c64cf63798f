// Stand-in for the RangeSeekBar library (not served by any registry here): a track between min
// and max with a left and a right thumb. The user drags the nearer thumb; the two stay at least
// minInterval apart while dragged. Gravity places the track: 0 top, 1 bottom, 2 centre.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float mMin = 0f;
    private float mMax = 100f;
    private float mMinInterval = 0f;
    private float mLeftValue = 0f;
    private float mRightValue = 100f;
    private int mGravity = 0;
    private boolean mDraggingLeft;
    private OnRangeChangedListener mListener;

    private final float mThumbRadius;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View here, so the library's own attributes set in a layout have no
     * effect, unlike the library, which sets up the bar from them.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 10 * density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(2 * density);
        mRangePaint.setColor(Color.DKGRAY);
        mRangePaint.setStrokeWidth(2 * density);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setShadowLayer(density, 0, 0, Color.GRAY);
    }

    public void setRange(float min, float max, float minInterval) {
        mMin = min;
        mMax = max;
        mMinInterval = minInterval;
        invalidate();
    }

    /** Values outside the range are brought into it; the listener hears the change as not from the user. */
    public void setProgress(float leftValue, float rightValue) {
        mLeftValue = Math.max(mMin, Math.min(leftValue, mMax));
        mRightValue = Math.max(mLeftValue, Math.min(rightValue, mMax));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, false);
        }
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y;
        if (mGravity == 1) {
            y = getHeight() - getPaddingBottom() - mThumbRadius;
        } else if (mGravity == 2) {
            y = getHeight() / 2f;
        } else {
            y = getPaddingTop() + mThumbRadius;
        }
        float left = xOf(mLeftValue);
        float right = xOf(mRightValue);
        canvas.drawLine(xOf(mMin), y, xOf(mMax), y, mTrackPaint);
        canvas.drawLine(left, y, right, y, mRangePaint);
        canvas.drawCircle(left, y, mThumbRadius, mThumbPaint);
        canvas.drawCircle(right, y, mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = xOf(mLeftValue);
                float right = xOf(mRightValue);
                mDraggingLeft = x <= left || (x < right && x - left < right - x);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mDraggingLeft);
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, mDraggingLeft);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
        float value = mMin + (x - getPaddingLeft() - mThumbRadius) / width * (mMax - mMin);
        float leftValue = mLeftValue;
        float rightValue = mRightValue;
        if (mDraggingLeft) {
            leftValue = Math.max(mMin, Math.min(value, mRightValue - mMinInterval));
        } else {
            rightValue = Math.min(mMax, Math.max(value, mLeftValue + mMinInterval));
        }
        if (leftValue != mLeftValue || rightValue != mRightValue) {
            mLeftValue = leftValue;
            mRightValue = rightValue;
            invalidate();
            if (mListener != null) {
                mListener.onRangeChanged(this, mLeftValue, mRightValue, true);
            }
        }
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius;
        float fraction = mMax > mMin ? (value - mMin) / (mMax - mMin) : 0f;
        return getPaddingLeft() + mThumbRadius + fraction * width;
    }
}
