/*
 * Serializable endow entry whose five fields are fixed by the constructor; name, description and
 * image are read back through getters, while id and catType have no getter here.
 */
package com.obreto.tokyolife.main.trending.model;

import java.io.Serializable;

/**
 * One endow row; description holds the HTML shown on its detail screen.
 */
public class EndowSectionModel implements Serializable {
    private String id;

    private String name;

    /**
     * HTML text, so the view showing it has to render it as HTML, not as plain text.
     */
    private String description;

    private String image;

    private Integer catType;

    public EndowSectionModel(String id, String name, String description, String image, Integer catType) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.catType = catType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
