/*
 * Holds a reply for a hot product list, mapped by Gson into one inner DataHotProduct. That object
 * carries a category's name, description and banner link, plus a list of ProductModel entries
 * taken from "ListProductHot". Status and message are inherited from BaseResponse and printed by
 * the outer toString. Keys absent from the JSON leave their fields null.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductHotResponse extends BaseResponse {

    /**
     * JSON key "Data" maps to a field named dataHotProduct; only the annotation controls the
     * binding.
     */
    @Expose
    @SerializedName("Data")
    private DataHotProduct dataHotProduct;

    public DataHotProduct getDataHotProduct() {
        return dataHotProduct;
    }

    public void setDataHotProduct(DataHotProduct dataHotProduct) {
        this.dataHotProduct = dataHotProduct;
    }

    /**
     * Prints the inherited status and message together with the nested payload.
     */
    @Override
    public String toString() {
        return "ProductHotResponse{" +
                "dataHotProduct=" + dataHotProduct +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Non-static inner class and not Serializable; it is reached only through the enclosing
     * response.
     */
    public class DataHotProduct{
        @SerializedName("CatName")
        @Expose
        private String catName;
        @SerializedName("CatDesc")
        @Expose
        private String catDesc;
        @SerializedName("CatBanner")
        @Expose
        private String catBanner;
        /**
         * No initializer, so without the "ListProductHot" key this list is null, not empty;
         * callers need to check before iterating.
         */
        @SerializedName("ListProductHot")
        @Expose
        private List<ProductModel> listProductHot;

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public String getCatDesc() {
            return catDesc;
        }

        public void setCatDesc(String catDesc) {
            this.catDesc = catDesc;
        }

        public String getCatBanner() {
            return catBanner;
        }

        public void setCatBanner(String catBanner) {
            this.catBanner = catBanner;
        }

        public List<ProductModel> getListProductHot() {
            return listProductHot;
        }

        public void setListProductHot(List<ProductModel> listProductHot) {
            this.listProductHot = listProductHot;
        }

        @Override
        public String toString() {
            return "DataHotProduct{" +
                    "catName='" + catName + '\'' +
                    ", catDesc='" + catDesc + '\'' +
                    ", catBanner='" + catBanner + '\'' +
                    ", listProductHot=" + listProductHot +
                    '}';
        }
    }
}
