/*
 * Gson model for the OTP send of a password reset. "Data" returns the account's user name together
 * with the OtpId.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class SendOtpResetPwdResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("UserName")
        private String userName;
        @SerializedName("OtpId")
        private Integer otpId;

        public String getUserName() {
            return userName;
        }

        /**
         * Boxed, so null when "OtpId" is missing.
         */
        public Integer getOtpId() {
            return otpId;
        }
    }
}
