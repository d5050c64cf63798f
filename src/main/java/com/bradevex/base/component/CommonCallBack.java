/*
 * Single-method callback; BaseActivity dialogs call onAction with an empty string.
 */
package com.bradevex.base.component;

/**
 * 汎用callBack
 */

public interface CommonCallBack {
    void onAction(Object o);
}
