/* Stand-in server (see ApiServer): the home screen's services, category tree and shop branches. */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class HomeRoutes {
    private final ApiServer mServer;

    HomeRoutes(ApiServer server) {
        mServer = server;
        server.route("category/category.ashx", "getAll", p -> ok(server.seed.get("categories")));
        server.route("Services/Mobile/Service01.ashx", "GetListBranchByKV", this::branchesByRegion);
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
