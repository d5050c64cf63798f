/*
 * Holds a product as display-ready strings, built from a ProductModel by
 * createProductSectionModel; the rest of the class is plain accessors and a toString that quotes
 * every field.
 */
package com.obreto.tokyolife.main.trending.model;

import com.obreto.tokyolife.core.model.ProductModel;

import java.io.Serializable;

public class ProductSectionModel implements Serializable {
    private String id;

    /**
     * Taken from the product's category id.
     */
    private String catId;

    private String name;

    private String description;

    /**
     * Taken from the product's image link.
     */
    private String avatarUrl;

    /**
     * Sale price as text; priceOriginal holds the root price.
     */
    private String priceDiscount;

    private String priceOriginal;

    /**
     * Whole-number text; see createProductSectionModel.
     */
    private String percentDiscount;

    private String code;

    private String summary;

    /**
     * Stores the arguments unchanged, in the order id, catId, name, description, avatarUrl,
     * priceDiscount, priceOriginal, percentDiscount, code, summary. All of them are strings, so
     * swapping two compiles without error.
     */
    public ProductSectionModel(String id, String catId, String name, String description,
                               String avatarUrl, String priceDiscount, String priceOriginal,
                               String percentDiscount, String code, String summary) {
        this.id = id;
        this.catId = catId;
        this.name = name;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.priceDiscount = priceDiscount;
        this.priceOriginal = priceOriginal;
        this.percentDiscount = percentDiscount;
        this.code = code;
        this.summary = summary;
    }

    /**
     * Id, category id, sale price, root price and discount must be non-null, because toString or
     * intValue is called on each. Name, description, image link, code and summary are copied as
     * they are and may be null. The discount goes through intValue, which drops any fraction, so a
     * fractional discount such as 12.5 is stored as "12".
     */
    public static ProductSectionModel createProductSectionModel(ProductModel productModel) {
        return new ProductSectionModel(productModel.getId().toString(), productModel.getCategoryId().toString(), productModel.getName(), productModel.getDescription(), productModel.getImgLink(),
                String.valueOf(productModel.getSalePrice().toString()), String.valueOf(productModel.getRootPrice().toString()),
                String.valueOf(productModel.getDiscount().intValue()), productModel.getCode(), productModel.getSummary());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(String priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public String getPriceOriginal() {
        return priceOriginal;
    }

    public void setPriceOriginal(String priceOriginal) {
        this.priceOriginal = priceOriginal;
    }

    public String getPercentDiscount() {
        return percentDiscount;
    }

    public void setPercentDiscount(String percentDiscount) {
        this.percentDiscount = percentDiscount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * A null field prints as 'null' in quotes, which looks the same as the text null.
     */
    @Override
    public String toString() {
        return "ProductSectionModel{" +
                "id='" + id + '\'' +
                ", catId='" + catId + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", priceDiscount='" + priceDiscount + '\'' +
                ", priceOriginal='" + priceOriginal + '\'' +
                ", percentDiscount='" + percentDiscount + '\'' +
                ", code='" + code + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }
}
