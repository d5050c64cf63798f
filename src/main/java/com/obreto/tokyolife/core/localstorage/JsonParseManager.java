/*
 * Converts server JSON into response models and models back into JSON. getListProductResponse and
 * getSearchProductResponse walk the tree by hand with Gson's JsonParser: first the Message, Result
 * and Data envelope, then each product with its custom attributes, and for lists also the filters
 * through getFilterDataResponse. getDescriptionDetailProduct uses the same attribute walk to pull
 * one value out of a detail response. The other methods hand off to a default Gson built on each
 * call, so their key-to-field mapping is whatever the model classes declare. No state is kept
 * between calls.
 */
package com.obreto.tokyolife.core.localstorage;

import com.bradevex.base.util.JsonUtility;
import com.obreto.tokyolife.core.api.model.DetailProductResponse;
import com.obreto.tokyolife.core.api.model.ListProductResponse;
import com.obreto.tokyolife.core.api.model.SearchProductResponse;
import com.obreto.tokyolife.main.cart.model.ProductCartRequest;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonParseManager {

    /**
     * Manual parse of a product list response. The instanceof JsonNull guards skip only keys whose
     * value is an explicit JSON null; an absent key makes get return Java null, which is not a
     * JsonNull instance, so the guarded block still runs.
     */
    public static ListProductResponse getListProductResponse(String json) {
        ListProductResponse response = new ListProductResponse();

        JsonParser parser = new JsonParser();
        // Throws when the text is not a JSON object, for example a top-level array.
        JsonObject obj = parser.parse(json).getAsJsonObject();

        if (!(obj.get("Message") instanceof JsonNull)) {
            String strMessage = JsonUtility.getStringValueFromJsonObject(obj, "Message");
            response.setMessage(strMessage);
        }

        if (!(obj.get("Result") instanceof JsonNull)) {
            Integer intStatus = JsonUtility.getIntValueFromJsonObject(obj, "Result");
            response.setStatus(intStatus);
        }

        JsonObject objData = null;
        // getAsJsonObject returns null when Data is absent, so absent Data and null Data both end
        // in setData(null) below.
        if (!(obj.get("Data") instanceof JsonNull)) objData = obj.getAsJsonObject("Data");

        if (objData != null) {
            ListProductResponse.Data data = new ListProductResponse.Data();

            String strPageCount = "PageCount";
            int pageCount = 0;
            // PageCount falls back to 0 only when the key is absent; this check uses has() rather
            // than the JsonNull test, so an explicit null is still passed on to JsonUtility.
            if (objData.has(strPageCount)) pageCount = JsonUtility.getIntValueFromJsonObject(objData, strPageCount);
            data.setPageCount(pageCount);

            String strCategoryName = JsonUtility.getStringValueFromJsonObject(objData, "category_name");
            data.setCategoryName(strCategoryName);

            JsonArray arrDataResult = null;
            if (!(objData.get("DataResult") instanceof JsonNull)) arrDataResult = objData.getAsJsonArray("DataResult");
            if (arrDataResult != null) {
                List<ListProductResponse.ProductResponse> listData = new ArrayList<>();
                // Every product field, including price, discount and tier_prices, is read as a
                // string; no number conversion happens here.
                for (int i = 0; i < arrDataResult.size(); i++) {
                    ListProductResponse.ProductResponse singleProduct = new ListProductResponse.ProductResponse();
                    String strId = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "id");
                    singleProduct.setId(strId);

                    String strSku = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "sku");
                    singleProduct.setSku(strSku);

                    String strName = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "name");
                    singleProduct.setName(strName);

                    String strIsOnline = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "is_online");
                    singleProduct.setIsOnline(strIsOnline);

                    String strPrice = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "price");
                    singleProduct.setPrice(strPrice);

                    String strDiscount = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "discount");
                    singleProduct.setDiscount(strDiscount);

                    String strTierPrice = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "tier_prices");
                    singleProduct.setTierPrices(strTierPrice);

                    JsonObject objResultDetail = arrDataResult.get(i).getAsJsonObject();
                    // Each product carries its own attribute list, and every entry becomes one
                    // CustomAttribute in the same order, duplicates included.
                    JsonArray arrCustomAttributes = objResultDetail.getAsJsonArray("custom_attributes_parent");

                    List<ListProductResponse.CustomAttribute> listItemAtt = new ArrayList<>();
                    for (int j = 0; j < arrCustomAttributes.size(); j++) {
                        ListProductResponse.CustomAttribute itemAtt = new ListProductResponse.CustomAttribute();
                        String strAttConde = JsonUtility.getStringValueFromJsonElement(arrCustomAttributes.get(j), "attribute_code");
                        itemAtt.setAttributeCode(strAttConde);

                        JsonObject objItem = arrCustomAttributes.get(j).getAsJsonObject();
                        JsonElement objValue = objItem.get("value");

                        // Only scalar values are copied, as text: a number 5 becomes "5", while an
                        // object or array value leaves the value unset, though the attribute is
                        // still added.
                        if (objValue.isJsonPrimitive()) itemAtt.setValue(objValue.getAsString());

                        listItemAtt.add(itemAtt);
                    }
                    singleProduct.setCustomAttributes(listItemAtt);

                    listData.add(singleProduct);
                }
                data.setDataResult(listData);
            }
            else data.setDataResult(null);

            JsonObject objFilter = null;
            // Absent or null filters give setFilters(null); otherwise the object is parsed by
            // getFilterDataResponse.
            if (!(objData.get("filters") instanceof JsonNull)) objFilter = objData.getAsJsonObject("filters");
            if (objFilter != null) {
                data.setFilters(getFilterDataResponse(objFilter));
            }
            else data.setFilters(null);
            response.setData(data);
        }
        else response.setData(null);

        return response;
    }

    /**
     * Builds the filter model in three parts: a price range read as integers, then color and size
     * facets read as strings. A part that is absent or JSON null becomes null in the result, not
     * an empty value.
     */
    private static ListProductResponse.Filters getFilterDataResponse(JsonObject objFilters) {
        ListProductResponse.Filters response = new ListProductResponse.Filters();

        JsonObject objPrice = null;
        if (!(objFilters.get("price") instanceof JsonNull)) objPrice = objFilters.getAsJsonObject("price");
        if (objPrice != null) {
            ListProductResponse.Price itemPrice = new ListProductResponse.Price();
            // Each bound is set only when it is not an explicit JSON null, so one can be present
            // without the other: {"min_price":100,"max_price":null} sets only the minimum.
            if (!(objPrice.get("min_price") instanceof JsonNull)) {
                Integer min_price = JsonUtility.getIntValueFromJsonObject(objPrice, "min_price");
                itemPrice.setMinPrice(min_price);
            }

            if (!(objPrice.get("max_price") instanceof JsonNull)) {
                Integer max_price = JsonUtility.getIntValueFromJsonObject(objPrice, "max_price");
                itemPrice.setMaxPrice(max_price);
            }
            response.setPrice(itemPrice);
        }
        else response.setPrice(null);

        JsonArray arrColor = null;
        if (!(objFilters.get("color") instanceof JsonNull)) arrColor = objFilters.getAsJsonArray("color");
        if (arrColor != null) {
            List<ListProductResponse.Color> listColor = new ArrayList<>();
            // Each color entry keeps swatch_color, display, value and count; sizes below keep the
            // same fields except swatch_color.
            for (int i = 0; i < arrColor.size(); i++) {
                ListProductResponse.Color itemColor = new ListProductResponse.Color();
                String strSwatchColor = JsonUtility.getStringValueFromJsonElement(arrColor.get(i), "swatch_color");
                itemColor.setSwatchColor(strSwatchColor);

                String strDisplay = JsonUtility.getStringValueFromJsonElement(arrColor.get(i), "display");
                itemColor.setDisplay(strDisplay);

                String strValue = JsonUtility.getStringValueFromJsonElement(arrColor.get(i), "value");
                itemColor.setValue(strValue);

                String strCount = JsonUtility.getStringValueFromJsonElement(arrColor.get(i), "count");
                itemColor.setCount(strCount);

                listColor.add(itemColor);
            }
            response.setColors(listColor);
        }
        else response.setColors(null);

        JsonArray arrSize = null;
        if (!(objFilters.get("size") instanceof JsonNull)) arrSize = objFilters.getAsJsonArray("size");
        if (arrSize != null) {
            List<ListProductResponse.Size> listSize = new ArrayList<>();
            for (int i = 0; i < arrSize.size(); i++) {
                ListProductResponse.Size itemSize = new ListProductResponse.Size();
                String strDisplay = JsonUtility.getStringValueFromJsonElement(arrSize.get(i), "display");
                itemSize.setDisplay(strDisplay);

                String strValue = JsonUtility.getStringValueFromJsonElement(arrSize.get(i), "value");
                itemSize.setValue(strValue);

                String strCount = JsonUtility.getStringValueFromJsonElement(arrSize.get(i), "count");
                itemSize.setCount(strCount);

                listSize.add(itemSize);
            }
            response.setSizes(listSize);
        }
        else response.setSizes(null);
        return response;
    }

    /**
     * Same target type as getListProductResponse, but filled by Gson reflection, so the result
     * follows the model's own field mapping rather than the key reads above, and keys missing from
     * the JSON leave fields untouched.
     */
    public static ListProductResponse getListProductResponse1(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create().fromJson(json, ListProductResponse.class);
    }

    public static DetailProductResponse getDetailProductResponse(String json) {
        // A new Gson is built on every call, so calls are independent of each other.
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create().fromJson(json, DetailProductResponse.class);
    }

    /**
     * Serializes the cart request with default Gson settings, which leave null fields out of the
     * output.
     */
    public static String getProductCartRequest(ProductCartRequest request) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create().toJson(request);
    }

    /**
     * Returns the value of the first custom attribute whose code is description, or an empty
     * string when Data is absent or null or nothing matches; for attributes [color, description,
     * description] the first description's value wins.
     */
    public static String getDescriptionDetailProduct(String json) {
        JsonParser parser = new JsonParser();
        JsonObject obj = parser.parse(json).getAsJsonObject();

        JsonObject objData = null;
        if (!(obj.get("Data") instanceof JsonNull)) objData = obj.getAsJsonObject("Data");

        if (objData != null) {
            JsonArray arrCustomAttributes = objData.getAsJsonArray("custom_attributes_parent");
            List<ListProductResponse.CustomAttribute> listData = new ArrayList<>();
            for (int i = 0; i < arrCustomAttributes.size(); i++) {
                ListProductResponse.CustomAttribute itemAtt = new ListProductResponse.CustomAttribute();
                String strAttConde = JsonUtility.getStringValueFromJsonElement(arrCustomAttributes.get(i), "attribute_code");
                itemAtt.setAttributeCode(strAttConde);

                JsonObject objItem = arrCustomAttributes.get(i).getAsJsonObject();
                JsonElement objValue = objItem.get("value");

                if (objValue.isJsonPrimitive()) itemAtt.setValue(objValue.getAsString());

                listData.add(itemAtt);
            }

            // The search starts only after every attribute has been read, and equals is called on
            // the constant, so a null attribute code just does not match.
            for (int i = 0; i < listData.size(); i++) {
                if ("description".equals(listData.get(i).getAttributeCode())) return listData.get(i).getValue();
            }
            return "";
        }
        return "";
    }

    /**
     * getFilterJson and getFilterObj use the same default Gson, so a Filters object written by one
     * can be read back by the other.
     */
    public static String getFilterJson(ListProductResponse.Filters filter) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create().toJson(filter);
    }

    public static ListProductResponse.Filters getFilterObj(String json) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create().fromJson(json, ListProductResponse.Filters.class);
    }

    /**
     * Parses a search response with the same envelope and product walk as getListProductResponse,
     * with three differences: PageCount is read without a presence check, search_string takes the
     * place of category_name, and neither discount nor filters are read.
     */
    public static SearchProductResponse getSearchProductResponse(String json) {
        SearchProductResponse response = new SearchProductResponse();

        JsonParser parser = new JsonParser();
        JsonObject obj = parser.parse(json).getAsJsonObject();

        if (!(obj.get("Message") instanceof JsonNull)) {
            String strMessage = JsonUtility.getStringValueFromJsonObject(obj, "Message");
            response.setMessage(strMessage);
        }

        if (!(obj.get("Result") instanceof JsonNull)) {
            Integer intStatus = JsonUtility.getIntValueFromJsonObject(obj, "Result");
            response.setStatus(intStatus);
        }

        JsonObject objData = null;
        if (!(obj.get("Data") instanceof JsonNull)) objData = obj.getAsJsonObject("Data");

        if (objData != null) {
            SearchProductResponse.Data data = new SearchProductResponse.Data();
            int pageCount = JsonUtility.getIntValueFromJsonObject(objData, "PageCount");
            data.setPageCount(pageCount);

            String strSearchString = JsonUtility.getStringValueFromJsonObject(objData, "search_string");
            data.setSearchString(strSearchString);

            JsonArray arrDataResult = null;
            if (!(objData.get("DataResult") instanceof JsonNull)) arrDataResult = objData.getAsJsonArray("DataResult");
            if (arrDataResult != null) {
                // Search results use the list product model, so list and search share one item
                // type.
                List<ListProductResponse.ProductResponse> listData = new ArrayList<>();
                for (int i = 0; i < arrDataResult.size(); i++) {
                    ListProductResponse.ProductResponse singleProduct = new ListProductResponse.ProductResponse();
                    String strId = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "id");
                    singleProduct.setId(strId);

                    String strSku = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "sku");
                    singleProduct.setSku(strSku);

                    String strName = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "name");
                    singleProduct.setName(strName);

                    String strIsOnline = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "is_online");
                    singleProduct.setIsOnline(strIsOnline);

                    String strPrice = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "price");
                    singleProduct.setPrice(strPrice);

                    String strTierPrice = JsonUtility.getStringValueFromJsonElement(arrDataResult.get(i), "tier_prices");
                    singleProduct.setTierPrices(strTierPrice);

                    JsonObject objResultDetail = arrDataResult.get(i).getAsJsonObject();
                    JsonArray arrCustomAttributes = objResultDetail.getAsJsonArray("custom_attributes_parent");

                    List<ListProductResponse.CustomAttribute> listItemAtt = new ArrayList<>();
                    for (int j = 0; j < arrCustomAttributes.size(); j++) {
                        ListProductResponse.CustomAttribute itemAtt = new ListProductResponse.CustomAttribute();
                        String strAttConde = JsonUtility.getStringValueFromJsonElement(arrCustomAttributes.get(j), "attribute_code");
                        itemAtt.setAttributeCode(strAttConde);

                        JsonObject objItem = arrCustomAttributes.get(j).getAsJsonObject();
                        JsonElement objValue = objItem.get("value");

                        if (objValue.isJsonPrimitive()) itemAtt.setValue(objValue.getAsString());

                        listItemAtt.add(itemAtt);
                    }
                    singleProduct.setCustomAttributes(listItemAtt);

                    listData.add(singleProduct);
                }
                data.setDataResult(listData);
            }
            else data.setDataResult(null);
            SearchProductResponse.setData(data);
        }
        else SearchProductResponse.setData(null);
        return response;
    }
}
