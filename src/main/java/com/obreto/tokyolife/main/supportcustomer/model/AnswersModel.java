/*
 * Parcelable wrapper of one answer string: writeToParcel writes the content, and the Parcel
 * constructor, which CREATOR calls when Android rebuilds the object, reads it back.
 */
package com.obreto.tokyolife.main.supportcustomer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer under a question of the expandable FAQ list.
 */
public class AnswersModel implements Parcelable {
  private String content;

  public AnswersModel(String content) {
    this.content = content;
  }

  protected AnswersModel(Parcel in) {
    // Reads in the same order that writeToParcel writes; an added field needs the same position in
    // both.
    content = in.readString();
  }

  public static final Creator<AnswersModel> CREATOR = new Creator<AnswersModel>() {
    @Override
    public AnswersModel createFromParcel(Parcel in) {
      return new AnswersModel(in);
    }

    @Override
    public AnswersModel[] newArray(int size) {
      return new AnswersModel[size];
    }
  };

  public String getContent() {
    return content;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(content);
  }
}
