/*
 * Gson model for an order list. Here "Data" is an object that wraps an "orders" array, while the
 * district and province replies use the array itself as "Data". Each Order keeps every value,
 * counts and prices included, as the String the server sent.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetListOrderResponse extends BaseResponse {

    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Read as getData().getOrders(). Either level is null when its key is missing from the
         * reply.
         */
        @SerializedName("orders")
        private List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }
    }

    /**
     * total_price and item_count are strings, so any sum, comparison or number formatting has to
     * parse them first.
     */
    public static class Order {
        @SerializedName("entity_id")
        private String entityId;
        @SerializedName("increment_id")
        private String incrementId;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("total_price")
        private String totalPrice;
        @SerializedName("item_count")
        private String itemCount;
        @SerializedName("status")
        private String status;

        public String getEntityId() {
            return entityId;
        }

        public String getIncrementId() {
            return incrementId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getItemCount() {
            return itemCount;
        }

        public String getStatus() {
            return status;
        }
    }
}
