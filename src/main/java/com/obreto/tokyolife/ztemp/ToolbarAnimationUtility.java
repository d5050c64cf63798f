/*
 * Moves a toolbar container up or down by changing its top margin. moveToolbar shifts it at once
 * by a given number of pixels, and hideViews and showViews animate it over 500 ms between zero and
 * minus 56 dip. Hide and show run the same update in opposite directions, so hide followed by show
 * brings the margin back to zero. Each method needs the view's layout params to be margin layout
 * params, or the cast fails.
 */
package com.obreto.tokyolife.ztemp;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bradevex.base.util.GUIUtilAndroid;

public class ToolbarAnimationUtility {

    public static void moveToolbar(Context context, final View toolbarContainerView, int px) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbarContainerView.getLayoutParams();
        // The shift is added to the current margin, so repeated calls add up, and a negative px
        // moves the view up.
        params.topMargin += px;
        toolbarContainerView.setLayoutParams(params);
    }

    public static void hideViews(final View toolbarContainerView, Context context) {
        // The margin runs from 0 down to minus the toolbar height, so if the helper gives 168 px
        // for 56 dip, the view ends 168 px above where it started.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -GUIUtilAndroid.getPixcelFromDip(context, 56.0F));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbarContainerView.getLayoutParams();
                params.topMargin = (int) animation.getAnimatedValue();
                // The params are set again after each change so the view is laid out with the new
                // margin.
                toolbarContainerView.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

    public static void showViews(final View toolbarContainerView, Context context) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(-GUIUtilAndroid.getPixcelFromDip(context, 56.0F), 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbarContainerView.getLayoutParams();
                params.topMargin = (int) animation.getAnimatedValue();
                toolbarContainerView.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }
}
