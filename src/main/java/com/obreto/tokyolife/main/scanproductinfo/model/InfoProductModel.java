/*
 * One section with a title and content, set once in the constructor and read through the two
 * getters; id and the expanded flag are kept alongside them.
 */
package com.obreto.tokyolife.main.scanproductinfo.model;

/**
 * One section of a scanned product's information: title and its content.
 */
public class InfoProductModel {
    private int id;
    private String title;
    private String content;
    private boolean isExpanded;

    public InfoProductModel(int id, String title, String content, boolean isExpanded) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.isExpanded = isExpanded;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
