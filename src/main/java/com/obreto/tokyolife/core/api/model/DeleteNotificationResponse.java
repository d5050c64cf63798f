/*
 * Delete-notification reply whose "Data" is a nullable Integer; test it with
 * Integer.valueOf(1).equals(getData()) rather than by unboxing.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * "Data" is 1 when the notification was deleted.
 */
public class DeleteNotificationResponse extends BaseResponse {

    @SerializedName("Data")
    private Integer data;

    public Integer getData() {
        return data;
    }
}
