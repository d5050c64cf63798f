/*
 * Serializable page filled in by setters: catId, catName, pageType and the section list are each
 * set separately, and only catName and the list can be read back.
 */
package com.obreto.tokyolife.main.trending.model;

import com.obreto.tokyolife.core.constants.AppType;

import java.io.Serializable;
import java.util.List;

/**
 * One home tab: its category and the sections shown on it.
 */
public class TrendingPageModel implements Serializable {
    private String catId;

    private String catName;

    /**
     * Starts at NONE, so a page whose type was never set still has a non-null type.
     */
    private AppType.TrendingPageType pageType = AppType.TrendingPageType.NONE;

    /**
     * Null until setListSectionModel is called, so getListSectionModel may return null.
     */
    private List<SectionModel> listSectionModel;

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setPageType(AppType.TrendingPageType pageType) {
        this.pageType = pageType;
    }

    public List<SectionModel> getListSectionModel() {
        return listSectionModel;
    }

    public void setListSectionModel(List<SectionModel> listSectionModel) {
        this.listSectionModel = listSectionModel;
    }
}
