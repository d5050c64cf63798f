/*
 * Holds one promotion's fields as a Serializable value, so a whole promotion can be put into an
 * Intent Bundle and read back on the detail screen. createPromotion builds one from an API list
 * item by copying each field. Every field can be changed later through its setter.
 */
package com.obreto.tokyolife.main.promotion.model;

import com.obreto.tokyolife.core.api.model.PromotionListResponse;

import java.io.Serializable;

public class Promotion implements Serializable {

    private Integer id;
    private String promotionName;
    private String promotionContent;
    private Integer promotionType;
    private String imageLink;
    private String promotionCode;
    private String promotionDesc;

    /**
     * Arguments are assigned by position, so swapping two of the String parameters at a call site
     * still compiles but silently puts values into the wrong fields.
     */
    public Promotion(Integer id, String promotionName, String promotionContent, Integer promotionType, String imageLink, String promotionCode, String promotionDesc) {
        this.id = id;
        this.promotionName = promotionName;
        this.promotionContent = promotionContent;
        this.promotionType = promotionType;
        this.imageLink = imageLink;
        this.promotionCode = promotionCode;
        this.promotionDesc = promotionDesc;
    }

    /**
     * Copies all seven values from the API item in constructor order; data must be non-null,
     * because each getter is called on it directly.
     */
    public static Promotion createPromotion(PromotionListResponse.Data data) {

        return new Promotion(data.getId(), data.getPromotionName(), data.getPromotionContent(), data.getPromotionType(), data.getImageLink(), data.getPromotionCode(), data.getPromotionDesc());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionContent() {
        return promotionContent;
    }

    public void setPromotionContent(String promotionContent) {
        this.promotionContent = promotionContent;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    /**
     * String fields are wrapped in single quotes but id and promotionType are not; a null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "Promotion{" +
                "id=" + id +
                ", promotionName='" + promotionName + '\'' +
                ", promotionContent='" + promotionContent + '\'' +
                ", promotionType=" + promotionType +
                ", imageLink='" + imageLink + '\'' +
                ", promotionCode='" + promotionCode + '\'' +
                ", promotionDesc='" + promotionDesc + '\'' +
                '}';
    }
}
