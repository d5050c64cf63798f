/*
 * Gson model for a login reply. "Data" is one object with the account's id, username, password,
 * image link, full name, email and phone, each read through a getter.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    /**
     * Null when the reply has no "Data" object, so callers check it before they read any account
     * field.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Boxed, so a reply without "Id" gives null.
         */
        @SerializedName("Id")
        private Integer id;
        @SerializedName("Username")
        private String username;
        @SerializedName("Password")
        private String password;
        @SerializedName("LinkImage")
        private String linkImage;
        @SerializedName("FullName")
        private String fullName;
        @SerializedName("Email")
        private String email;
        @SerializedName("Phone")
        private String phone;

        public Integer getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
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
