/*
 * Holds one cart line: product identity, display text, price strings, the chosen color and size
 * options, and a quantity. The two createProductCart factories build a line from a product detail
 * response. One takes a chosen child variant and carries the parent configId. The other takes the
 * product itself, with empty option fields and a null configId. Both start the quantity at 1, and
 * the quantity helpers then change it in place, keeping it at least 1 on the way down.
 */
package com.obreto.tokyolife.main.cart.model;

import com.obreto.tokyolife.core.api.model.DetailProductResponse;

public class ProductCartModel {
    private String id;
    private String sku;
    private String name;
    private String imgUrl;
    /**
     * Price and tierPrices stay strings here; the cart converts them to numbers only when it
     * builds the total.
     */
    private String price;
    private String status;
    private String productLinks;
    private String tierPrices;
    private String optionIdSize;
    private String size;
    private String optionIdColor;
    private String color;
    private String hexColor;
    private Float discount;
    private Integer quantity;
    /**
     * For a line built from a child variant, this is the id of the product it was picked from. It
     * is null for a line built from the product itself, and submitCart then sends id as the
     * product id instead.
     */
    private String configId;
    /**
     * Neither the constructor nor the factories set this, so it stays 0 until setStockQty is
     * called.
     */
    private int stockQty;


    /**
     * Takes every field except stockQty. The quantity argument is stored as given, null included.
     */
    public ProductCartModel(String id, String sku, String name, String imgUrl, String price, String status, String productLinks, String tierPrices, String optionIdSize, String size, String optionIdColor, String color, String hexColor, Float discount, Integer quantity, String configId) {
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
     * Builds a line for one variant. The first image URL is used, or an empty string when the
     * image list is null or empty. The color fields stay empty strings unless a color option id is
     * present; in that case the id, name and hex are copied together, so a null hex still comes
     * through as null. Size follows the same rule with its own option id.
     */
    public static ProductCartModel createProductCart(DetailProductResponse.Data.ChildItem data, String configId) {
        String images = data != null && data.getImages() != null && data.getImages().size() > 0 ? data.getImages().get(0) : "";

        String hexColor = "";
        String optionIdColor = "";
        String colorName = "";
        if (data != null && data.getSuperAttribute() != null && data.getSuperAttribute().getAttrColor() != null && data.getSuperAttribute().getAttrColor().getOptionIdColor() != null) {
            optionIdColor = data.getSuperAttribute().getAttrColor().getOptionIdColor();
            hexColor = data.getSuperAttribute().getAttrColor().getHexColor();
            colorName = data.getSuperAttribute().getAttrColor().getColor();
        }

        String sizeName = "";
        String optionIdSize = "";
        if (data != null && data.getSuperAttribute() != null && data.getSuperAttribute().getAttrSize() != null && data.getSuperAttribute().getAttrSize().getOptionIdSize() != null) {
            optionIdSize = data.getSuperAttribute().getAttrSize().getOptionIdSize();
            sizeName = data.getSuperAttribute().getAttrSize().getSize();
        }

        // Status comes from the variant, quantity starts at 1, and configId ties the line to its
        // parent product.
        return new ProductCartModel(data.getId(),data.getSku(),data.getName(),images,data.getPrice(),data.getStatus(),data.getProductLinks(),data.getTierPrices(),optionIdSize,sizeName, optionIdColor,colorName,hexColor,data.getDiscount(),1, configId);
    }

    /**
     * Builds a line with no variant choice. Status and all option, size and color fields are empty
     * strings, and configId is null.
     */
    public static ProductCartModel createProductCart(DetailProductResponse.Data data) {
        String images = data != null && data.getImages() != null && data.getImages().size() > 0 ? data.getImages().get(0) : "";

        return new ProductCartModel(data.getId(),data.getSku(),data.getName(),images,data.getPrice(),"",data.getProductLinks(),data.getTierPrices(),"","","","","",data.getDiscount(),1, null);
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

    public int getStockQty() {
        return stockQty;
    }

    public void setStockQty(int stockQty) {
        this.stockQty = stockQty;
    }

    /**
     * Treats a null quantity as 1, then returns the value from before the increment. With quantity
     * 2, the call returns 2 and leaves quantity at 3.
     */
    public int increaseQuantity() {
        if (quantity == null) {
            quantity = 1;
        }

        return quantity++;
    }

    /**
     * Treats null as 1, subtracts one, clamps the result to 1 and returns the new value. Quantity
     * 3 gives 2, while quantity 1 drops to 0 and is reset to 1, so this call never leaves quantity
     * below 1.
     */
    public int decreaseQuantity() {
        if (quantity == null) {
            quantity = 1;
        }

        quantity--;

        if (quantity <= 1) quantity = 1;

        return quantity;
    }

    /**
     * Every field except configId appears in the text.
     */
    @Override
    public String toString() {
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
                ", stockQty=" + stockQty +
                '}';
    }
}
