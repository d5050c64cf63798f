/*
 * Composite search bar that inflates a layout holding a text field plus back, clear and search
 * icons, and reports user actions to one ISearchEditTextListener. The constructor binds the
 * children and the hint, then addEvent wires every handler. Enter, the Done action and the search
 * icon all go through callSearchAction, which hides the keyboard, drops focus and passes the
 * current text to onSearch. The isFocusEditText flag, cleared by a search and set again by a touch
 * on the field, decides whether text changes may show the clear icon.
 */
package com.obreto.tokyolife.core.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.SoftKeyboardUtil;
import com.obreto.tokyolife.R;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class SearchEditText extends RelativeLayout {
    private ImageView mImageClear, mImageSearch, mIvBack;
    private EditText mEditTextSearch;
    /**
     * Gates clear-icon updates from text changes: true at start, false after a search, true again
     * when the field is touched.
     */
    private boolean isFocusEditText = true;
    private ISearchEditTextListener searchEditTextListener;
    private InputMethodManager imm;

    public SearchEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);

        //load from xml
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this layout adds the inflated children under it, so the findViewById calls
        // below can find them.
        mInflater.inflate(R.layout.custome_search_edit_text, this, true);
        mEditTextSearch = (EditText) findViewById(R.id.et_search);
        mImageClear = (ImageView) findViewById(R.id.iv_clear);
        mImageSearch = (ImageView) findViewById(R.id.iv_search);
        mIvBack = (ImageView) findViewById(R.id.iv_back);

        mImageClear.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.md_grey_500, null));
        mImageSearch.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.md_grey_500, null));

        //getting hint from xml attributes
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SearchEditText,
                0,
                0);
        //text hint
        String mTextHint = a.getString(0);

        //set data
        mEditTextSearch.setHint(mTextHint);
        //event button
        addEvent(context);
    }

    public EditText getEditTextSearch() {
        return mEditTextSearch;
    }

    public void setEditTextSearch(EditText editTextSearch) {
        this.mEditTextSearch = editTextSearch;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addEvent(final Context context) {
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // The second argument is the editor action id despite its name; a search runs for
                // a key event carrying Enter or for the Done action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (keyCode == EditorInfo.IME_ACTION_DONE)) {
                    callSearchAction(context);
                }
                return false;
            }
        });

        //edit text search
        mEditTextSearch.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // A finger lift on the field re-arms clear-icon tracking and shows the
                        // icon at once if text is already there, e.g. after a search hid it.
                        isFocusEditText = true;
                        showHideClearButton(mEditTextSearch.getText().toString());
                        mEditTextSearch.setCursorVisible(true);
                        if (searchEditTextListener != null) {
                            searchEditTextListener.onFocus();
                        }
                        break;
                }
                // Returning false lets the EditText still process the touch, so it gains focus and
                // places the cursor as usual.
                return false;
            }
        });
        //clear data
        mImageClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also passes through the text-change subscription, which hides
                // the clear icon while the flag is set.
                mEditTextSearch.setText("");
                SoftKeyboardUtil.hideSoftKeyBoard(context);
            }
        });

        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchEditTextListener != null) {
                    searchEditTextListener.onBack();
                }
            }
        });
        //search
        mImageSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callSearchAction(context);
            }
        });
        //text change
        RxTextView.textChanges(mEditTextSearch)
                .map(String::valueOf)
                .subscribe(data -> {
                    // After a search the flag is false, so text set later, for example by code,
                    // does not bring the clear icon back until the next touch.
                    if (isFocusEditText) {
                        showHideClearButton(data);
                    }
                });
    }

    private void callSearchAction(Context context) {
        SoftKeyboardUtil.hideSoftKeyBoard(context);
        // The flag is cleared before the focus and icon changes so later text updates cannot
        // re-show the clear icon.
        isFocusEditText = false;
        mEditTextSearch.clearFocus();
        mImageClear.setVisibility(View.GONE);
        mEditTextSearch.setCursorVisible(false);
        if (searchEditTextListener != null) {
            // The listener gets the text as typed, possibly empty; nothing is trimmed here.
            searchEditTextListener.onSearch(getTextSearch());
        }
    }

    public void showHideClearButton(String text) {
        if (CommonUtils.isNullOrEmpty(text)) {
            mImageClear.setVisibility(View.GONE);
        } else {
            mImageClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * get text edit search
     *
     * @return the current search text
     */
    public String getTextSearch() {
        return mEditTextSearch.getText().toString();
    }

    public ISearchEditTextListener getSearchEditTextListener() {
        return searchEditTextListener;
    }

    public void setSearchEditTextListener(ISearchEditTextListener searchEditTextListener) {
        this.searchEditTextListener = searchEditTextListener;
    }

    /**
     * Callbacks: onFocus on a touch release in the field, onSearch with the current text for
     * Enter, Done or the search icon, and onBack for the back icon.
     */
    public interface ISearchEditTextListener {
        void onFocus();

        void onSearch(String keySearch);

        void onBack();
    }
}
