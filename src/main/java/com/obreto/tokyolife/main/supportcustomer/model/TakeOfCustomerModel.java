/*
 * One support topic whose id, name and icon link are fixed at construction.
 */
package com.obreto.tokyolife.main.supportcustomer.model;

/**
 * A "take care of customer" topic (support type 1): opens its support page by id.
 */
public class TakeOfCustomerModel {
  private int id;
  private String supportName;
  private String iconLink;

  public TakeOfCustomerModel(Integer id, String supportName, String iconLink) {
    // The Integer argument is unboxed into an int, so passing null throws NullPointerException.
    this.id = id;
    this.supportName = supportName;
    this.iconLink = iconLink;
  }

  public int getId() {
    return id;
  }

  public String getSupportName() {
    return supportName;
  }

  public String getIconLink() {
    return iconLink;
  }
}
