/*
 * A header row that shows a label from a layout attribute and an arrow icon, and passes taps to an
 * optional listener. The caller keeps the isShowRv flag current through setShowRv, and each tap
 * picks the up or down arrow from that flag after the listener has run.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obreto.tokyolife.R;

public class HeaderFilterAttr extends RelativeLayout {

  private TextView textLabel;
  private ImageView ivFilter;
  private IHeaderFilterAttr mListener;
  private Context mContext;

  public interface IHeaderFilterAttr {
    void itemHeaderClick();
  }

  /**
   * Decides the arrow on the next tap: true draws the up arrow, false the down arrow; it starts
   * false and only setShowRv changes it.
   */
  private boolean isShowRv = false;

  public HeaderFilterAttr(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.HeaderFilterAttr, 0, 0);
    // Index 0 of the HeaderFilterAttr styleable supplies the label; getString returns null when
    // the attribute is absent.
    String text = a.getString(0);

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      inflater.inflate(R.layout.ui_header_filter, this, true);
    }
    textLabel = findViewById(R.id.tv_filter);
    ivFilter = findViewById(R.id.iv_filter);
    textLabel.setText(text);

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener runs first, so a setShowRv call made inside it already decides which arrow
        // is drawn below.
        if (mListener != null) {
          mListener.itemHeaderClick();
        }
        if (isShowRv) {
          ivFilter.setImageResource(R.drawable.ic_filter_arrow_up);
        } else {
          ivFilter.setImageResource(R.drawable.ic_filter_arrow_down);
        }
      }
    });
  }

  public void setListener(IHeaderFilterAttr listener) {
    this.mListener = listener;
  }

  public boolean isShowRv() {
    return isShowRv;
  }

  public void setShowRv(boolean showRv) {
    isShowRv = showRv;
  }
}
