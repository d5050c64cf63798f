/*
 * Binds a list of question groups to expandable rows. Group rows inflate row_question_view into
 * QuestionViewHolder, and child rows inflate row_answers_view into AnswersViewHolder. The context
 * passed to the constructor is kept and handed to both kinds of holder on every bind.
 */
package com.obreto.tokyolife.ztemp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.supportcustomer.model.AnswersModel;
import com.obreto.tokyolife.main.supportcustomer.model.QuestionModel;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class RecyclerViewQuestionAdapter extends ExpandableRecyclerViewAdapter<QuestionViewHolder, AnswersViewHolder> {

    private Context mContext;

    public RecyclerViewQuestionAdapter(Context context, List<? extends ExpandableGroup> groups) {
        // The groups go to the library adapter, which maps flat list positions to a group and a
        // child index.
        super(groups);
        this.mContext = context;
    }

    @Override
    public QuestionViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_question_view, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public AnswersViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_answers_view, parent, false);
        return new AnswersViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(AnswersViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Each group must be a QuestionModel, or the cast fails. childIndex picks the answer
        // within that group's items, so the third answer row under a question gets index 2.
        holder.onBind(((QuestionModel) group).getItems().get(childIndex), group, mContext);
    }


    @Override
    public void onBindGroupViewHolder(final QuestionViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        holder.setGroupName(group, mContext);
    }
}
