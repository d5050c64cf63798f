/*
 * Groups Product items under a title for the expandable RecyclerView library, passing both
 * straight to ExpandableGroup.
 */
package com.obreto.tokyolife.ztemp;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class Category extends ExpandableGroup<Product> {

    public Category(String title, List<Product> items) {
        super(title, items);
    }
}
