/*
 * Pins how JsonParseManager maps raw API JSON into the response models. It covers product lists,
 * their filters, product detail with child variants and search results, plus the failure and
 * no-data cases. Each test parses literal JSON and then asserts on the model getters, including
 * how ProductModelV1 builds a list cell from a parsed item. SearchProductResponse keeps its parsed
 * data in static state, so the search checks read what the most recent parse left behind.
 */
package com.obreto.tokyolife.core.localstorage;

import com.obreto.tokyolife.core.api.model.DetailProductResponse;
import com.obreto.tokyolife.core.api.model.ListProductResponse;
import com.obreto.tokyolife.core.api.model.SearchProductResponse;
import com.obreto.tokyolife.main.listproduct.model.ProductModelV1;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonParseManagerTest {

    /**
     * Lets the JSON literals use single quotes inside Java strings; every apostrophe becomes a
     * double quote, so no test text may contain one.
     */
    private static String json(String s) {
        return s.replace('\'', '"');
    }

    @Test
    public void listParsingKeepsPrimitiveAttributesDefaultsTheCountAndTellsNoResultFromEmpty() {
        // The list item's custom attributes mix an array value, the size entry, with a string
        // value, the image entry, and the filters carry an explicit null for size.
        ListProductResponse r = JsonParseManager.getListProductResponse(json("{'Result':1,'Data':{'category_name':'Áo','DataResult':[{'id':'7',"
                + "'name':'A','price':'300000','discount':'15','tier_prices':'255000','custom_attributes_parent':[{'attribute_code':'size','value':[1]},"
                + "{'attribute_code':'image','value':'u.png'}]}],'filters':{'price':{'min_price':1000,'max_price':9000},"
                + "'color':[{'swatch_color':'#fff','display':'Trắng','value':'52','count':'3'}],'size':null}}}"));
        assertTrue(r.isSuccess());
        // PageCount is absent from this payload and comes back as 0 rather than null.
        assertEquals(0, (int) r.getData().getPageCount());
        assertEquals("Áo", r.getData().getCategoryName());
        // The size attribute's array value [1] does not come through as a value; only primitive
        // values are kept.
        assertNull(r.getData().getDataResult().get(0).getCustomAttributes().get(0).getValue());
        // The list cell takes its image URL from the image custom attribute, and discount and tier
        // price come across as the strings sent.
        ProductModelV1 cell = ProductModelV1.createProductModel(r.getData().getDataResult().get(0));
        assertEquals("u.png", cell.getImageUrl());
        assertEquals("15", cell.getDiscount());
        assertEquals("255000", cell.getTierPrices());

        // The filters are serialised back to JSON and parsed again, so this checks that the round
        // trip keeps colour values, swatches and the price range, and that a null size list stays
        // null.
        ListProductResponse.Filters filters = JsonParseManager.getFilterObj(JsonParseManager.getFilterJson(r.getData().getFilters()));
        assertEquals("52", filters.getColors().get(0).getValue());
        assertEquals("#fff", filters.getColors().get(0).getSwatchColor());
        assertEquals(9000, (int) filters.getPrice().getMaxPrice());
        assertNull(filters.getSizes());

        // A null DataResult stays null while an empty array stays an empty list, so the two can
        // tell "no result" apart from "empty page".
        assertNull(JsonParseManager.getListProductResponse(json("{'Result':1,'Data':{'PageCount':0,'DataResult':null}}")).getData().getDataResult());
        assertEquals(Collections.emptyList(), JsonParseManager.getListProductResponse(json("{'Result':1,'Data':{'PageCount':3,'DataResult':[]}}")).getData().getDataResult());
        // On Result 0 the message is kept and Data stays null, so callers must check isSuccess
        // before reading the data.
        ListProductResponse failed = JsonParseManager.getListProductResponse(json("{'Result':0,'Message':'Lỗi','Data':null}"));
        assertFalse(failed.isSuccess());
        assertNull(failed.getData());
        assertEquals("Lỗi", failed.getMessage());
    }

    @Test
    public void detailAndSearchParsing() {
        // stock_management is null on the parent but 0 on the child, so the check separates "not
        // tracked" from "none left".
        String detail = json("{'Result':1,'Data':{'id':'9','discount':12.5,'stock_management':null,'custom_attributes_parent':[{'attribute_code':'image',"
                + "'value':'x'},{'attribute_code':'description','value':'<p>d</p>'}],'child_items':[{'id':'91','stock_management':0,"
                + "'super_attribute':{'attr_color':{'hex_color':'#000','option_id_color':'51'},'attr_size':{'size':'M','option_id_size':'13'}}}]}}");
        DetailProductResponse.Data data = JsonParseManager.getDetailProductResponse(detail).getData();
        assertNull(data.getStockManagement());
        // A numeric discount such as 12.5 is read as a float, not as a string like the list's
        // discount.
        assertEquals(12.5f, data.getDiscount(), 0);
        assertEquals(0, (int) data.getChildItems().get(0).getStockManagement());
        assertEquals("#000", data.getChildItems().get(0).getSuperAttribute().getAttrColor().getHexColor());
        assertEquals("13", data.getChildItems().get(0).getSuperAttribute().getAttrSize().getOptionIdSize());
        // The description is taken from the custom attribute whose code is description; with no
        // such attribute, or with Data null, the result is an empty string instead of null.
        assertEquals("<p>d</p>", JsonParseManager.getDescriptionDetailProduct(detail));
        assertEquals("", JsonParseManager.getDescriptionDetailProduct(json("{'Data':{'custom_attributes_parent':[]}}")));
        assertEquals("", JsonParseManager.getDescriptionDetailProduct(json("{'Result':0,'Data':null}")));

        // The result is not kept: getSearchProductResponse stores the data where the static
        // SearchProductResponse.getData reads it.
        JsonParseManager.getSearchProductResponse(json("{'Result':1,'Data':{'PageCount':12,'search_string':'tl','DataResult':[{'id':'1',"
                + "'custom_attributes_parent':[]}]}}"));
        assertEquals(12, (int) SearchProductResponse.getData().getPageCount());
        assertEquals("1", SearchProductResponse.getData().getDataResult().get(0).getId());
        SearchProductResponse none = JsonParseManager.getSearchProductResponse(json("{'Result':1,'Message':'Không có','Data':{'PageCount':0}}"));
        // The static data now reflects the second parse, whose Data has no DataResult, so it is
        // null even though Result is 1.
        assertNull(SearchProductResponse.getData().getDataResult());
        assertEquals("Không có", none.getMessage());
    }
}
