/*
 * Binds one answer row of an expandable list and puts a small answer icon in front of the answer
 * text. The text is prefixed with four spaces, and an ImageSpan covers the first three, so the
 * icon is drawn in place of those characters and one space remains before the content.
 */
package com.obreto.tokyolife.ztemp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.supportcustomer.model.AnswersModel;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class AnswersViewHolder extends ChildViewHolder {

    private TextView tvAnswers;

    public AnswersViewHolder(View itemView) {
        super(itemView);
        tvAnswers = itemView.findViewById(R.id.tv_answers);
    }

    public void onBind(AnswersModel answersModel, ExpandableGroup group, Context context) {

        SpannableString spannableString = new SpannableString("    " + answersModel.getContent());
        // The icon bounds are half of 36dp, so 18dp square; at density 2.0, iconSize is 72px and
        // the icon is 36px.
        int iconSize = GUIUtilAndroid.getPixcelFromDip(context,36);
        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_answers);
        d.setBounds(0, 0,iconSize/2, iconSize/2);
        ImageSpan span = new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM);
        int insertPointRight = 3;

        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at index 0 would join the span, while text
        // at index 3 would not.
        spannableString.setSpan(span, 0, insertPointRight, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvAnswers.setText(spannableString);
    }
}
