/*
 * Models a reply whose "Data" object Gson reads into a CountNotification of four nullable Integer
 * counters. Nothing here sums the three specific counts or checks them against AllCount; each
 * keeps exactly the value the JSON gives.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountNotificationResponse extends BaseResponse {
    @SerializedName("Data")
    @Expose
    private CountNotification countNotification;

    public CountNotification getCountNotification() {
        return countNotification;
    }

    public void setCountNotification(CountNotification countNotification) {
        this.countNotification = countNotification;
    }

    @Override
    public String toString() {
        return "GetCountNotificationResponse{" +
                "countNotification=" + countNotification +
                ", status=" + status +
                ", message='" + message + '\'' +
                '}';
    }

    public class CountNotification {
        /**
         * Each counter is null, not zero, when its key is missing, so display code must default it
         * before unboxing.
         */
        @SerializedName("AllCount")
        @Expose
        private Integer allCount;
        @SerializedName("SaleCount")
        @Expose
        private Integer saleCount;
        @SerializedName("PerCount")
        @Expose
        private Integer perCount;
        @SerializedName("EventCount")
        @Expose
        private Integer eventCount;

        public Integer getAllCount() {
            return allCount;
        }

        public void setAllCount(Integer allCount) {
            this.allCount = allCount;
        }

        public Integer getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(Integer saleCount) {
            this.saleCount = saleCount;
        }

        public Integer getPerCount() {
            return perCount;
        }

        public void setPerCount(Integer perCount) {
            this.perCount = perCount;
        }

        public Integer getEventCount() {
            return eventCount;
        }

        public void setEventCount(Integer eventCount) {
            this.eventCount = eventCount;
        }

        /**
         * For counts 3, 1, missing and 2 this prints CountNotification{allCount=3, saleCount=1,
         * perCount=null, eventCount=2}, which the response's own toString embeds.
         */
        @Override
        public String toString() {
            return "CountNotification{" +
                    "allCount=" + allCount +
                    ", saleCount=" + saleCount +
                    ", perCount=" + perCount +
                    ", eventCount=" + eventCount +
                    '}';
        }
    }
}
