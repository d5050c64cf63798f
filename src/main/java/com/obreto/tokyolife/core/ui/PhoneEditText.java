/*
 * An edit text that lets a caller observe key events, such as the back key, while the soft
 * keyboard is still showing.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneEditText extends AppCompatEditText {

  public interface KeyImeChange {
    void onKeyIme(int keyCode, KeyEvent event);
  }

  private KeyImeChange keyImeChangeListener;

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setKeyImeChangeListener(KeyImeChange listener) {
    keyImeChangeListener = listener;
  }

  /**
   * Forwards key events to the listener before the IME handles them.
   */
  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyImeChangeListener != null) {
      keyImeChangeListener.onKeyIme(keyCode, event);
    }
    // Returning false leaves the event unconsumed, so the listener only observes it and normal key
    // handling still runs.
    return false;
  }

}
