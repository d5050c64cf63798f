/*
 * Flattens one order of the list response into a row: the constructor copies six string fields
 * once and the getters only read them, so later changes to the response object do not reach the
 * row.
 */
package com.obreto.tokyolife.main.order.listorder.model;

import com.obreto.tokyolife.core.api.model.GetListOrderResponse;

/**
 * One row of the order list, copied from the order list response.
 */
public class OrderModel {
    private String entityId;
    private String incrementId;
    private String createdAt;
    private String totalPrice;
    private String itemCount;
    private String status;

    /**
     * A null order throws NullPointerException at the first getter; null fields are copied as
     * null.
     */
    public OrderModel(GetListOrderResponse.Order order) {
        this.entityId = order.getEntityId();
        this.incrementId = order.getIncrementId();
        this.createdAt = order.getCreatedAt();
        this.totalPrice = order.getTotalPrice();
        this.itemCount = order.getItemCount();
        this.status = order.getStatus();
    }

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
