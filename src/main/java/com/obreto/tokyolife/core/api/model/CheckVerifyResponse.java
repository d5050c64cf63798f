/*
 * Verification-status reply; "Data" holds the account id, its phone and the verified flag.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CheckVerifyResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Id")
        private Integer id;
        @SerializedName("Phone")
        private String phone;
        /**
         * True when the account's phone number is verified.
         */
        @SerializedName("Login")
        private Boolean login;

        public Integer getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The Boolean is null when the key is absent; test it with Boolean.TRUE.equals to avoid a
         * NullPointerException from unboxing.
         */
        public Boolean getLogin() {
            return login;
        }
    }
}
