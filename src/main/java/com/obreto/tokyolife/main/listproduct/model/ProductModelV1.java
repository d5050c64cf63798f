/*
 * Product cell filled by createProductModel from one list API product: six string fields are
 * copied unchanged, and the picture is looked up among the custom attributes. There are no
 * setters, so the values stay as the factory left them.
 */
package com.obreto.tokyolife.main.listproduct.model;

import com.obreto.tokyolife.core.api.model.ListProductResponse;

/**
 * A product cell of the list and search grids. All values are the strings the list API sends.
 */
public class ProductModelV1 {
    private static final String ATTRIBUTE_IMAGE = "image";

    private String id;
    private String name;
    private String imageUrl;
    private String isOnline;
    private String discount;
    private String tierPrices;
    private String price;

    /**
     * The picture is the value of the product's "image" custom attribute.
     */
    public static ProductModelV1 createProductModel(ListProductResponse.ProductResponse response) {
        ProductModelV1 model = new ProductModelV1();
        model.id = response.getId();
        model.name = response.getName();
        model.isOnline = response.getIsOnline();
        model.discount = response.getDiscount();
        model.tierPrices = response.getTierPrices();
        model.price = response.getPrice();
        // Linear scan that stops at the first attribute whose code is "image"; if none matches,
        // imageUrl stays null, and a null attribute list throws NullPointerException.
        for (ListProductResponse.CustomAttribute attribute : response.getCustomAttributes()) {
            // The constant goes first in equals, so an attribute with a null code is skipped
            // instead of throwing.
            if (ATTRIBUTE_IMAGE.equals(attribute.getAttributeCode())) {
                model.imageUrl = attribute.getValue();
                break;
            }
        }
        return model;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTierPrices() {
        return tierPrices;
    }

    public String getPrice() {
        return price;
    }
}
