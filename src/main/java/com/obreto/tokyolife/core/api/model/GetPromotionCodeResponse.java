/*
 * Gson model for one promotion code. "Data" is a single object holding the code and its
 * description, both as strings.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetPromotionCodeResponse extends BaseResponse {

    /**
     * Null when the reply carries no "Data" object.
     */
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("PromotionCode")
        private String promotionCode;
        @SerializedName("PromotionDesc")
        private String promotionDesc;

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }
    }
}
