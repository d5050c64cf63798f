/*
 * Holds one size choice in two shapes: the five-argument constructor fills id and optionId for the
 * variant picker, the four-argument one fills value for the filter. Fields that the chosen
 * constructor skips keep their defaults, so a filter model returns 0 from getId and null from
 * getOptionId, and a picker model returns null from getValue.
 */
package com.obreto.tokyolife.main.detailproduct.model;

/**
 * A size choice. On the detail screens id is the index of the first variant with this size and
 * optionId its option id; in the filter panel value is the filter value sent to the product list.
 */
public class SizeProductModel {
    /**
     * 0 is also a real variant index, so a zero id alone does not tell which constructor built the
     * model.
     */
    private int id;
    private String value;
    private String size;
    private String optionId;
    private boolean isSelected;
    private boolean isAvailable;

    public SizeProductModel(int id, String size, String optionId, boolean isSelected, boolean isAvailable) {
        this.id = id;
        this.size = size;
        this.optionId = optionId;
        this.isSelected = isSelected;
        this.isAvailable = isAvailable;
    }

    public SizeProductModel(String value, String size, boolean isSelected, boolean isAvailable) {
        this.value = value;
        this.size = size;
        this.isSelected = isSelected;
        this.isAvailable = isAvailable;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getSize() {
        return size;
    }

    public String getOptionId() {
        return optionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }
}
