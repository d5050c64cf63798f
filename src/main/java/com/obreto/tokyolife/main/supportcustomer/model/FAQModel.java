/*
 * Holds one FAQ entry: an id, a type, the question title and its answer text. It also carries a
 * mutable expanded flag, which RecyclerViewFAQAdapter reads to show or hide the answer and flips
 * when the question row is tapped.
 */
package com.obreto.tokyolife.main.supportcustomer.model;

public class FAQModel {

  /**
   * The adapter compares ids to tell the tapped entry from the others it collapses, so ids need to
   * differ within one list.
   */
  private Integer id;
  private String supportName;
  private String supportContent;
  private Integer supportType;
  private boolean isExpanded;

  public FAQModel(Integer id, String supportName, String supportContent, Integer supportType, boolean isExpanded) {
    this.id = id;
    this.supportName = supportName;
    this.supportContent = supportContent;
    this.supportType = supportType;
    this.isExpanded = isExpanded;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getSupportName() {
    return supportName;
  }

  public void setSupportName(String supportName) {
    this.supportName = supportName;
  }

  public String getSupportContent() {
    return supportContent;
  }

  public void setSupportContent(String supportContent) {
    this.supportContent = supportContent;
  }

  public Integer getSupportType() {
    return supportType;
  }

  public void setSupportType(Integer supportType) {
    this.supportType = supportType;
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  public void setExpanded(boolean expanded) {
    isExpanded = expanded;
  }

  /**
   * The output includes the full answer content, so it can be long.
   */
  @Override
  public String toString() {
    return "FAQModel{" +
        "id=" + id +
        ", supportName='" + supportName + '\'' +
        ", supportContent='" + supportContent + '\'' +
        ", supportType=" + supportType +
        ", isExpanded=" + isExpanded +
        '}';
  }
}
