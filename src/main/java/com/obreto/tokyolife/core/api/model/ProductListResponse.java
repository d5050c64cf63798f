/*
 * Gson model for one page of products. "Data" maps to DataListProduct, which holds a list of
 * ProductModel entries beside the server's PageCount.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.model.ProductModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse extends BaseResponse {

    @SerializedName("Data")
    private DataListProduct dataListProduct;

    public DataListProduct getDataListProduct() {
        return dataListProduct;
    }

    public static class DataListProduct {
        /**
         * Total number of products, compared with the number loaded.
         */
        @SerializedName("PageCount")
        private int pageCount;
        @SerializedName("ListProduct")
        private List<ProductModel> listProduct;

        /**
         * Returns 0 when "PageCount" is missing, because the field is a primitive int.
         */
        public int getPageCount() {
            return pageCount;
        }

        /**
         * Null when "ListProduct" is missing.
         */
        public List<ProductModel> getListProduct() {
            return listProduct;
        }
    }
}
