/*
 * Stand-in server (see ApiServer): scanned product info, promotions and their codes, support pages
 * (also news articles and the points rules, fetched by id). Videos are products ("products-videos",
 * served by ProductRoutes). Seed: seed-info.json.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class InfoRoutes {
    private final ApiServer mServer;
    /** Codes given: "promotionId|userId" -> code (guests get a new code each time). */
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<Integer, Integer> mIssued = new HashMap<>();

    InfoRoutes(ApiServer server) {
        mServer = server;
        server.route("Support/Support.ashx", "getAll", this::supportList);
        server.route("Support/Support.ashx", "find", this::supportPage);
        server.route("Promotion/Promotion.ashx", "getAll", this::promotions);
        server.route("Promotion/Promotion.ashx", "getCode", this::promotionCode);
        server.route("Services/Mobile/Service01.ashx", "GetItemInfoMaster", this::itemInfo);
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    /** Topic tiles (type 1) and FAQ (type 2); articles (type 3) are only reached by id. */
    private JsonElement supportList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mServer.seed.getAsJsonArray("support")) {
            if (num(e.getAsJsonObject(), "SupportType") != 3) list.add(e);
        }
        return ok(list);
    }

    private JsonElement supportPage(Map<String, String> p) {
        for (JsonElement e : mServer.seed.getAsJsonArray("support")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(p.get("id"))) return ok(e);
        }
        return fail("Không tìm thấy nội dung");
    }

    private static boolean live(JsonObject o) {
        return !LocalDate.parse(o.get("EndDate").getAsString()).isBefore(LocalDate.now());
    }

    private JsonObject running(String id) {
        for (JsonElement e : mServer.seed.getAsJsonArray("promotions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Id").getAsString().equals(id) && live(o)) return o;
        }
        return null;
    }

    private JsonElement promotions(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mServer.seed.getAsJsonArray("promotions")) {
            if (!live(e.getAsJsonObject())) continue;
            JsonObject shown = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"CodePrefix", "Quantity", "EndDate"}) shown.remove(key);
            list.add(shown);
        }
        return ok(list);
    }

    /** Type 2 gives a member a code directly; other types need the store's QR (its branch id) scanned. */
    private JsonElement promotionCode(Map<String, String> p) {
        JsonObject o = running(p.get("PromotionId"));
        String user = p.getOrDefault("UserId", ""), branch = p.get("BranchId");
        if (o == null) return fail("Chương trình khuyến mãi không tồn tại hoặc đã kết thúc");
        int kind = num(o, "PromotionType"), id = num(o, "Id");
        if (kind != 1 && user.isEmpty()) return fail("Hãy đăng nhập để nhận mã khuyến mãi");
        if (kind != 2) {
            boolean store = false;
            for (JsonElement b : mServer.seed.getAsJsonArray("branches")) {
                store |= b.getAsJsonObject().get("BranchID").getAsString().equals(branch);
            }
            if (!store) return fail("Mã QR không phải của cửa hàng TokyoLife");
        }
        String code = user.isEmpty() ? null : mCodes.get(id + "|" + user);
        if (code == null) {
            int n = mIssued.getOrDefault(id, 0);
            if (n >= num(o, "Quantity")) return fail("Đã hết mã khuyến mãi");
            mIssued.put(id, n + 1);
            code = o.get("CodePrefix").getAsString() + String.format("%04d", n + 1);
            if (!user.isEmpty()) mCodes.put(id + "|" + user, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("PromotionCode", code);
        data.add("PromotionDesc", o.get("PromotionDesc"));
        return ok(data);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A scanned product's info sections; key = md5(CustomerID + the app's salts), "null" for a guest. */
    private JsonElement itemInfo(Map<String, String> p) {
        if (!md5(p.get("CustomerID") + "YOUR_SIGNATURE_SALT" + "YOUR_MD5_SALT").equals(p.get("key"))) {
            return fail("Sai khóa xác thực");
        }
        JsonElement info = mServer.seed.getAsJsonObject("itemInfo").get(p.getOrDefault("ItemID", "").trim());
        return info == null ? fail("Không tìm thấy thông tin sản phẩm") : ok(info);
    }
}
