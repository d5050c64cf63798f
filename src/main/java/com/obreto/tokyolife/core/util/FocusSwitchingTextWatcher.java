/*
 * TextWatcher that moves focus to a given field whenever the watched text becomes exactly one
 * character long, including when a deletion leaves one character.
 */
package com.obreto.tokyolife.core.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class FocusSwitchingTextWatcher implements TextWatcher {
    private EditText nextViewToFocus;

    public FocusSwitchingTextWatcher(EditText nextViewToFocus) {
        this.nextViewToFocus = nextViewToFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Longer or empty text leaves focus where it is.
        if(charSequence.length() == 1) {
            nextViewToFocus.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
