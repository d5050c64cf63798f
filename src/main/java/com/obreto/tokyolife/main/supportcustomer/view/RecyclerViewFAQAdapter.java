/*
 * Lists FAQ entries as an accordion in which at most one answer stays open after a tap, as long as
 * ids differ. Each row shows the question and the answer, each with a small leading icon built by
 * onBindSpanText. The answer panel and the plus or close icon follow the entry's expanded flag.
 * Tapping a question toggles that entry, then collapses every other expanded entry and redraws
 * each changed row with notifyItemChanged.
 */
package com.obreto.tokyolife.main.supportcustomer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.supportcustomer.model.FAQModel;

import java.util.ArrayList;

public class RecyclerViewFAQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  private ArrayList<FAQModel> mFAQModels;

  public RecyclerViewFAQAdapter(Context context, ArrayList<FAQModel> FAQModels) {
    mContext = context;
    mFAQModels = FAQModels;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq, parent, false);
    return new ViewHolderItem(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final FAQModel faqModel = mFAQModels.get(position);
    ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

    if (faqModel.isExpanded()) {
      viewHolderItem.rlAnswers.setVisibility(View.VISIBLE);
    } else {
      viewHolderItem.rlAnswers.setVisibility(View.GONE);
    }
    onBindSpanText(faqModel.getSupportName(), viewHolderItem.tvQuestion, mContext, R.drawable.ic_question);
    onBindSpanText(faqModel.getSupportContent(), viewHolderItem.tvAnswers, mContext, R.drawable.ic_answers);

    if (faqModel.isExpanded()) {
      viewHolderItem.ivIconExpanded.setImageResource(R.drawable.ic_close_grey_600_24dp);
    } else {
      viewHolderItem.ivIconExpanded.setImageResource(R.drawable.ic_add_grey_600_24dp);
    }

    viewHolderItem.rlQuestion.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Example: with three entries and entry 1 open, tapping entry 0 opens it and refreshes row
        // 0, then the loop closes entry 1 and refreshes row 1. Tapping entry 1 instead just closes
        // it, and the loop finds nothing else open.
        boolean isExpanded = faqModel.isExpanded();
        faqModel.setExpanded(!isExpanded);
        notifyItemChanged(position);

        // Collapse every other expanded item
        for (int i = 0; i < mFAQModels.size(); i++){
          FAQModel faqModel1 = mFAQModels.get(i);
          if (faqModel1.getId() != faqModel.getId()) {
            if (faqModel1.isExpanded()) {
              faqModel1.setExpanded(false);
              notifyItemChanged(i);
            }
          }
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mFAQModels.size();
  }

  /**
   * Builds the row text as four spaces plus the content and places an ImageSpan of the given
   * drawable over the first three spaces. The icon replaces those three characters, and the fourth
   * space separates it from the text. The icon is a square half the size that getPixcelFromDip
   * returns for 36: if that returns 72, the icon is 36 by 36.
   */
  private void onBindSpanText(String content, TextView view, Context context, int drawable) {
    // Leading spaces leave room for the icon span
    String str = "    " + content;
    SpannableString res = new SpannableString(str);
    int widthTextView = GUIUtilAndroid.getPixcelFromDip(context, 36);
    Drawable imageDrawable = ContextCompat.getDrawable(context, drawable);
    imageDrawable.setBounds(0, 0, widthTextView / 2, widthTextView / 2);
    ImageSpan span = new ImageSpan(imageDrawable, DynamicDrawableSpan.ALIGN_BOTTOM);
    // The span covers indices 0 to 2; with INCLUSIVE_EXCLUSIVE, text inserted at index 0 would
    // become part of the span.
    res.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    view.setText(res);
  }

  /**
   * Looks up the row's views once per inflation, so binding a row does not repeat findViewById.
   */
  public class ViewHolderItem extends RecyclerView.ViewHolder {

    RelativeLayout rlQuestion;
    RelativeLayout rlAnswers;
    TextView tvQuestion;
    TextView tvAnswers;
    ImageView ivIconExpanded;

    public ViewHolderItem(View view) {
      super(view);
      rlQuestion = view.findViewById(R.id.rl_question);
      rlAnswers = view.findViewById(R.id.rl_answers);
      tvQuestion = view.findViewById(R.id.tv_question);
      tvAnswers = view.findViewById(R.id.tv_answers);
      ivIconExpanded = view.findViewById(R.id.iv_show);
    }
  }
}
