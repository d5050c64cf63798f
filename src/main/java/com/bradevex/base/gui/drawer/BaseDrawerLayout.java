/*
 * DrawerLayout usable from XML, through the two-argument constructor the layout inflater calls.
 */
package com.bradevex.base.gui.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class BaseDrawerLayout extends DrawerLayout {

    public BaseDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
