/*
 * Gson model for a sign-up reply. "Data" is one object with the new id, an invite flag, and a
 * title and message.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Id")
        private Integer id;
        /**
         * True when the new customer is asked for the phone of whoever invited them.
         */
        @SerializedName("Invite")
        private Boolean invite;
        @SerializedName("Title")
        private String title;
        @SerializedName("Message")
        private String message;

        public Integer getId() {
            return id;
        }

        /**
         * Boxed Boolean, null when "Invite" is missing. Unboxing it then throws, while
         * Boolean.TRUE.equals treats a missing value as false.
         */
        public Boolean getInvite() {
            return invite;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
