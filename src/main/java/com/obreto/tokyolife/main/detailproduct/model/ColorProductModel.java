/*
 * Holds one colour choice with selection and availability flags that the screen flips through the
 * setters. Only the five-argument constructor sets value, so a model built with the four-argument
 * one returns null from getValue.
 */
package com.obreto.tokyolife.main.detailproduct.model;

/**
 * A colour choice. colorHex is a "#rrggbb" colour or a swatch image URL. value is the filter
 * value sent to the product list (filter panel only).
 */
public class ColorProductModel {
    private String value;
    private String colorHex;
    private String colorName;
    /**
     * Both flags are mutable display state; the constructor only gives their start values.
     */
    private boolean isSelected;
    private boolean isAvailable;

    public ColorProductModel(String colorHex, String colorName, boolean isSelected, boolean isAvailable) {
        this.colorHex = colorHex;
        this.colorName = colorName;
        this.isSelected = isSelected;
        this.isAvailable = isAvailable;
    }

    public ColorProductModel(String value, String colorHex, String colorName, boolean isSelected, boolean isAvailable) {
        // The this() call must come first, so value is assigned after the shorter constructor has
        // set the other four fields.
        this(colorHex, colorName, isSelected, isAvailable);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getColorHex() {
        return colorHex;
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
