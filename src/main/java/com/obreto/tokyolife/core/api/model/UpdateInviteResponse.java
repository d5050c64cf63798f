package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply to an invite update. "Data" holds a success flag plus a title and
 * message.
 */
public class UpdateInviteResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Success")
        private Boolean success;
        @SerializedName("Title")
        private String title;
        @SerializedName("Message")
        private String message;

        /**
         * Null when "Success" is missing. Unboxing it then throws, while Boolean.TRUE.equals reads
         * a missing value as false.
         */
        public Boolean getSuccess() {
            return success;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
