/*
 * Serializable card of a trending section. The eight-argument constructor takes every field, while
 * the five-argument one fixes the type to AppConst.TrendingPageTypeConst.Product and leaves
 * notiType and notiId null. catType, notiType and notiId are boxed, so null marks a value the card
 * lacks. Nothing changes after construction.
 */
package com.obreto.tokyolife.main.trending.model;

import com.obreto.tokyolife.core.constants.AppConst;

import java.io.Serializable;

public class CategorySectionModel implements Serializable {
    private String id;

    private String name;

    private String description;

    private String avatarUrl;

    private Integer catType;

    private Integer notiType;

    private Integer notiId;

    private Integer mapId;

    public CategorySectionModel(String id, String name, String description, String avatarUrl,
                                Integer catType, Integer notiType, Integer notiId, Integer mapId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.catType = catType;
        this.notiType = notiType;
        this.notiId = notiId;
        this.mapId = mapId;
    }

    /**
     * A card given no category type is a product category: it opens the product list of mapId.
     */
    public CategorySectionModel(String id, String name, String description, String avatarUrl, Integer mapId) {
        // Delegating leaves one place that assigns the fields, so a field added later is set by
        // both constructors.
        this(id, name, description, avatarUrl, AppConst.TrendingPageTypeConst.Product, null, null, mapId);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getCatType() {
        return catType;
    }

    public Integer getNotiType() {
        return notiType;
    }

    public Integer getNotiId() {
        return notiId;
    }

    public Integer getMapId() {
        return mapId;
    }
}
