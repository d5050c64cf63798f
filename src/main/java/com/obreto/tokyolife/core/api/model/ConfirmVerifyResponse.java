/*
 * Reply to a phone-verification confirmation; "Data" holds the account's profile fields as Gson
 * maps them.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ConfirmVerifyResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Gson matches names case-sensitively by default, so this key is "ID" here while
         * CheckVerifyResponse reads "Id"; one spelling cannot serve both.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("Username")
        private String username;
        @SerializedName("LinkImage")
        private String linkImage;
        @SerializedName("FullName")
        private String fullName;
        @SerializedName("Email")
        private String email;
        @SerializedName("Phone")
        private String phone;

        /**
         * getID, not getId, follows the key spelling; every getter returns null when its key was
         * missing.
         */
        public Integer getID() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getLinkImage() {
            return linkImage;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
