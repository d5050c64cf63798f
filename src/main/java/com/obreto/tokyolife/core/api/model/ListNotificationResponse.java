/*
 * Gson model for one page of notifications. "Data" maps to DataListNotification, which holds the
 * server's PageCount beside the list of NotificationModel entries.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNotificationResponse extends BaseResponse {

    @SerializedName("Data")
    private DataListNotification dataListNotification;

    public DataListNotification getDataListNotification() {
        return dataListNotification;
    }

    public static class DataListNotification {
        /**
         * Total number of notifications of the type, compared with the number loaded.
         */
        @SerializedName("PageCount")
        private int pageCount;
        @SerializedName("ListNotification")
        private List<NotificationModel> notificationModels;

        /**
         * Returns 0 when "PageCount" is missing, because the field is a primitive int and never
         * null.
         */
        public int getPageCount() {
            return pageCount;
        }

        /**
         * Null when "ListNotification" is missing.
         */
        public List<NotificationModel> getNotificationModels() {
            return notificationModels;
        }
    }
}
