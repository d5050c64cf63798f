/*
 * Shows one question header in an expandable list. The constructor finds the question text and the
 * toggle icon. The adapter calls setGroupName on each bind, and the list library calls expand and
 * collapse to swap the toggle icon. The question text starts with an inline question drawable set
 * through a span, so the icon needs no image view of its own.
 */
package com.obreto.tokyolife.ztemp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class QuestionViewHolder extends GroupViewHolder {

    private TextView question;

    private ImageView ivShowAnswers;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        question = (TextView) itemView.findViewById(R.id.tv_question);
        ivShowAnswers = (ImageView) itemView.findViewById(R.id.iv_show);
    }

    @Override
    public void expand() {
        ivShowAnswers.setImageResource(R.drawable.ic_add_grey_600_24dp);
        Log.e("Adapter", "expand");
    }

    @Override
    public void collapse() {
        Log.e("Adapter", "collapse");
        ivShowAnswers.setImageResource(R.drawable.ic_close_grey_600_24dp);
    }

    public void setGroupName(ExpandableGroup group, Context context) {
        String groupName = group.getTitle();
        // A null title leaves the old text in place, and since holders are reused between groups,
        // that text may belong to another question.
        if (groupName != null) {
            // Leading spaces are replaced by the question icon
            SpannableString span = new SpannableString("    " + groupName);
            int iconHeight = GUIUtilAndroid.getPixcelFromDip(context, 36.0F);
            Drawable questionDrawable = ContextCompat.getDrawable(context, R.drawable.ic_question);
            // The icon is drawn at half of 36 dip on each side, so if the helper gives 108 px it
            // becomes a 54 by 54 px square; a drawable with no bounds set has zero size.
            questionDrawable.setBounds(0, 0, iconHeight / 2, iconHeight / 2);
            ImageSpan imageSpan = new ImageSpan(questionDrawable, ImageSpan.ALIGN_BOTTOM);
            span.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            question.setText(span);
        }
    }
}
