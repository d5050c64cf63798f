/*
 * Gson model for the user profile. "Data" is one object with the full name, phone, email, birth
 * date and sex, each read through a getter.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetUserProfileResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("FullName")
        private String fullName;
        @SerializedName("Phone")
        private String phone;
        @SerializedName("Email")
        private String email;
        /**
         * Shown and sent back as is (dd/MM/yyyy).
         */
        @SerializedName("DateOfBirth")
        private String dateOfBirth;
        /**
         * 1 male, 0 female.
         */
        @SerializedName("Sex")
        private Integer sex;

        public String getFullName() {
            return fullName;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Nothing here checks the format, so a value that does not follow the pattern passes
         * through unchanged.
         */
        public String getDateOfBirth() {
            return dateOfBirth;
        }

        /**
         * Null when "Sex" is missing, so a missing key counts as neither 1 nor 0. Check for null
         * before unboxing.
         */
        public Integer getSex() {
            return sex;
        }
    }
}
