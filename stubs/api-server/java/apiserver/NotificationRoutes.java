/* Stand-in server (see ApiServer): notifications (News.ashx), read state per device and user. */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.ok;

final class NotificationRoutes {
    private final ApiServer mServer;
    private final Map<String, List<Integer>> mRead = new HashMap<>();

    NotificationRoutes(ApiServer server) {
        mServer = server;
        server.route("News/News.ashx", "getCount", this::count);
    }

    /** The notifications one device and user can see: general ones, and the user's own. */
    private List<JsonObject> visible(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mServer.seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String owner = n.has("UserId") ? n.get("UserId").getAsString() : "";
            if (owner.isEmpty() || owner.equals(userId)) list.add(n);
        }
        return list;
    }

    private boolean isRead(String deviceToken, String userId, int id) {
        return mRead.getOrDefault(deviceToken + "|" + userId, new ArrayList<>()).contains(id);
    }

    private JsonElement count(Map<String, String> p) {
        String token = p.getOrDefault("deviceToken", ""), userId = p.getOrDefault("userID", "");
        int all = 0;
        int[] byType = new int[5];
        for (JsonObject n : visible(userId)) {
            if (isRead(token, userId, n.get("Id").getAsInt())) continue;
            all++;
            byType[n.get("NotiType").getAsInt()]++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("AllCount", all);
        data.addProperty("SaleCount", byType[1]);
        data.addProperty("PerCount", byType[2]);
        data.addProperty("EventCount", byType[3]);
        return ok(data);
    }
}
