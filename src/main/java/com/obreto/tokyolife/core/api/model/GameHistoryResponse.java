/*
 * Gson target for a game's gift history: "Data" is a list with one entry per gift.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gifts the user won in one game.
 */
public class GameHistoryResponse extends BaseResponse {

    /**
     * Null when "Data" is missing and empty for []; check both before iterating.
     */
    @SerializedName("Data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("DetailName")
        private String detailName;
        /**
         * Gift code kept as text.
         */
        @SerializedName("Code")
        private String code;
        @SerializedName("Description")
        private String description;
        @SerializedName("IconUrl")
        private String iconUrl;
        /**
         * 1 when the gift was used.
         */
        @SerializedName("Used")
        private Integer used;

        public String getDetailName() {
            return detailName;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        /**
         * The Integer may be null; test it with Integer.valueOf(1).equals(getUsed()) to learn
         * whether the gift was used without unboxing.
         */
        public Integer getUsed() {
            return used;
        }
    }
}
