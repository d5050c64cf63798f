/*
 * Bottom-bar button view that inflates its own layout, takes an integer id and a label from XML
 * attributes, and reports that id to an IButtonItem listener when tapped. setActiveItem switches
 * between two background drawables and two text colors. A new button starts with the inactive text
 * color and its layout's own background.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obreto.tokyolife.R;

public class ButtonBottomItem extends RelativeLayout {

    private Context mContext;

    private RelativeLayout rlBackground;
    private TextView textLabel;

    private int mBtnId;

    private IButtonItem mListener;

    public ButtonBottomItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonBottomItem, 0 ,0);
        // styleable indexes: 0 = button id, 1 = label text
        mBtnId = a.getInt(0, 0);
        String text = a.getString(1);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);

        // When no inflater is returned, nothing is inflated and the lookups below find no views.
        if(inflater!= null) {
            inflater.inflate(R.layout.ui_button_item, this, true);
        }

        textLabel = (TextView) findViewById(R.id.text_btn);
        rlBackground = (RelativeLayout) findViewById(R.id.rl_background);

        textLabel.setText(text);

        textLabel.setTextColor(ContextCompat.getColor(mContext, R.color.md_red_500));

        // The click listener sits on the whole layout, so a tap anywhere in the button reports
        // mBtnId; taps are ignored until setListener is called.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.buttonItemOnClick(mBtnId);
                }
            }
        });
    }

    public void setActiveItem(boolean isActive) {

        if(isActive) {
            // setBackground exists only from API 16, so older versions use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                rlBackground.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_style_3));
            } else {
                rlBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_style_3));
            }
            textLabel.setTextColor(ContextCompat.getColor(mContext, R.color.light_primary_text));
        } else {
            if (Build.VERSION.SDK_INT < 16) {
                rlBackground.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_style_2));
            } else {
                rlBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_style_2));
            }
            // Same red as in the constructor, so deactivating restores the starting text color.
            textLabel.setTextColor(ContextCompat.getColor(mContext, R.color.md_red_500));
        }
    }

    public int getBtnId() {return mBtnId;}

    public void setListener(IButtonItem listener) {
        mListener = listener;
    }

    public interface IButtonItem {
        void buttonItemOnClick(int id);
    }
}
