/*
 * Carries one NotificationModel, bound to the JSON "Data" key, beside the inherited status and
 * message.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailNotificationResponse extends BaseResponse {

    /**
     * The field keeps an m prefix while the accessors drop it. Only the SerializedName text
     * matters for binding, and the value is null when "Data" is absent.
     */
    @SerializedName("Data")
    @Expose
    private NotificationModel mNotificationModel;

    public NotificationModel getNotificationModel() {
        return mNotificationModel;
    }

    public void setNotificationModel(NotificationModel notificationModel) {
        mNotificationModel = notificationModel;
    }

    @Override
    public String toString() {
        return "DetailNotificationResponse{" +
                "mNotificationModel=" + mNotificationModel +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}
