/*
 * Shows one category header in an expandable menu list. The adapter sets its title text on bind,
 * and the list library calls expand, which shows the right-arrow icon.
 */
package com.obreto.tokyolife.ztemp.menu;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obreto.tokyolife.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class CategoryViewHolder extends GroupViewHolder {

    private TextView catName;

    private ImageView ivArrow;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        catName = (TextView) itemView.findViewById(R.id.cat_name);
        ivArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void expand() {
        ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_right_grey_600_24dp);
        Log.e("Adapter", "expand");
    }

    @Override
    public void collapse() {
        Log.e("Adapter", "collapse");
    }

    public void setGroupName(ExpandableGroup group) {
        // TextView shows empty text for a null title, so a group without a title shows a blank
        // header.
        catName.setText(group.getTitle());
    }
}
