/*
 * Button that hands its context and XML attributes straight to the AppCompat button, adding
 * nothing.
 */
package com.bradevex.base.android;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class BaseButton extends AppCompatButton {
    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
