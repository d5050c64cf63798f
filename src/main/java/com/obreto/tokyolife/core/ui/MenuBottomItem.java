/*
 * A bottom menu entry inflated from a layout, with its icon, label and menu id read from
 * attributes, plus a count badge that can be hidden. A tap passes the id to the IMenuItem
 * listener. The caller chooses which item is highlighted through setActiveItem and fills the badge
 * through setTextNumber.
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

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obreto.tokyolife.R;

public class MenuBottomItem extends RelativeLayout {

  private TextView textLabel;
  private ImageView imgIcon;
  private RelativeLayout rlNumber;
  private TextView textNumber;
  private IMenuItem mListener;
  private int mMenuId;
  private Context mContext;

  public MenuBottomItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.MenuBottomItem, 0, 0);
    // Styleable indices: 2 is the menu id (0 when absent), 0 is the icon resource and 1 is the
    // label.
    mMenuId = a.getInt(2, 0);
    int icRes = a.getResourceId(0, -1);
    String text = a.getString(1);

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      inflater.inflate(R.layout.ui_menu_item, this, true);
    }
    textLabel = findViewById(R.id.text_label);
    textNumber = findViewById(R.id.text_number);
    rlNumber = findViewById(R.id.rl_number);

    imgIcon = findViewById(R.id.image_icon);
    textLabel.setText(text);
    imgIcon.setImageResource(icRes);
    // Starts with the same grey tint that setActiveItem(false) applies, so an item not yet set
    // looks inactive; its label keeps the layout's text colour until then.
    imgIcon.setColorFilter(
        ResourcesCompat.getColor(context.getResources(), R.color.md_grey_500, null));

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          // The id sent is the attribute value, so every item without a menu id attribute reports
          // 0.
          mListener.menuItemOnClick(mMenuId);
        }
      }
    });
  }

  public void setActiveItem(boolean isActive) {
    if (isActive) {
      imgIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_500));
      textLabel.setTextColor(ContextCompat.getColor(mContext, R.color.md_red_500));
    } else {
      imgIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_grey_500));
      textLabel.setTextColor(ContextCompat.getColor(mContext, R.color.dark_primary_text));
    }
  }

  public int getMenuId() {
    return mMenuId;
  }

  public void setListener(IMenuItem listener) {
    this.mListener = listener;
  }

  /**
   * Counts from 1 to 99 are shown as they are, 100 and above show "99+", and zero or negative
   * counts hide the badge; for example, 150 shows "99+".
   */
  public void setTextNumber(int number) {
    if (number > 0) {
      showTextNumber();
      if (number < 100) {
        textNumber.setText(String.valueOf(number));
      } else {
        textNumber.setText("99+");
      }
    } else {
      hideTextNumber();
    }
  }

  public void hideTextNumber() {
    rlNumber.setVisibility(View.GONE);
  }

  public void showTextNumber() {
    rlNumber.setVisibility(View.VISIBLE);
  }

  public interface IMenuItem {
    void menuItemOnClick(int menuId);
  }
}
