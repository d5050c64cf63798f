/*
 * Compound search bar that inflates its own layout with a text field, a clear button, a search
 * icon and a back icon, and wires each to keyboard handling or to an IAutoCompleteTextListener.
 * The hint comes from the view's XML attributes. Suggestions come from an
 * AutoCompleteTextViewAdapter passed through setAdapter, which also hands the adapter the
 * auto-show flag. Otherwise the wrapper forwards text and drop-down calls to the inner
 * AutoCompleteTextView.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.bradevex.base.util.SoftKeyboardUtil;
import com.obreto.tokyolife.R;

public class AutoCompleteTextViewCustom extends RelativeLayout {

    private AutoCompleteTextView mAutoCompleteTextView;
    private ImageButton mButtonClose;
    private ImageView mImageSearch;
    private ImageView mBack;

    /**
     * Read only in setAdapter, so a change reaches an adapter only if made before setAdapter is
     * called. It is boxed: setting null and then calling setAdapter throws on unboxing.
     */
    private Boolean isAutoShowDropDown = true;

    private Context mContext;

    private IAutoCompleteTextListener mIAutoCompleteTextListener;

    public AutoCompleteTextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot true adds the layout's views under this RelativeLayout, so the findViewById
        // calls below search it.
        inflater.inflate(R.layout.autocomplete_textview_custom, this, true);

        mAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.input_search);
        mButtonClose = (ImageButton) findViewById(R.id.button_close);
        mImageSearch = (ImageView) findViewById(R.id.iv_search);
        mBack = (ImageView) findViewById(R.id.iv_back);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoCompleteTextViewCustom, 0, 0);

        try {
            // first styleable attribute holds the hint text
            mAutoCompleteTextView.setHint(a.getString(0));
        } finally {
            // Recycled in finally so the TypedArray is returned even if setting the hint throws.
            a.recycle();
        }

        mImageSearch.setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.md_grey_500, null));
        mButtonClose.setColorFilter(ResourcesCompat.getColor(mContext.getResources(), R.color.md_grey_500, null));

        mAutoCompleteTextView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets the text field still handle the touch itself, placing focus
                // and cursor as usual.
                SoftKeyboardUtil.showSoftKeyBoard(mContext);
                return false;
            }
        });

        mButtonClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides the keyboard; the listener is not told.
                mAutoCompleteTextView.setText("");
                SoftKeyboardUtil.hideSoftKeyBoard(mContext);
            }
        });

        mImageSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIAutoCompleteTextListener != null) {
                    // Sends the current text, which may be empty; nothing happens when no listener
                    // is set.
                    mIAutoCompleteTextListener.onSearch(getTextSearch());
                }
            }
        });

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIAutoCompleteTextListener != null) {
                    mIAutoCompleteTextListener.onBack();
                }
            }
        });
    }

    public void setAutoShowDropDown(Boolean isAutoShowDropDown) {
        this.isAutoShowDropDown = isAutoShowDropDown;
    }

    @SuppressWarnings("unchecked")
    public <T extends AutoCompleteTextViewAdapter> void setAdapter(T adapter) {
        mAutoCompleteTextView.setAdapter(adapter);
        adapter.setAutoFilter(isAutoShowDropDown);
    }

    /**
     * Returns the same value as getTextSearch.
     */
    public String getText(){
        return mAutoCompleteTextView.getText().toString();
    }

    public void setText(String text){
        mAutoCompleteTextView.setText(text);
    }

    public void clearText(){
        setText("");
    }

    /**
     * Forwards to the inner field; the list shows whatever rows the adapter currently holds.
     */
    public void showDropDown() {
        mAutoCompleteTextView.showDropDown();
    }

    public void dismissDropDown(){
        mAutoCompleteTextView.dismissDropDown();
    }

    public AutoCompleteTextView getAutoCompleteTextView() {

        return mAutoCompleteTextView;
    }

    public String getTextSearch() {

        return mAutoCompleteTextView.getText().toString();
    }

    public void setIAutoCompleteTextListener (IAutoCompleteTextListener listener) {

        mIAutoCompleteTextListener = listener;
    }

    public interface IAutoCompleteTextListener {
        void onSearch(String query);
        void onBack();
    }
}
