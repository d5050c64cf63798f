/*
 * Holds one product image's width, height, name and URL, filled by Gson from JSON or built
 * directly through the constructor, and read or changed through plain getters and setters; it
 * implements Serializable, so whole instances can go through Java serialization.
 */
package com.obreto.tokyolife.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageProductModel implements Serializable {

    /**
     * Accepts the width under either "imgWidth" or "ImgWidth", and Gson writes it back out as
     * "imgWidth"; the other keys match only their exact capitalized spelling.
     */
    @SerializedName(value = "imgWidth", alternate = {"ImgWidth"})
    @Expose
    private Double ImgWidth;
    @SerializedName("ImgHeight")
    @Expose
    private Double imgHeight;
    @SerializedName("ImgName")
    @Expose
    private String imgName;
    @SerializedName("ImgUrl")
    @Expose
    private String imgUrl;

    public ImageProductModel(Double imgWidth, Double imgHeight, String imgName, String imgUrl) {
        ImgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.imgName = imgName;
        this.imgUrl = imgUrl;
    }

    public Double getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(Double imgWidth) {
        ImgWidth = imgWidth;
    }

    public Double getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(Double imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "ImageProductModel{" +
                "ImgWidth=" + ImgWidth +
                ", imgHeight=" + imgHeight +
                ", imgName='" + imgName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
