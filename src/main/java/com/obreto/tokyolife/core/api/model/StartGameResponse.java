/*
 * Gson model for a spin result. "Data" maps to StartGame, which names the won slot by id and
 * carries the remaining spin count, plus the slot's name, value and code as strings.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Result of one spin.
 */
public class StartGameResponse extends BaseResponse {

    @SerializedName("Data")
    private StartGame startGame;

    public StartGame getStartGame() {
        return startGame;
    }

    public static class StartGame {
        /**
         * Id of the won slot in the game's ListGameDetail.
         */
        @SerializedName("Id")
        private Integer id;
        /**
         * Spins left after this one.
         */
        @SerializedName("Count")
        private Integer count;
        /**
         * Name, value and code describe the won slot as plain strings. Nothing in them is parsed
         * here.
         */
        @SerializedName("DetailName")
        private String detailName;
        @SerializedName("DetailValue")
        private String detailValue;
        @SerializedName("DetailCode")
        private String detailCode;

        public Integer getId() {
            return id;
        }

        /**
         * Boxed. 0 means no spins are left, and null means the "Count" key was missing, so check
         * for null before a zero test.
         */
        public Integer getCount() {
            return count;
        }

        public String getDetailName() {
            return detailName;
        }

        public String getDetailValue() {
            return detailValue;
        }

        public String getDetailCode() {
            return detailCode;
        }
    }
}
