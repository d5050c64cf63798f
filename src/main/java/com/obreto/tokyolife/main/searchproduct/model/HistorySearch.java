/*
 * Realm-persisted search history entry holding one search term, which the product search screen
 * reads and writes through RealmController.
 */
package com.obreto.tokyolife.main.searchproduct.model;

import io.realm.RealmObject;

public class HistorySearch extends RealmObject {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "HistorySearch{" +
                "name='" + name + '\'' +
                '}';
    }
}
