/*
 * Gson model shared by product and video entries: ids, name, description, prices as boxed Doubles,
 * a code, a summary and related entries. The type is recursive, so each related ProductModel can
 * carry its own related list.
 */
package com.obreto.tokyolife.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Product or video of the ashx product services. For a video, ImgLink is the video URL, Code its
 * duration and Summary its HTML text.
 */
public class ProductModel {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("CategoryId")
    private Integer categoryId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Description")
    private String description;
    @SerializedName("ImgLink")
    private String imgLink;
    /**
     * 0 when there is no sale.
     */
    @SerializedName("SalePrice")
    private Double salePrice;
    /**
     * Boxed Double, null when "RootPrice" is missing.
     */
    @SerializedName("RootPrice")
    private Double rootPrice;
    @SerializedName("Discount")
    private Double discount;
    /**
     * A plain String for both products and videos, so a video's duration stays text and is not
     * parsed.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Summary")
    private String summary;
    /**
     * Null when the key is missing. Each entry is a full ProductModel that may hold its own
     * related list.
     */
    @SerializedName("ListProductRelated")
    private List<ProductModel> listProductRelated;

    public Integer getId() {
        return id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImgLink() {
        return imgLink;
    }

    /**
     * Null when "SalePrice" is missing, so check it before the zero test; unboxing a null throws.
     */
    public Double getSalePrice() {
        return salePrice;
    }

    public Double getRootPrice() {
        return rootPrice;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getCode() {
        return code;
    }

    public String getSummary() {
        return summary;
    }

    public List<ProductModel> getListProductRelated() {
        return listProductRelated;
    }
}
