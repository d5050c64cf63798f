/*
 * Gson model for the member card. "Data" is one object with the holder's name, a description, an
 * image link, the customer id, a point balance and an expiry date.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetMemberCardResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    /**
     * Null when the reply has no "Data" object, so every card field read has to check it first.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("FullName")
        private String fullName;
        @SerializedName("Description")
        private String description;
        @SerializedName("LinkImage")
        private String linkImage;
        /**
         * Drawn as a CODE_128 barcode.
         */
        @SerializedName("CustomerId")
        private String customerId;
        /**
         * Boxed, so a card without "Point" reads as null, not 0.
         */
        @SerializedName("Point")
        private Integer point;
        /**
         * Kept as the raw string the server sends. No date parsing or check happens here.
         */
        @SerializedName("ExpireDate")
        private String expireDate;

        public String getFullName() {
            return fullName;
        }

        public String getDescription() {
            return description;
        }

        public String getLinkImage() {
            return linkImage;
        }

        public String getCustomerId() {
            return customerId;
        }

        public Integer getPoint() {
            return point;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
