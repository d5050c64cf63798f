/*
 * Serializable banner data set once in the constructor; only the image URL and mapId have getters.
 */
package com.obreto.tokyolife.main.trending.model;

import java.io.Serializable;

/**
 * The small banner above a product row; mapId is the product list its "more" opens.
 */
public class BannerProductSectionModel implements Serializable {
    private String id;

    private String imageUrl;

    /**
     * Integer, so a banner without a target list keeps null here.
     */
    private Integer mapId;

    public BannerProductSectionModel(String id, String imageUrl, Integer mapId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.mapId = mapId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getMapId() {
        return mapId;
    }
}
