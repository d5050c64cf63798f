/*
 * One rating option whose id, points, icon and label are fixed in the constructor; only the
 * selected flag changes later, through setSelected.
 */
package com.obreto.tokyolife.main.home.model;

/**
 * One rating choice: its points, icon drawable and label. selected is display state.
 */
public class RateModel {
    private int id;

    private int point;

    /**
     * An int resource id for the option's icon, not an image URL.
     */
    private int icon;

    private String text;

    private boolean isSelected;

    public RateModel(int id, int point, int icon, String text, boolean isSelected) {
        this.id = id;
        this.point = point;
        this.icon = icon;
        this.text = text;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public int getPoint() {
        return point;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
