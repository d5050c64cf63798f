/*
 * Plain holder whose three public fields are read and written directly.
 */
package com.obreto.tokyolife.core.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
