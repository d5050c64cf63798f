/*
 * Stand-in server (see ApiServer): products, filters, detail, search, stock per branch.
 * Products come from every seed key starting with "products": ProductModel's fields (Id, CategoryId,
 * Name, ImgLink, RootPrice, SalePrice, Discount, Code, Summary...) plus Online, Images, Sold, Related,
 * Stock {branchId: qty} and Items [{Id, Sku, ColorId, SizeId, Stock}] (colours, sizes in "catalog").
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class ProductRoutes {
    private final ApiServer mServer;

    ProductRoutes(ApiServer server) {
        mServer = server;
        String ashx = "product/product.ashx", s01 = "Services/Mobile/Service01.ashx", v1 = "rest/V1/AppData/";
        server.route(ashx, "getAll", p -> paged(p, inCategory(p.get("categoryID")), o -> o, "ListProduct"));
        server.route(ashx, "getHot", this::hot);
        server.route(ashx, "find", this::find);
        server.route(s01, "GetListProvince", p -> ok(mServer.seed.get("provinces")));
        server.route(s01, "GetListDistrict", this::districts);
        server.route(s01, "GetListBranchInventory", this::inventory);
        server.routePath(v1 + "productsList/category_id/(?<id>[^/]+)/pageSize/(?<pageSize>[^/]+)/currentPage/(?<pageIndex>[^/]+)", this::list);
        server.routePath(v1 + "products/fillter/searchString/(?<term>.+)/pageSize/(?<pageSize>[^/]+)/currentPage/(?<pageIndex>[^/]+)", this::search);
        server.routePath(v1 + "products/id/(?<id>[^/]+)(/branch_id/(?<branch>[^/]+))?", this::detail);
    }

    private List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : mServer.seed.entrySet()) {
            if (e.getKey().startsWith("products") && e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject()));
        }
        return list;
    }

    private JsonObject product(String id) {
        for (JsonObject o : all()) if (id(o).equals(id)) return o;
        return null;
    }

    private static String id(JsonObject o) {
        return o.get("Id").getAsString();
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** What the customer pays: the sale price when it is below the root price. */
    private static int price(JsonObject o) {
        int root = num(o, "RootPrice"), sale = num(o, "SalePrice");
        return sale > 0 && sale < root ? sale : root;
    }

    private static String tier(JsonObject o) {
        return price(o) < num(o, "RootPrice") ? String.valueOf(price(o)) : "";
    }

    private static JsonArray items(JsonObject o) {
        return o.has("Items") ? o.getAsJsonArray("Items") : new JsonArray();
    }

    /** Stock of a product (its items together) or item at a branch, or at all branches; null when not kept. */
    private static Integer stock(JsonObject o, String branch) {
        if (o.has("Items")) {
            int sum = 0;
            for (JsonElement i : items(o)) sum += Objects.requireNonNullElse(stock(i.getAsJsonObject(), branch), 0);
            return sum;
        }
        if (!o.has("Stock")) return null;
        int sum = 0;
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("Stock").entrySet()) {
            if (branch == null || branch.equals(e.getKey())) sum += e.getValue().getAsInt();
        }
        return sum;
    }

    private Predicate<JsonObject> inCategory(String catId) {
        return o -> str(o, "CategoryId", "").equals(catId);
    }

    private JsonObject catalog(String key) {
        return mServer.seed.getAsJsonObject("catalog").getAsJsonObject(key);
    }

    /** One page (1-based) of the products that pass, as {PageCount: total, listKey: page}. */
    private JsonObject paged(Map<String, String> p, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> shape, String listKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all()) if (keep.test(o)) list.add(o);
        return page(list, p, shape, listKey);
    }

    private static JsonObject page(List<JsonObject> list, Map<String, String> p, Function<JsonObject, JsonObject> shape, String listKey) {
        int index, count;
        try {
            index = Integer.parseInt(p.get("pageIndex"));
            count = Integer.parseInt(p.get("pageSize"));
        } catch (NumberFormatException e) {
            index = count = 0;
        }
        if (index < 1 || count < 1) return fail("Tham số phân trang không hợp lệ");
        JsonArray rows = new JsonArray();
        for (int i = (index - 1) * count; i < Math.min(list.size(), index * count); i++) rows.add(shape.apply(list.get(i)));
        JsonObject data = new JsonObject();
        data.addProperty("PageCount", list.size());
        data.add(listKey, rows);
        return ok(data);
    }

    private JsonObject hot(Map<String, String> p) {
        JsonObject cat = catalog(p.getOrDefault("categoryID", ""));
        if (cat == null) return fail("Danh mục không tồn tại");
        JsonArray hot = new JsonArray();
        all().stream().filter(inCategory(p.get("categoryID"))).sorted(Comparator.comparingInt(o -> -num(o, "Sold")))
                .limit(5).forEach(hot::add);
        JsonObject data = new JsonObject();
        data.add("CatName", cat.get("Name"));
        data.addProperty("CatDesc", str(cat, "Description", ""));
        data.add("CatBanner", cat.get("Banner"));
        data.add("ListProductHot", hot);
        return ok(data);
    }

    /** The products listed in Related, else the others of the same category. */
    private List<JsonObject> related(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        if (o.has("Related")) o.getAsJsonArray("Related").forEach(e -> ids.add(e.getAsString()));
        for (JsonObject r : all()) {
            if (r != o && (ids.isEmpty() ? str(r, "CategoryId", "").equals(str(o, "CategoryId", "-")) : ids.contains(id(r)))) list.add(r);
        }
        return list;
    }

    private JsonObject find(Map<String, String> p) {
        JsonObject o = product(p.getOrDefault("id", ""));
        if (o == null) return fail("Sản phẩm không tồn tại");
        JsonObject copy = o.deepCopy();
        JsonArray related = new JsonArray();
        related(o).forEach(related::add);
        copy.add("ListProductRelated", related);
        return ok(copy);
    }

    private JsonObject districts(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement d : mServer.seed.getAsJsonArray("districts")) {
            if (str(d.getAsJsonObject(), "ProvinceId", "").equals(p.get("ProvinceId"))) list.add(d);
        }
        return list.size() == 0 ? fail("Tỉnh/thành phố không hợp lệ") : ok(list);
    }

    private static String location(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "LocationID", "").equals(id)) return str(e.getAsJsonObject(), "LocationName", "");
        return null;
    }

    /** The branches (in the province, district if given) that hold the product or item with this SKU. */
    private JsonObject inventory(Map<String, String> p) {
        String sku = p.getOrDefault("ItemID", ""), province = p.get("ProvinceId"), district = p.get("DistrictId");
        JsonObject item = null;
        for (JsonObject o : all()) {
            if (str(o, "Code", "").equals(sku)) item = o;
            for (JsonElement i : items(o)) if (str(i.getAsJsonObject(), "Sku", "").equals(sku)) item = i.getAsJsonObject();
        }
        if (item == null || sku.isEmpty()) return fail("Mã sản phẩm không tồn tại");
        String provinceName = province == null ? null : location(mServer.seed.getAsJsonArray("provinces"), province);
        String districtName = district == null ? null : location(mServer.seed.getAsJsonArray("districts"), district);
        if (province != null && provinceName == null || district != null && districtName == null) return fail("Địa điểm không hợp lệ");
        JsonArray list = new JsonArray();
        for (JsonElement e : mServer.seed.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            Integer qty = stock(item, str(b, "BranchID", ""));
            if (qty == null || qty <= 0 || provinceName != null && !provinceName.equals(str(b, "LocationName", ""))
                    || districtName != null && !districtName.equals(str(b, "DistrictName", ""))) continue;
            b.addProperty("Status2", qty >= 3 ? 2 : 1);
            list.add(b);
        }
        JsonObject answer = ok(list);
        if (list.size() == 0) answer.addProperty("Message", "Không có cửa hàng nào còn sản phẩm này");
        return answer;
    }

    /** A product as the rest/V1 lists show it; the picture is its "image" attribute. */
    private static JsonObject row(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id(o));
        r.addProperty("sku", str(o, "Code", ""));
        r.addProperty("name", str(o, "Name", ""));
        r.addProperty("is_online", str(o, "Online", "Yes"));
        r.addProperty("price", String.valueOf(num(o, "RootPrice")));
        r.addProperty("discount", String.valueOf(num(o, "Discount")));
        r.addProperty("tier_prices", tier(o));
        r.add("custom_attributes_parent", attribute("image", str(o, "ImgLink", "")));
        return r;
    }

    private static JsonArray attribute(String code, String value) {
        JsonObject a = new JsonObject();
        a.addProperty("attribute_code", code);
        a.addProperty("value", value);
        JsonArray list = new JsonArray();
        list.add(a);
        return list;
    }

    private static Set<String> values(String csv) {
        return csv == null || csv.isEmpty() ? null : new HashSet<>(Arrays.asList(csv.split(",")));
    }

    /** Filters for the category's products: the colours and sizes they come in, with counts, and the price range. */
    private JsonObject filters(List<JsonObject> products) {
        JsonObject filters = new JsonObject(), price = new JsonObject();
        price.addProperty("min_price", products.stream().mapToInt(ProductRoutes::price).min().orElse(0));
        price.addProperty("max_price", products.stream().mapToInt(ProductRoutes::price).max().orElse(0));
        filters.add("price", price);
        for (String kind : new String[]{"color", "size"}) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : catalog(kind + "s").entrySet()) {
                Set<String> one = Set.of(e.getKey());
                long count = products.stream().filter(o -> has(o, kind.equals("color") ? one : null, kind.equals("size") ? one : null)).count();
                if (count == 0) continue;
                JsonObject f = new JsonObject();
                if (kind.equals("color")) f.add("swatch_color", e.getValue().getAsJsonArray().get(0));
                f.add("display", e.getValue().isJsonArray() ? e.getValue().getAsJsonArray().get(1) : e.getValue());
                f.addProperty("value", e.getKey());
                f.addProperty("count", String.valueOf(count));
                list.add(f);
            }
            filters.add(kind, list);
        }
        return filters;
    }

    /** True when one item of the product is in one of the colours and one of the sizes (null: any). */
    private static boolean has(JsonObject o, Set<String> colors, Set<String> sizes) {
        if (colors == null && sizes == null) return true;
        for (JsonElement e : items(o)) {
            JsonObject i = e.getAsJsonObject();
            if ((colors == null || colors.contains(str(i, "ColorId", ""))) && (sizes == null || sizes.contains(str(i, "SizeId", "")))) return true;
        }
        return false;
    }

    private JsonObject list(Map<String, String> p) {
        JsonObject cat = catalog(p.get("id"));
        if (cat == null) return fail("Danh mục không tồn tại");
        List<JsonObject> products = new ArrayList<>();
        all().stream().filter(inCategory(p.get("id"))).forEach(products::add);
        Set<String> colors = values(p.get("filter[color]")), sizes = values(p.get("filter[size]"));
        String range = p.get("filter[price]"), sort = p.get("filter[sortBy]");
        if (range != null && !range.matches("\\d+-\\d+")) return fail("Khoảng giá không hợp lệ");
        int min = range == null ? 0 : Integer.parseInt(range.split("-")[0]);
        int max = range == null ? Integer.MAX_VALUE : Integer.parseInt(range.split("-")[1]);
        Comparator<JsonObject> order;
        if (sort == null) order = Comparator.comparingInt(o -> -num(o, "Id"));
        else if (sort.equals("bestsale")) order = Comparator.comparingInt(o -> -num(o, "Sold"));
        else if (sort.equals("pricelowtohigh")) order = Comparator.comparingInt(ProductRoutes::price);
        else if (sort.equals("pricehightolow")) order = Comparator.comparingInt(o -> -price(o));
        else return fail("Kiểu sắp xếp không hợp lệ");
        List<JsonObject> found = new ArrayList<>();
        products.stream().filter(o -> has(o, colors, sizes) && price(o) >= min && price(o) <= max).sorted(order).forEach(found::add);
        JsonObject answer = page(found, p, ProductRoutes::row, "DataResult");
        if (answer.get("Data").isJsonObject()) {
            if (found.isEmpty()) answer.getAsJsonObject("Data").remove("DataResult");
            answer.getAsJsonObject("Data").add("category_name", cat.get("Name"));
            answer.getAsJsonObject("Data").add("filters", filters(products));
        }
        return answer;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s.toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "").replace('đ', 'd').trim();
    }

    /** Products whose name or code holds the term, accents and case aside. */
    private JsonObject search(Map<String, String> p) {
        String term = plain(p.get("term"));
        if (term.isEmpty()) return fail("Mục này còn thiếu");
        JsonObject answer = paged(p, o -> plain(str(o, "Name", "")).contains(term)
                || plain(str(o, "Code", "")).contains(term), ProductRoutes::row, "DataResult");
        if (answer.get("Data").isJsonObject()) {
            answer.getAsJsonObject("Data").addProperty("search_string", p.get("term"));
            if (answer.getAsJsonObject("Data").get("PageCount").getAsInt() > 0) return answer;
            answer.getAsJsonObject("Data").remove("DataResult");
            answer.addProperty("Message", "Không tìm thấy sản phẩm phù hợp");
        }
        return answer;
    }

    /** A product with its items per colour and size, stock at the branch (at all when none is given), related products. */
    private JsonObject detail(Map<String, String> p) {
        JsonObject o = product(p.get("id"));
        String branch = p.get("branch");
        if (o == null) return fail("Sản phẩm không tồn tại");
        boolean known = branch == null;
        for (JsonElement b : mServer.seed.getAsJsonArray("branches")) known |= str(b.getAsJsonObject(), "BranchID", "").equals(branch);
        if (!known) return fail("Cửa hàng không tồn tại");
        JsonObject d = variant(o, o, branch);
        d.addProperty("is_online", str(o, "Online", "Yes"));
        d.addProperty("is_return", str(o, "Return", "Yes"));
        d.add("custom_attributes_parent", attribute("description", str(o, "Summary", "")));
        JsonArray children = new JsonArray(), related = new JsonArray();
        for (JsonElement e : items(o)) children.add(variant(o, e.getAsJsonObject(), branch));
        d.add("child_items", children);
        for (JsonObject r : related(o)) {
            JsonObject x = new JsonObject();
            x.addProperty("entity_id", id(r));
            x.addProperty("name", str(r, "Name", ""));
            x.addProperty("description", str(r, "Description", ""));
            x.addProperty("image", str(r, "ImgLink", ""));
            x.addProperty("price", String.valueOf(num(r, "RootPrice")));
            x.addProperty("special_price", tier(r));
            x.addProperty("is_online", str(r, "Online", "Yes"));
            related.add(x);
        }
        d.add("related_products", related);
        return ok(d);
    }

    /** The fields a product and each of its items share; an item takes its product's prices and pictures. */
    private JsonObject variant(JsonObject o, JsonObject item, String branch) {
        JsonObject d = new JsonObject();
        JsonArray swatch = item.has("ColorId") ? catalog("colors").getAsJsonArray(str(item, "ColorId", "")) : null;
        String size = item.has("SizeId") ? catalog("sizes").get(str(item, "SizeId", "")).getAsString() : null;
        d.addProperty("id", id(item));
        d.addProperty("sku", item == o ? str(o, "Code", "") : str(item, "Sku", ""));
        d.addProperty("name", str(o, "Name", "") + (swatch == null ? "" : " " + swatch.get(1).getAsString()) + (size == null ? "" : " " + size));
        d.addProperty("price", String.valueOf(num(o, "RootPrice")));
        d.addProperty("tier_prices", tier(o));
        d.addProperty("discount", o.has("Discount") ? o.get("Discount").getAsFloat() : 0f);
        d.addProperty("status", "1");
        d.addProperty("stock_management", stock(item, branch));
        d.addProperty("product_links", "https://shop.example/" + str(o, "Code", id(o)).toLowerCase() + ".html");
        JsonArray images = o.has("Images") ? o.getAsJsonArray("Images").deepCopy() : new JsonArray();
        if (images.size() == 0) images.add(str(o, "ImgLink", ""));
        d.add("images", images);
        JsonObject attributes = new JsonObject();
        if (swatch != null) {
            JsonObject c = new JsonObject();
            c.addProperty("option_id_color", str(item, "ColorId", ""));
            c.add("hex_color", swatch.get(0));
            c.add("color", swatch.get(1));
            attributes.add("attr_color", c);
        }
        if (size != null) {
            JsonObject s = new JsonObject();
            s.addProperty("option_id_size", str(item, "SizeId", ""));
            s.addProperty("size", size);
            attributes.add("attr_size", s);
        }
        if (item != o) d.add("super_attribute", attributes);
        return d;
    }
}
