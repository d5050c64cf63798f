/* Stand-in server (see ApiServer): notifications (News.ashx), read and deleted state per device and user. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class NotificationRoutes {
    private final ApiServer mServer;
    private final Map<String, Set<Integer>> mRead = new HashMap<>();
    private final Map<String, Set<Integer>> mDeleted = new HashMap<>();

    NotificationRoutes(ApiServer server) {
        mServer = server;
        server.route("News/News.ashx", "getCount", this::count);
        server.route("News/News.ashx", "getAll", this::getAll);
        server.route("News/News.ashx", "find", this::find);
        server.route("News/News.ashx", "delete", this::delete);
    }

    private static String key(Map<String, String> p) {
        return p.getOrDefault("deviceToken", "") + "|" + p.getOrDefault("userID", "");
    }

    /** Not deleted, and general or the user's own (personal, orders: UserId), newest first as seeded. */
    private List<JsonObject> visible(Map<String, String> p) {
        String userId = p.getOrDefault("userID", "");
        Set<Integer> deleted = mDeleted.getOrDefault(key(p), new HashSet<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mServer.seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String owner = n.has("UserId") ? n.get("UserId").getAsString() : "";
            if ((owner.isEmpty() || owner.equals(userId)) && !deleted.contains(n.get("Id").getAsInt())) list.add(n);
        }
        return list;
    }

    /** Tab 0 all, 1 sale, 3 news: by NotiType; tab 2 personal: all addressed to the user. */
    private static boolean inTab(JsonObject n, int tab) {
        return tab == 0 || (tab == 2 ? n.has("UserId") : n.get("NotiType").getAsInt() == tab);
    }

    private boolean isRead(JsonObject n, Map<String, String> p) {
        return mRead.getOrDefault(key(p), new HashSet<>()).contains(n.get("Id").getAsInt());
    }

    private JsonObject show(JsonObject n, Map<String, String> p) {
        JsonObject o = n.deepCopy();
        o.remove("UserId");
        o.addProperty("IsRead", isRead(n, p));
        return o;
    }

    private JsonObject byId(int id, Map<String, String> p) {
        for (JsonObject n : visible(p)) if (n.get("Id").getAsInt() == id) return n;
        return null;
    }

    private JsonElement count(Map<String, String> p) {
        int[] byTab = new int[4];
        for (JsonObject n : visible(p)) {
            if (isRead(n, p)) continue;
            for (int tab = 0; tab < 4; tab++) if (inTab(n, tab)) byTab[tab]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("AllCount", byTab[0]);
        data.addProperty("SaleCount", byTab[1]);
        data.addProperty("PerCount", byTab[2]);
        data.addProperty("EventCount", byTab[3]);
        return ok(data);
    }

    /** PageCount is the number of items of the tab: the app pages while it has loaded fewer. */
    private JsonElement getAll(Map<String, String> p) {
        int tab = Integer.parseInt(p.getOrDefault("notiType", "0")), page = Integer.parseInt(p.getOrDefault("pageIndex", "1")),
                size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        if (page < 1 || size < 1) return fail("Trang không hợp lệ");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : visible(p)) if (inTab(n, tab)) all.add(n);
        if (all.isEmpty()) return fail("Chưa có thông báo nào");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(show(all.get(i), p));
        JsonObject data = new JsonObject();
        data.addProperty("PageCount", all.size());
        data.add("ListNotification", list);
        return ok(data);
    }

    private JsonElement find(Map<String, String> p) {
        JsonObject n = byId(Integer.parseInt(p.getOrDefault("id", "0")), p);
        if (n == null) return fail("Không tìm thấy thông báo");
        mRead.computeIfAbsent(key(p), k -> new HashSet<>()).add(n.get("Id").getAsInt());
        return ok(show(n, p));
    }

    private JsonElement delete(Map<String, String> p) {
        JsonObject n = byId(Integer.parseInt(p.getOrDefault("id", "0")), p);
        if (n == null) return fail("Không tìm thấy thông báo");
        mDeleted.computeIfAbsent(key(p), k -> new HashSet<>()).add(n.get("Id").getAsInt());
        return ok(new JsonPrimitive(1));
    }
}
