/*
 * Gson model for the game guide. "Data" is one object with a title in SupportName and the body in
 * SupportContent.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class GuideGameResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("SupportName")
        private String supportName;
        /**
         * HTML.
         */
        @SerializedName("SupportContent")
        private String supportContent;

        public String getSupportName() {
            return supportName;
        }

        /**
         * The markup is returned as it came. Showing it as plain text would display the tags.
         */
        public String getSupportContent() {
            return supportContent;
        }
    }
}
