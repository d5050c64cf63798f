/* Stand-in server (see ApiServer): the home screen's services, category tree, shop branches and satisfaction surveys. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class HomeRoutes {
    private final ApiServer mServer;

    HomeRoutes(ApiServer server) {
        mServer = server;
        server.route("category/category.ashx", "getAll", p -> ok(tree(server.seed.getAsJsonArray("categories"))));
        server.route("Services/Mobile/Service01.ashx", "GetListBranchByKV", this::branchesByRegion);
        server.route("Services/Mobile/Service01.ashx", "GetComment", this::pendingComment);
        server.route("Services/Mobile/Service01.ashx", "UpdateComment", this::answerComment);
    }

    /** The category tree as the shop shows it: deleted entries left out, each level in Seq order. */
    private static JsonArray tree(JsonArray level) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("IsDelete") && o.get("IsDelete").getAsBoolean()) continue;
            for (String key : new String[]{"ListChildren", "ListBanner"}) {
                if (o.has(key)) o.add(key, tree(o.getAsJsonArray(key)));
            }
            items.add(o);
        }
        items.sort(Comparator.comparingInt(o -> o.has("Seq") ? o.get("Seq").getAsInt() : 0));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Surveys are stored in seed "comments"; one is pending while it has no Point. */
    private JsonObject comment(String key, String value) {
        for (JsonElement e : mServer.seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get(key).getAsString().equals(value) && !c.has("Point")) return c;
        }
        return null;
    }

    private JsonElement pendingComment(Map<String, String> p) {
        JsonObject c = comment("Username", p.getOrDefault("username", ""));
        if (c == null) return ok(null);
        JsonObject data = c.deepCopy();
        data.remove("Username");
        return ok(data);
    }

    private JsonElement answerComment(Map<String, String> p) {
        JsonObject c = comment("CommentId", p.getOrDefault("CommentId", ""));
        String point = p.getOrDefault("point", "");
        if (c == null) return fail("Khảo sát không tồn tại hoặc đã được đánh giá");
        if (!point.matches("10|8|5|0")) return fail("Điểm đánh giá không hợp lệ");
        c.addProperty("Point", Integer.parseInt(point));
        c.addProperty("Note", p.getOrDefault("note", ""));
        return ok(null);
    }

    private JsonElement branchesByRegion(Map<String, String> p) {
        String region = p.getOrDefault("kv", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : mServer.seed.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("KhuVuc").getAsString().equalsIgnoreCase(region)) list.add(e);
        }
        if (list.size() == 0) return fail("Không có cửa hàng trong khu vực này");
        return ok(list);
    }
}
