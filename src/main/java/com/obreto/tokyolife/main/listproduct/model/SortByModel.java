/*
 * One sort option: id, type and name are fixed at construction, and isSelected is the only value
 * changed later, through setSelected.
 */
package com.obreto.tokyolife.main.listproduct.model;

/**
 * A sort choice; type is the sortBy value sent to the product list (null = newest first).
 */
public class SortByModel {
    private int id;
    /**
     * Null is a valid value here, so compare it with a null-safe check.
     */
    private String type;
    private String name;
    private boolean isSelected;

    public SortByModel(int id, String type, String name, boolean isSelected) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
