/*
 * Groups a question title with its list of AnswersModel children for an expandable RecyclerView
 * list.
 */
package com.obreto.tokyolife.main.supportcustomer.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class QuestionModel extends ExpandableGroup<AnswersModel> {

  public QuestionModel(String title, List<AnswersModel> items) {
    super(title, items);
  }
}
