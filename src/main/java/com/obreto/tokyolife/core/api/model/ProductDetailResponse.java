/*
 * Holds a product detail reply whose "Data" object Gson maps straight into a ProductModel.
 * toString prints only that model and leaves out the inherited status and message.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("Data")
    private ProductModel data;

    public ProductModel getData() {
        return data;
    }

    public void setData(ProductModel data) {
        this.data = data;
    }

    /**
     * Leaves out the BaseResponse status and message, unlike the other response classes' toString.
     */
    @Override
    public String toString() {
        return "ProductDetailResponse{" +
                "data=" + data +
                '}';
    }
}
