/*
 * Slides a toolbar off and back onto the screen by changing its top margin as the finger drags
 * over a scroll view. The touch listener turns each move into a vertical delta from the previous
 * move, and onMoveToolBar applies it with the margin kept between minus the toolbar height and 0.
 */
package com.obreto.tokyolife.core.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class CollapseToolBarHelper {
    private View mToolBar, mScrollView;
    private int mToolBarHeight;
    private float lastY = 0;
    private boolean isFirstMove = true;

    public void initCollapseToolBar(View toolbar, int toolbarHeight, View scrollView) {
        mToolBar = toolbar;
        mToolBarHeight = toolbarHeight;
        mScrollView = scrollView;

        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The first move after a lift only records its position, so a lastY from
                        // the previous gesture is never applied.
                        if (!isFirstMove) {
                            float yDiff = motionEvent.getRawY() - lastY;
                            onMoveToolBar((int) yDiff);
                        }
                        isFirstMove = false;
                        lastY = motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        isFirstMove = true;

                        break;
                }
                // Returning false lets the scroll view keep scrolling normally.
                return false;
            }
        });
    }

    private void onMoveToolBar(int yDiff) {
        if (yDiff < 0) {
            // The toolbar's layout params must be margin-type, or this cast throws.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
            int topMargin = params.topMargin + yDiff;
            // Dragging up hides it, e.g. height 56, margin -50 and delta -10 give -60, clamped to
            // -56.
            params.topMargin = (topMargin < -mToolBarHeight) ? -mToolBarHeight : topMargin;
            mToolBar.setLayoutParams(params);
        } else if (yDiff > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
            int topMargin = params.topMargin + yDiff;
            params.topMargin = (topMargin > 0) ? 0 : topMargin;
            mToolBar.setLayoutParams(params);
        }
    }
}
