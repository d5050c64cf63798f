/*
 * Holds one category page as a tree of plain objects with setters. Data carries the total, the
 * category name, the ProductResponse list and the Filters. Each ProductResponse carries string
 * fields plus CustomAttribute code/value pairs. Filters splits into a Price range and lists of
 * Color and Size options. No field has @SerializedName, so renaming any Java field renames the
 * JSON key it maps to.
 */
package com.obreto.tokyolife.core.api.model;

import com.bradevex.base.services.api.BaseResponse;

import java.util.List;

/**
 * Product list of a category, filled by hand in JsonParseManager. Filters round-trip through
 * default Gson by field name.
 */
public class ListProductResponse extends BaseResponse {

    /**
     * Null until setData runs, so readers check it first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole block. Nothing is merged with the Data held before.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Total number of matching products.
         */
        private Integer pageCount;
        private String categoryName;
        /**
         * The same ProductResponse type also holds search results in SearchProductResponse.
         */
        private List<ProductResponse> dataResult;
        private Filters filters;

        public Integer getPageCount() {
            return pageCount;
        }

        /**
         * The int argument autoboxes into the Integer field. getPageCount is null before this call
         * and never null after it.
         */
        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ProductResponse> getDataResult() {
            return dataResult;
        }

        public void setDataResult(List<ProductResponse> dataResult) {
            this.dataResult = dataResult;
        }

        public Filters getFilters() {
            return filters;
        }

        public void setFilters(Filters filters) {
            this.filters = filters;
        }
    }

    /**
     * Every value here is a String, prices and discount included, so any arithmetic must parse
     * them. A field not set stays null.
     */
    public static class ProductResponse {
        private String id;
        private String sku;
        private String name;
        /**
         * A String, not a boolean, so the flag has to be compared as text.
         */
        private String isOnline;
        private String price;
        private String discount;
        /**
         * One String, not a list. Any structure inside it is left to the reader to parse.
         */
        private String tierPrices;
        /**
         * Null when never set. Otherwise a list of code/value pairs that must be scanned to find a
         * given code.
         */
        private List<CustomAttribute> customAttributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTierPrices() {
            return tierPrices;
        }

        public void setTierPrices(String tierPrices) {
            this.tierPrices = tierPrices;
        }

        public List<CustomAttribute> getCustomAttributes() {
            return customAttributes;
        }

        public void setCustomAttributes(List<CustomAttribute> customAttributes) {
            this.customAttributes = customAttributes;
        }
    }

    /**
     * Both halves are strings. No lookup by code exists here, so finding an attribute means
     * walking the list.
     */
    public static class CustomAttribute {
        private String attributeCode;
        private String value;

        public String getAttributeCode() {
            return attributeCode;
        }

        public void setAttributeCode(String attributeCode) {
            this.attributeCode = attributeCode;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Each part is null until its setter runs, so callers check price, colors and sizes one by
     * one.
     */
    public static class Filters {
        private Price price;
        private List<Color> colors;
        private List<Size> sizes;

        public Price getPrice() {
            return price;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public List<Color> getColors() {
            return colors;
        }

        public void setColors(List<Color> colors) {
            this.colors = colors;
        }

        public List<Size> getSizes() {
            return sizes;
        }

        public void setSizes(List<Size> sizes) {
            this.sizes = sizes;
        }
    }

    /**
     * The bounds are boxed Integers, so an unset bound is null, not 0. Nothing here checks that
     * minPrice is not above maxPrice.
     */
    public static class Price {
        private Integer minPrice;
        private Integer maxPrice;

        public Integer getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(Integer minPrice) {
            this.minPrice = minPrice;
        }

        public Integer getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(Integer maxPrice) {
            this.maxPrice = maxPrice;
        }
    }

    public static class Color {
        /**
         * Hex colour or image URL.
         */
        private String swatchColor;
        private String display;
        /**
         * value and count are strings like the product fields. A numeric count has to be parsed.
         */
        private String value;
        private String count;

        public String getSwatchColor() {
            return swatchColor;
        }

        public void setSwatchColor(String swatchColor) {
            this.swatchColor = swatchColor;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * Same display, value and count shape as Color, with no swatch field.
     */
    public static class Size {
        private String display;
        private String value;
        private String count;

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
