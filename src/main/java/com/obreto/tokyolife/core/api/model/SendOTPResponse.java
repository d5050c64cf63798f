/*
 * Gson model for an OTP send reply. Its "Data" object carries only an OtpId.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class SendOTPResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Sent back with the code the user typed.
         */
        @SerializedName("OtpId")
        private Integer otpId;

        /**
         * Null when "OtpId" is missing from the reply.
         */
        public Integer getOtpId() {
            return otpId;
        }
    }
}
