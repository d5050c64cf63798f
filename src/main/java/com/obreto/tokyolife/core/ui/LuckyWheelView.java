/*
 * Adapts LuckyWheelCustomView to a list-and-listener API: setData passes on only the list's size
 * as the slot count, and the selection listener is wrapped into the parent's rotate listener.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.obreto.tokyolife.core.model.LuckyItem;

import java.util.List;

/**
 * LuckyWheelCustomView under the names LuckyWheel1Activity uses: one slot per item.
 */
public class LuckyWheelView extends LuckyWheelCustomView {

  public interface LuckyRoundItemSelectedListener {

    void LuckyRoundItemSelected(int index);
  }

  public LuckyWheelView(Context context) {
    super(context);
  }

  public LuckyWheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(List<LuckyItem> data) {
    // Only the count is used, so the items' contents never reach the wheel here; a null list
    // throws NullPointerException.
    setNumberItem(data.size());
  }

  public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
    setRotateListener(listener::LuckyRoundItemSelected);
  }
}
