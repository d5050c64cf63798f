/*
 * Gson model for the promotion list. The "Data" array holds entries, each with an id, name,
 * content, image link, a type code, and a code with its description.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionListResponse extends BaseResponse {

    @SerializedName("Data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Id")
        private Integer id;
        @SerializedName("PromotionName")
        private String promotionName;
        @SerializedName("PromotionContent")
        private String promotionContent;
        /**
         * 1 open to guests, 2 code without scan, other = scan first.
         */
        @SerializedName("PromotionType")
        private Integer promotionType;
        @SerializedName("ImageLink")
        private String imageLink;
        @SerializedName("PromotionCode")
        private String promotionCode;
        @SerializedName("PromotionDesc")
        private String promotionDesc;

        public Integer getId() {
            return id;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public String getPromotionContent() {
            return promotionContent;
        }

        /**
         * Null when "PromotionType" is missing, and unboxing a null throws NullPointerException.
         * Under the field's rule, a value of 3 lands in the scan-first group, as does any value
         * other than 1 or 2.
         */
        public Integer getPromotionType() {
            return promotionType;
        }

        public String getImageLink() {
            return imageLink;
        }

        /**
         * Uses the same JSON keys, PromotionCode and PromotionDesc, as
         * GetPromotionCodeResponse.Data.
         */
        public String getPromotionCode() {
            return promotionCode;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }
    }
}
