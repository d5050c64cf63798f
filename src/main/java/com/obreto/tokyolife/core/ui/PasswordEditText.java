/*
 * A password field with a reveal label that appears only while the field has text. Tapping the
 * label flips isMasked and switches the input type between plain text and the password variation.
 * An RxBinding text-change stream drives the label's visibility.
 */
package com.obreto.tokyolife.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradevex.base.util.CommonUtils;
import com.obreto.tokyolife.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class PasswordEditText extends RelativeLayout {

  private EditText mEditTextPassword;
  private TextView mTvShowHide;
  /**
   * True means the next tap on the label reveals the text; it must stay in step with the input
   * type set in the click listener.
   */
  private boolean isMasked = true;
  private boolean isFocusEditText = true;
  private InputMethodManager imm;

  public PasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.custom_password_edit_text, this, true);

    mEditTextPassword = (EditText) findViewById(R.id.et_password);
    mTvShowHide = (TextView) findViewById(R.id.tv_show_hide);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText, 0, 0);
    // Index 0 of the PwdEditText styleable supplies the hint.
    mEditTextPassword.setHint(a.getString(0));
    addEvent(context);
  }

  @SuppressLint("ClickableViewAccessibility")
  private void addEvent(Context context) {
    mTvShowHide.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isMasked) {
          mTvShowHide.setText("Ẩn");
          mEditTextPassword.setInputType(InputType.TYPE_CLASS_TEXT);
          isMasked = false;
        } else {
          mTvShowHide.setText("Hiện");
          mEditTextPassword.setInputType(
              InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
          isMasked = true;
        }
      }
    });
    // RxBinding's textChanges emits the current text on subscription, so the label is hidden at
    // once for an empty field and then follows each edit.
    RxTextView.textChanges(mEditTextPassword)
        .map(String::valueOf)
        .subscribe(this::showHide);
  }

  private void showHide(String name) {
    // Hidden for null or empty text, since there is nothing to reveal until the user types.
    if (CommonUtils.isNullOrEmpty(name)) {
      mTvShowHide.setVisibility(View.GONE);
    } else {
      mTvShowHide.setVisibility(View.VISIBLE);
    }
  }

  public String getTextContent() {
    return mEditTextPassword.getText().toString();
  }
}
