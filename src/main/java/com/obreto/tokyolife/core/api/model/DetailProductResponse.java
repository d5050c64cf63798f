/*
 * Gson target for one product: Data carries the product's own fields, a list of ChildItem variants
 * and a list of RelatedProduct entries. Each variant describes its colour and size through
 * SuperAttribute, which holds one AttrColor and one AttrSize. Prices, flags and links stay strings
 * as sent, so callers parse them before computing. Any key missing from the reply leaves its field
 * null, lists included.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Product detail from the rest/V1 family; the description is read apart from
 * custom_attributes_parent by JsonParseManager.
 */
public class DetailProductResponse extends BaseResponse {

    /**
     * Null when the reply carries no "Data" object; check isSuccess and this before reading.
     */
    @SerializedName("Data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        private String id;
        @SerializedName("sku")
        private String sku;
        @SerializedName("name")
        private String name;
        /**
         * Kept as the sent string; compare it as text, since no boolean conversion happens here.
         */
        @SerializedName("is_online")
        private String isOnline;
        @SerializedName("is_return")
        private String isReturn;
        /**
         * Text, not a number: parse it before any arithmetic or comparison.
         */
        @SerializedName("price")
        private String price;
        /**
         * Held as one string, not a parsed list.
         */
        @SerializedName("tier_prices")
        private String tierPrices;
        /**
         * Boxed Float, null when absent; unboxing it directly would throw.
         */
        @SerializedName("discount")
        private Float discount;
        /**
         * Stock at the branch; null when not tracked.
         */
        @SerializedName("stock_management")
        private Integer stockManagement;
        /**
         * Single string, unparsed.
         */
        @SerializedName("product_links")
        private String productLinks;
        /**
         * Image URLs in sent order; null if the key is missing, empty if the server sends [].
         */
        @SerializedName("images")
        private List<String> images;
        /**
         * Check for both null and empty before picking a variant, since Gson leaves null for a
         * missing key and an empty list for [].
         */
        @SerializedName("child_items")
        private List<ChildItem> childItems;
        /**
         * Related items have their own shape, keyed by entity_id rather than id.
         */
        @SerializedName("related_products")
        private List<RelatedProduct> relatedProducts;

        public String getId() {
            return id;
        }

        public String getSku() {
            return sku;
        }

        public String getName() {
            return name;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public String getPrice() {
            return price;
        }

        public String getTierPrices() {
            return tierPrices;
        }

        public Float getDiscount() {
            return discount;
        }

        public Integer getStockManagement() {
            return stockManagement;
        }

        public String getProductLinks() {
            return productLinks;
        }

        public List<String> getImages() {
            return images;
        }

        public List<ChildItem> getChildItems() {
            return childItems;
        }

        public List<RelatedProduct> getRelatedProducts() {
            return relatedProducts;
        }

        /**
         * One colour/size variant.
         */
        public static class ChildItem {
            @SerializedName("id")
            private String id;
            @SerializedName("sku")
            private String sku;
            @SerializedName("name")
            private String name;
            @SerializedName("price")
            private String price;
            @SerializedName("tier_prices")
            private String tierPrices;
            @SerializedName("discount")
            private Float discount;
            /**
             * Variant status as a string, unconverted.
             */
            @SerializedName("status")
            private String status;
            /**
             * Per-variant stock, with the same null meaning as the product-level field.
             */
            @SerializedName("stock_management")
            private Integer stockManagement;
            @SerializedName("product_links")
            private String productLinks;
            /**
             * Images for this variant only, separate from the product's list.
             */
            @SerializedName("images")
            private List<String> images;
            /**
             * Null when the variant sends no super_attribute, so guard before reading colour or
             * size.
             */
            @SerializedName("super_attribute")
            private SuperAttribute superAttribute;

            public String getId() {
                return id;
            }

            public String getSku() {
                return sku;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getTierPrices() {
                return tierPrices;
            }

            public Float getDiscount() {
                return discount;
            }

            public String getStatus() {
                return status;
            }

            public Integer getStockManagement() {
                return stockManagement;
            }

            public String getProductLinks() {
                return productLinks;
            }

            public List<String> getImages() {
                return images;
            }

            public SuperAttribute getSuperAttribute() {
                return superAttribute;
            }
        }

        /**
         * Either member is null when its key is absent, independently of the other.
         */
        public static class SuperAttribute {
            @SerializedName("attr_color")
            private AttrColor attrColor;
            @SerializedName("attr_size")
            private AttrSize attrSize;

            public AttrColor getAttrColor() {
                return attrColor;
            }

            public AttrSize getAttrSize() {
                return attrSize;
            }
        }

        public static class AttrColor {
            /**
             * Colour as a hex string alongside its display name; both stay unparsed.
             */
            @SerializedName("hex_color")
            private String hexColor;
            @SerializedName("color")
            private String color;
            /**
             * Option id kept as a string.
             */
            @SerializedName("option_id_color")
            private String optionIdColor;

            public String getHexColor() {
                return hexColor;
            }

            public String getColor() {
                return color;
            }

            public String getOptionIdColor() {
                return optionIdColor;
            }
        }

        public static class AttrSize {
            @SerializedName("size")
            private String size;
            /**
             * Numeric: sizes are sorted by it.
             */
            @SerializedName("option_id_size")
            private String optionIdSize;

            public String getSize() {
                return size;
            }

            /**
             * Parse before sorting: as strings "10" sorts before "9", while as numbers 9 comes
             * first.
             */
            public String getOptionIdSize() {
                return optionIdSize;
            }
        }

        public static class RelatedProduct {
            @SerializedName("entity_id")
            private String entityId;
            @SerializedName("name")
            private String name;
            @SerializedName("description")
            private String description;
            @SerializedName("image")
            private String image;
            @SerializedName("price")
            private String price;
            /**
             * Second price string beside price; null when the key is absent, so check it before
             * using it.
             */
            @SerializedName("special_price")
            private String specialPrice;
            @SerializedName("is_online")
            private String isOnline;

            public String getEntityId() {
                return entityId;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getSpecialPrice() {
                return specialPrice;
            }

            public String getIsOnline() {
                return isOnline;
            }
        }
    }
}
