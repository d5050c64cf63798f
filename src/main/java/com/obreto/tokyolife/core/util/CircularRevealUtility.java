/*
 * Animates a panel in and out as a circle growing from or shrinking to its bottom-left corner,
 * while a floating action button switches between a close icon and a more icon and stays disabled
 * for the run of each animation. Before Lollipop the panel's visibility is simply toggled, with no
 * animation and no icon change. The view must already be laid out, since both radius and centre
 * come from its current width and height.
 */
package com.obreto.tokyolife.core.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.content.ContextCompat;

import com.obreto.tokyolife.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CircularRevealUtility {
    public static void circularRevealMenuView(final View view, final FloatingActionButton mFab, final Context context) {
        // The end radius is the larger side scaled by 1.1, e.g. a 400 by 300 panel gives 440
        // pixels, centred at x 0 and y equal to the height.
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        int cY = view.getHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator mCircularReveal = ViewAnimationUtils
                    .createCircularReveal(view, 0, cY, 0, finalRadius * 1.1f);
            mCircularReveal.setDuration(300);
            mCircularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    // The panel is made visible at the start so the growing clip can show it.
                    view.setVisibility(View.VISIBLE);
                    mFab.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_close_white_48dp));
                    // Disabling the button keeps it from being tapped while the 300 ms animation
                    // runs.
                    mFab.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    mFab.setEnabled(true);
                }
            });
            mCircularReveal.start();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void circularHideMenuView(final View view, final FloatingActionButton mFab, final Context context) {
        float finalRadius = Math.max(view.getWidth(), view.getHeight());
        int cY = view.getHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator mCircularReveal = ViewAnimationUtils
                    .createCircularReveal(view, 0, cY, finalRadius * 1.1f, 0);
            mCircularReveal.setDuration(300);
            mCircularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    mFab.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // Hiding waits for the end so the shrinking clip stays visible until the
                    // radius reaches 0.
                    view.setVisibility(View.INVISIBLE);
                    mFab.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_more_horiz_white_48dp));
                    mFab.setEnabled(true);

                }
            });
            mCircularReveal.start();
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
