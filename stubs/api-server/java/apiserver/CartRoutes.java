/* Stand-in server (see ApiServer): orders (rest/V1 orders) and the checkout page. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

final class CartRoutes {
    private final ApiServer mServer;

    CartRoutes(ApiServer server) {
        mServer = server;
        server.routePath("rest/V1/AppData/orders/customer/(?<phone>[^/]+)", this::listOrders);
        server.routePath("rest/V1/AppData/orders/order_id/(?<id>[^/]+)", this::detailOrder);
        server.routePath("appcreatequotes/index/index/productData/(?<data>.+)/branch_id/(?<branch>[^/]+)/terminal_id/(?<terminal>[^/]+)", this::checkout);
    }

    private JsonArray orders() {
        return mServer.seed.getAsJsonArray("orders");
    }

    /** The customer's orders, newest first. */
    private JsonObject listOrders(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (int i = orders().size() - 1; i >= 0; i--) {
            JsonObject o = orders().get(i).getAsJsonObject(), info = o.getAsJsonObject("order_info");
            if (!o.get("customer_phone").getAsString().equals(p.get("phone"))) continue;
            JsonObject row = new JsonObject();
            row.add("entity_id", o.get("entity_id"));
            for (String key : new String[]{"increment_id", "created_at", "status"}) row.add(key, info.get(key));
            row.add("total_price", info.get("base_grand_total"));
            row.addProperty("item_count", String.valueOf(info.getAsJsonArray("items").size()));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("orders", list);
        return ApiServer.ok(data);
    }

    private JsonObject detailOrder(Map<String, String> p) {
        for (JsonElement o : orders()) {
            if (o.getAsJsonObject().get("entity_id").getAsString().equals(p.get("id"))) return ApiServer.ok(o);
        }
        return ApiServer.fail("Không tìm thấy đơn hàng");
    }

    private static JsonObject error(String message) {
        return ApiServer.page("<html><body><p>" + message + "</p></body></html>", null);
    }

    private static String str(JsonObject o, String key) {
        return o == null || o.get(key) == null || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /**
     * The checkout page: turns the cart (ProductCartRequest JSON) into an order for the customer,
     * picked up at the branch, then sends the browser back to the app.
     */
    private JsonObject checkout(Map<String, String> p) {
        JsonObject cart;
        try {
            cart = JsonParser.parseString(p.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error("Dữ liệu giỏ hàng không hợp lệ");
        }
        JsonObject customer = cart.getAsJsonObject("DBCustomer"), branch = null;
        for (JsonElement b : mServer.seed.getAsJsonArray("branches")) {
            if (str(b.getAsJsonObject(), "BranchID").equals(p.get("branch")) && str(b.getAsJsonObject(), "TerminalID").equals(p.get("terminal"))) {
                branch = b.getAsJsonObject();
            }
        }
        if (branch == null) return error("Cửa hàng không hợp lệ");
        String phone = str(customer, "phone_number");
        if (phone.isEmpty()) return error("Thiếu số điện thoại khách hàng");
        JsonObject accounts = mServer.seed.getAsJsonObject("accounts");
        if (accounts == null || !accounts.has(phone)) return error("Khách hàng không tồn tại");
        JsonArray lines = cart.getAsJsonArray("DataResult");
        if (lines == null || lines.size() == 0) return error("Giỏ hàng trống");
        String at = p.get("branch");
        JsonArray items = new JsonArray();
        Map<JsonObject, Integer> taken = new IdentityHashMap<>();
        long subtotal = 0;
        for (JsonElement line : lines) {
            Map<String, String> f = new HashMap<>();
            for (String key : new String[]{"product", "super_attribute"}) {
                for (JsonElement m : line.getAsJsonObject().getAsJsonArray(key)) {
                    m.getAsJsonObject().entrySet().forEach(e -> f.put(e.getKey(), e.getValue().getAsString()));
                }
            }
            JsonObject product = product(f.get("product_id")), item = product == null ? null : item(product, f.getOrDefault("93", ""), f.getOrDefault("138", ""));
            int qty = f.getOrDefault("qty", "").matches("\\d{1,4}") ? Integer.parseInt(f.get("qty")) : 0;
            if (item == null) return error("Sản phẩm không tồn tại");
            if (qty < 1) return error("Số lượng không hợp lệ");
            if ("No".equals(str(product, "Online"))) return error("Sản phẩm " + str(product, "Name") + " không bán trực tuyến");
            JsonObject stock = item.getAsJsonObject("Stock");
            if (stock != null && taken.merge(stock, qty, Integer::sum) > (stock.has(at) ? stock.get(at).getAsInt() : 0)) {
                return error("Sản phẩm " + str(product, "Name") + " không đủ hàng tại cửa hàng");
            }
            int root = product.get("RootPrice").getAsInt(), sale = product.has("SalePrice") ? product.get("SalePrice").getAsInt() : 0;
            int price = sale > 0 && sale < root ? sale : root;
            subtotal += (long) price * qty;
            JsonObject row = new JsonObject();
            row.addProperty("sku", str(item, item == product ? "Code" : "Sku"));
            row.addProperty("name", str(product, "Name"));
            row.addProperty("qty_ordered", String.valueOf(qty));
            row.addProperty("price", String.valueOf(price));
            row.addProperty("image", str(product, "ImgLink"));
            items.add(row);
        }
        taken.forEach((stock, qty) -> stock.addProperty(at, stock.get(at).getAsInt() - qty));
        int id = 0;
        for (JsonElement o : orders()) id = Math.max(id, o.getAsJsonObject().get("entity_id").getAsInt());
        id++;
        LocalDateTime now = LocalDateTime.now();
        String total = String.valueOf(subtotal);
        JsonObject info = new JsonObject();
        info.addProperty("increment_id", String.format("%09d", id));
        info.addProperty("status", "pending");
        info.addProperty("created_at", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        info.add("items", items);
        info.addProperty("base_subtotal", total);
        info.addProperty("base_shipping_amount", "0");
        info.addProperty("base_discount_amount", "0");
        info.addProperty("base_grand_total", total);
        info.addProperty("shipping_method", "tklpickup_tklpickup");
        info.addProperty("tkl_store_name", str(branch, "BranchName"));
        info.addProperty("store_address", str(branch, "Address"));
        info.addProperty("store_tel", str(branch, "Tel"));
        info.addProperty("tkl_pickup_date", now.plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        JsonObject address = new JsonObject();
        address.addProperty("firstname", str(customer, "firstname"));
        address.addProperty("lastname", str(customer, "lastname"));
        address.addProperty("street", str(branch, "Address"));
        address.addProperty("telephone", phone);
        JsonObject payment = new JsonObject(), method = new JsonObject();
        method.addProperty("method_title", "Thanh toán tại cửa hàng");
        payment.add("additional_information", method);
        JsonObject order = new JsonObject();
        order.addProperty("customer_phone", phone);
        order.addProperty("entity_id", String.valueOf(id));
        order.add("order_info", info);
        order.add("payment_info", payment);
        order.add("shipping_address", address);
        orders().add(order);
        return ApiServer.page("", "/?app-redirect-checkout&order_id=" + id);
    }

    /** The product with this id, from the seed keys starting with "products" (see ProductRoutes). */
    private JsonObject product(String id) {
        for (Map.Entry<String, JsonElement> e : mServer.seed.entrySet()) {
            if (!e.getKey().startsWith("products") || !e.getValue().isJsonArray()) continue;
            for (JsonElement o : e.getValue().getAsJsonArray()) if (str(o.getAsJsonObject(), "Id").equals(id)) return o.getAsJsonObject();
        }
        return null;
    }

    /** What is bought: the product's item in this colour and size, or the product itself when it has no items. */
    private static JsonObject item(JsonObject product, String colour, String size) {
        if (!product.has("Items")) return colour.isEmpty() && size.isEmpty() ? product : null;
        for (JsonElement e : product.getAsJsonArray("Items")) {
            JsonObject i = e.getAsJsonObject();
            if (str(i, "ColorId").equals(colour) && str(i, "SizeId").equals(size)) return i;
        }
        return null;
    }
}
