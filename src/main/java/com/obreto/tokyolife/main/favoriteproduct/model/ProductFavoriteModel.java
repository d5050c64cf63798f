/*
 * Holds one favorited product as mutable, mostly string-valued fields: price, tier price and
 * product links are kept as text, and the size and color option ids sit beside their display
 * values. Instances come either from the full constructor or from the factory, which copies a
 * product detail response and fills every option field with an empty string. Quantity is an
 * Integer that may be null; both quantity helpers treat null as 1 before changing it, and
 * decreaseQuantity never leaves a value below 1.
 */
package com.obreto.tokyolife.main.favoriteproduct.model;

import com.obreto.tokyolife.core.api.model.DetailProductResponse;

public class ProductFavoriteModel {
    private String id;
    private String sku;
    private String name;
    private String imgUrl;
    private String status;
    private String price;
    private String productLinks;
    private String tierPrices;
    private String optionIdSize;
    private String size;
    private String optionIdColor;
    private String color;
    private String hexColor;
    /**
     * Nullable boxed value; the factory copies it unchanged from the response.
     */
    private Float discount;
    /**
     * May be null when set through the constructor or setter; the quantity helpers treat null as
     * 1.
     */
    private Integer quantity;
    private String configId;

    /**
     * The arguments take price before status, while the fields declare status before price, so
     * callers must follow this parameter order and not the field order.
     */
    public ProductFavoriteModel(String id, String sku, String name, String imgUrl, String price, String status, String productLinks, String tierPrices, String optionIdSize, String size, String optionIdColor, String color, String hexColor, Float discount, Integer quantity, String configId) {
        this.id = id;
        this.sku = sku;
        this.name = name;
        this.imgUrl = imgUrl;
        this.price = price;
        this.status = status;
        this.productLinks = productLinks;
        this.tierPrices = tierPrices;
        this.optionIdSize = optionIdSize;
        this.size = size;
        this.optionIdColor = optionIdColor;
        this.color = color;
        this.hexColor = hexColor;
        this.discount = discount;
        this.quantity = quantity;
        this.configId = configId;
    }

    /**
     * Copies id, sku, name, price, product links, tier prices and discount from the response. The
     * image is the first entry of the response's image list, or an empty string when that list is
     * null or empty. Status and all option, size and color fields become empty strings rather than
     * null, quantity starts at 1 and configId is null.
     */
    public static ProductFavoriteModel createProductFavoriteModel(DetailProductResponse.Data data) {
        return new ProductFavoriteModel(data.getId(),
                data.getSku(),
                data.getName(),
                data != null && data.getImages() != null && data.getImages().size() > 0 ? data.getImages().get(0) : "",
                data.getPrice(),
                "",
                data.getProductLinks(),
                data.getTierPrices(),
                "",
                "",
                "",
                "",
                "",
                data.getDiscount(),
                1,
                null);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductLinks() {
        return productLinks;
    }

    public void setProductLinks(String productLinks) {
        this.productLinks = productLinks;
    }

    public String getTierPrices() {
        return tierPrices;
    }

    public void setTierPrices(String tierPrices) {
        this.tierPrices = tierPrices;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHexColor() {
        return hexColor;
    }

    public void setHexColor(String hexColor) {
        this.hexColor = hexColor;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getOptionIdSize() {
        return optionIdSize;
    }

    public void setOptionIdSize(String optionIdSize) {
        this.optionIdSize = optionIdSize;
    }

    public String getOptionIdColor() {
        return optionIdColor;
    }

    public void setOptionIdColor(String optionIdColor) {
        this.optionIdColor = optionIdColor;
    }

    // Returns the quantity before the increment
    public int increaseQuantity() {
        // A null quantity counts as 1, so the first call returns 1 and stores 2. From 3, the call
        // returns 3 and stores 4.
        if (quantity == null) {
            quantity = 1;
        }
        return quantity++;
    }

    public int decreaseQuantity() {
        // Null counts as 1, the same as in increaseQuantity.
        if (quantity == null) {
            quantity = 1;
        }
        quantity--;
        // Clamps the result to 1 and returns the value after the decrement: 3 becomes 2 and
        // returns 2, and 1 drops to 0, is reset to 1 and returns 1.
        if (quantity <= 1) {
            return quantity = 1;
        } else {
            return quantity;
        }
    }

    @Override
    public String toString() {
        // Builds a debug string of every field except configId.
        return "ProductCartModel{" +
                "id='" + id + '\'' +
                ", sku='" + sku + '\'' +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", price='" + price + '\'' +
                ", status='" + status + '\'' +
                ", productLinks='" + productLinks + '\'' +
                ", tierPrices='" + tierPrices + '\'' +
                ", optionIdSize='" + optionIdSize + '\'' +
                ", size='" + size + '\'' +
                ", optionIdColor='" + optionIdColor + '\'' +
                ", color='" + color + '\'' +
                ", hexColor='" + hexColor + '\'' +
                ", discount=" + discount +
                ", quantity=" + quantity +
                '}';
    }
}
