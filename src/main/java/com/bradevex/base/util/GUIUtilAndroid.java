/*
 * Helpers that measure the screen, convert dp to pixels, and change a view's margins or size. The
 * dip variants convert each value with getPixcelFromDip and then call the matching pixel setter.
 * Each single-side setter rewrites all four margins, copying the untouched sides from the view's
 * current MarginLayoutParams. The margin setters require the view's layout params to be
 * MarginLayoutParams, because of the cast.
 */
package com.bradevex.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * GUIUtilAndroid: Change GUI layout (Use local param for layout)
 */
public class GUIUtilAndroid {

    public static Point getScreenSize(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The metrics come from the default display and are returned as a Point in the order
        // width, height.
        wm.getDefaultDisplay().getMetrics(displaymetrics);

        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;
        return new Point(screenWidth, screenHeight);
    }

    public static int getPixcelFromDip(Context context, float dip) {
        Resources r = context.getResources();
        // Pixels are dp times density, truncated by the cast: at density 1.5, 3 dp gives 4.5 and
        // then 4 px.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r
                .getDisplayMetrics());
        return pixel;
    }

    public static void setLayoutMargin(View view, int left, int top, int right,
                                       int bottom) {
        // The cast throws ClassCastException if the parent's params type has no margins.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // This mutates the existing params object in place; no setLayoutParams or layout request
        // is made here.
        marginParams.setMargins(left, top, right, bottom);
    }

    public static void setLayoutMarginLeft(View view, int left) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // setMargins needs all four values, so the other three sides are re-read from the current
        // params to keep them unchanged.
        marginParams.setMargins(left, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
    }

    public static void setLayoutMarginTop(View view, int top) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(marginParams.leftMargin, top, marginParams.rightMargin, marginParams.bottomMargin);
    }

    public static void setLayoutMarginRight(View view, int right) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, right, marginParams.bottomMargin);
    }

    public static void setLayoutMarginBottom(View view, int bottom) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, bottom);
    }

    public static void setLayoutMarginDip(Context mContext, View v,
                                          int dipLeft, int dipTop, int dipRight, int dipBottom) {
        // Each side is rounded down separately before being applied as pixels.
        int left = getPixcelFromDip(mContext, dipLeft);
        int top = getPixcelFromDip(mContext, dipTop);
        int right = getPixcelFromDip(mContext, dipRight);
        int bottom = getPixcelFromDip(mContext, dipBottom);
        setLayoutMargin(v, left, top, right, bottom);
    }

    public static void setLayoutMarginDipLeft(Context mContext, View v, int dipLeft) {
        int left = getPixcelFromDip(mContext, dipLeft);
        setLayoutMarginLeft(v, left);
    }

    public static void setLayoutMarginDipTop(Context mContext, View v, int dipTop) {
        int top = getPixcelFromDip(mContext, dipTop);
        setLayoutMarginTop(v, top);
    }

    public static void setLayoutMarginDipRight(Context mContext, View v, int dipRight) {
        int right = getPixcelFromDip(mContext, dipRight);
        setLayoutMarginRight(v, right);
    }

    public static void setLayoutMarginDipBottom(Context mContext, View v, int dipBottom) {
        int bottom = getPixcelFromDip(mContext, dipBottom);
        setLayoutMarginBottom(v, bottom);
    }

    public static void setWidth(Context context, View v, int width) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // The width is in pixels, or one of the LayoutParams constants such as MATCH_PARENT.
        params.width = width;
        // Reassigning the params makes the view request a new layout so the size change shows.
        v.setLayoutParams(params);
    }

    public static void setHeight(Context context, View v, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        v.setLayoutParams(params);
    }
}
