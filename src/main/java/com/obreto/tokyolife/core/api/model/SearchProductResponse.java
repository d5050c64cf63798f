/*
 * Keeps one search page in a class-wide slot. The parser builds a Data with the total, the query
 * text and a ProductResponse list, then stores it with setData. Readers fetch it back with the
 * static getData. The product type comes from ListProductResponse, so search and category results
 * share one item shape.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;

import java.util.List;

/**
 * Search results, filled by hand in JsonParseManager. Data is static because its callers set
 * and read it through the class; the last parsed search wins.
 */
public class SearchProductResponse extends BaseResponse {

    /**
     * Null before the first setData call. An instance of the class neither holds nor copies this
     * value.
     */
    private static Data data;

    public static Data getData() {
        return data;
    }

    public static void setData(Data data) {
        SearchProductResponse.data = data;
    }

    public static class Data {
        /**
         * Total number of matching products.
         */
        private Integer pageCount;
        private String searchString;
        private List<ListProductResponse.ProductResponse> dataResult;

        public Integer getPageCount() {
            return pageCount;
        }

        /**
         * The int argument autoboxes into the Integer field, so getPageCount is null only before
         * this call.
         */
        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setSearchString(String searchString) {
            this.searchString = searchString;
        }

        /**
         * Null when never set. The list is returned as stored, so changes made through it show for
         * every reader of the shared slot.
         */
        public List<ListProductResponse.ProductResponse> getDataResult() {
            return dataResult;
        }

        public void setDataResult(List<ListProductResponse.ProductResponse> dataResult) {
            this.dataResult = dataResult;
        }
    }
}
