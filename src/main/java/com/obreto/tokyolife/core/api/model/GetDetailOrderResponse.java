/*
 * Gson target for one order. "Data" maps to detailOrder and splits into OrderInfo with its list of
 * OrderProduct lines, PaymentInfo with the method title one level down in AdditionalInformation,
 * and ShippingAddress. Every nested object and list is null when its key is missing, so each level
 * needs a null check before the next.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One order from the rest/V1 family. Amounts and dates are strings as sent.
 */
public class GetDetailOrderResponse extends BaseResponse {

    /**
     * Named detailOrder, so its getter is getDetailOrder, not the getData the other responses use.
     */
    @SerializedName("Data")
    private DetailOrder detailOrder;

    public DetailOrder getDetailOrder() {
        return detailOrder;
    }

    public static class DetailOrder {
        /**
         * The three parts arrive independently; any of them can be null on its own.
         */
        @SerializedName("order_info")
        private OrderInfo orderInfo;
        @SerializedName("payment_info")
        private PaymentInfo paymentInfo;
        @SerializedName("shipping_address")
        private ShippingAddress shippingAddress;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public PaymentInfo getPaymentInfo() {
            return paymentInfo;
        }

        public ShippingAddress getShippingAddress() {
            return shippingAddress;
        }
    }

    public static class OrderInfo {
        @SerializedName("increment_id")
        private String incrementId;
        /**
         * Order status as the server's string, not mapped to a fixed set.
         */
        @SerializedName("status")
        private String status;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Ordered lines; the JSON key is "items" but the field is listOrderProduct.
         */
        @SerializedName("items")
        private List<OrderProduct> listOrderProduct;
        /**
         * Amounts are strings; parse each before summing or formatting.
         */
        @SerializedName("base_subtotal")
        private String baseSubtotal;
        @SerializedName("base_shipping_amount")
        private String baseShippingAmount;
        @SerializedName("base_discount_amount")
        private String baseDiscountAmount;
        /**
         * Free text that goes with base_discount_amount.
         */
        @SerializedName("discount_description")
        private String discountDescription;
        @SerializedName("base_grand_total")
        private String baseGrandTotal;
        @SerializedName("shipping_method")
        private String shippingMethod;
        /**
         * yyyy-MM-dd'T'HH:mm:ss
         */
        @SerializedName("delivery_date")
        private String deliveryDate;
        /**
         * The store and pickup fields are plain strings, null when their keys are absent.
         */
        @SerializedName("tkl_store_name")
        private String tklStoreName;
        @SerializedName("store_address")
        private String storeAddress;
        @SerializedName("store_tel")
        private String storeTel;
        @SerializedName("tkl_pickup_time")
        private String tklPickupTime;
        @SerializedName("tkl_pickup_date")
        private String tklPickupDate;

        public String getIncrementId() {
            return incrementId;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public List<OrderProduct> getListOrderProduct() {
            return listOrderProduct;
        }

        public String getBaseSubtotal() {
            return baseSubtotal;
        }

        public String getBaseShippingAmount() {
            return baseShippingAmount;
        }

        public String getBaseDiscountAmount() {
            return baseDiscountAmount;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public String getBaseGrandTotal() {
            return baseGrandTotal;
        }

        public String getShippingMethod() {
            return shippingMethod;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public String getTklStoreName() {
            return tklStoreName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreTel() {
            return storeTel;
        }

        public String getTklPickupTime() {
            return tklPickupTime;
        }

        public String getTklPickupDate() {
            return tklPickupDate;
        }
    }

    public static class OrderProduct {
        @SerializedName("sku")
        private String sku;
        /**
         * Quantity arrives as a string; parse it before multiplying by price.
         */
        @SerializedName("qty_ordered")
        private String qtyOrdered;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("image")
        private String image;

        public String getSku() {
            return sku;
        }

        public String getQtyOrdered() {
            return qtyOrdered;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * The method name sits two levels down, at
     * getPaymentInfo().getAdditionalInformation().getMethodTitle(), and each step needs a null
     * check.
     */
    public static class PaymentInfo {
        @SerializedName("additional_information")
        private AdditionalInformation additionalInformation;

        public AdditionalInformation getAdditionalInformation() {
            return additionalInformation;
        }
    }

    public static class AdditionalInformation {
        @SerializedName("method_title")
        private String methodTitle;

        public String getMethodTitle() {
            return methodTitle;
        }
    }

    /**
     * The name arrives split into firstname and lastname, and street comes as one string.
     */
    public static class ShippingAddress {
        @SerializedName("firstname")
        private String firstName;
        @SerializedName("lastname")
        private String lastName;
        @SerializedName("street")
        private String street;
        @SerializedName("city")
        private String city;
        @SerializedName("region")
        private String region;
        @SerializedName("telephone")
        private String telephone;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
