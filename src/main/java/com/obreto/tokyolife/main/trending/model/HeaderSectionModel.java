/*
 * Serializable section header holding an id, a name and a description; they are set once in the
 * constructor, read through three getters and never changed afterwards.
 */
package com.obreto.tokyolife.main.trending.model;

import java.io.Serializable;

public class HeaderSectionModel implements Serializable {
    private String id;

    private String name;

    private String description;

    public HeaderSectionModel(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
