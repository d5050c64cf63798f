/*
 * Immutable pair of key and text for one spinner row; both are set once in the constructor and are
 * only read back afterwards.
 */
package com.obreto.tokyolife.core.ui;

/**
 * One spinner row: the key (e.g. location id, -1 for the placeholder) and its text.
 */
public class CustomSpinnerModel {
    private int key;
    private String text;

    public CustomSpinnerModel(int key, String text) {
        this.key = key;
        this.text = text;
    }

    public int getKey() {
        return key;
    }

    public String getText() {
        return text;
    }
}
