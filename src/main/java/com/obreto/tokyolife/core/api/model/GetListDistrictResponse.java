/*
 * Gson model for a district list. The reply's "Data" array maps to entries that pair a boxed
 * LocationID with a LocationName, read through getters after parsing.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListDistrictResponse extends BaseResponse {

    /**
     * Gson leaves this null when the reply has no "Data" key, so check it before iterating.
     */
    @SerializedName("Data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("LocationID")
        private Integer locationID;
        @SerializedName("LocationName")
        private String locationName;

        public Integer getLocationID() {
            return locationID;
        }

        public String getLocationName() {
            return locationName;
        }
    }
}
