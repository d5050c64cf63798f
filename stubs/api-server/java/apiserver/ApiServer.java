/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 answering
 * the paths of IRetrofitService (the .ashx ones by their "type" query, the rest/V1 ones by path)
 * from seed.json beside this folder plus in-memory state. Tests start it in-process; `main` runs
 * it alone. It prints each OTP it sends (the SMS gateway's part).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ApiServer {
    public static final Path HOME = Paths.get("stubs", "api-server");

    private final HttpServer mHttp;
    private final Map<String, Function<Map<String, String>, JsonObject>> mRoutes = new HashMap<>();
    /** The seed data; tests may change it (e.g. settings) before a request. */
    public final JsonObject seed;
    /** Devices registered: deviceId -> {deviceToken, userId}. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();

    public ApiServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        route("device/device.ashx", "registerDevice", this::registerDevice);
        route("AppVersion/AppVersion.ashx", "CheckVersion", this::checkVersion);
        route("category/category.ashx", "getAll", p -> ok(seed.get("categories")));
        route("News/News.ashx", "getCount", this::countNotification);
        route("Services/Mobile/Service01.ashx", "GetListBranchByKV", this::branchesByRegion);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new ApiServer(port).start();
        System.out.println("api-server listening on http://127.0.0.1:" + port + "/");
    }

    public ApiServer start() {
        mHttp.start();
        return this;
    }

    public void stop() {
        mHttp.stop(0);
    }

    private void route(String path, String type, Function<Map<String, String>, JsonObject> handler) {
        mRoutes.put((path + "#" + type).toLowerCase(), handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        byte[] body;
        int code = 200;
        String contentType = "application/json; charset=utf-8";
        Path file = HOME.resolve(path).normalize();
        if (path.startsWith("images/") && file.startsWith(HOME.resolve("images")) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            contentType = "image/png";
        } else {
            Function<Map<String, String>, JsonObject> handler =
                    mRoutes.get((path + "#" + params.getOrDefault("type", "").trim()).toLowerCase());
            JsonObject answer;
            try {
                answer = handler == null ? null : handler.apply(params);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = null;
                code = 500;
            }
            if (answer == null && code == 200) code = 404;
            body = (answer == null ? "" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", 1);
        o.addProperty("Message", "Thành công");
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", 0);
        o.addProperty("Message", message);
        o.add("Data", JsonNull.INSTANCE);
        return o;
    }

    /** Compares dotted version strings number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private JsonObject registerDevice(Map<String, String> p) {
        String deviceId = p.get("deviceId"), token = p.get("deviceToken");
        if (deviceId == null || deviceId.isEmpty() || token == null || token.isEmpty()) {
            return fail("Thiếu thông tin thiết bị");
        }
        JsonObject device = new JsonObject();
        device.addProperty("DeviceId", deviceId);
        device.addProperty("DeviceToken", token);
        device.addProperty("UserId", p.getOrDefault("userId", ""));
        device.addProperty("Os", p.getOrDefault("os", ""));
        devices.put(deviceId, device);
        return ok(device);
    }

    private JsonObject checkVersion(Map<String, String> p) {
        String version = p.get("version");
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) return fail("Phiên bản không hợp lệ");
        JsonObject settings = seed.getAsJsonObject("settings");
        JsonObject data = new JsonObject();
        data.addProperty("VersionCode", settings.get("VersionCode").getAsString());
        data.addProperty("IsForceUpdate", compareVersions(version, settings.get("MinVersion").getAsString()) < 0);
        for (String key : new String[]{"NewVersionMessage", "NewVersionImage", "TokyoLifeBanner", "LoginBanner", "PopupHome", "MenuBanner", "NotiId", "NotiType"}) {
            data.add(key, settings.get(key));
        }
        return ok(data);
    }

    /** The notifications one device and user can see: general ones, and the user's own. */
    List<JsonObject> visibleNotifications(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            String owner = n.has("UserId") ? n.get("UserId").getAsString() : "";
            if (owner.isEmpty() || owner.equals(userId)) list.add(n);
        }
        return list;
    }

    private final Map<String, List<Integer>> mRead = new HashMap<>();

    boolean isRead(String deviceToken, String userId, int id) {
        return mRead.getOrDefault(deviceToken + "|" + userId, new ArrayList<>()).contains(id);
    }

    private JsonObject countNotification(Map<String, String> p) {
        String token = p.getOrDefault("deviceToken", ""), userId = p.getOrDefault("userID", "");
        int all = 0;
        int[] byType = new int[5];
        for (JsonObject n : visibleNotifications(userId)) {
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

    private JsonObject branchesByRegion(Map<String, String> p) {
        String region = p.getOrDefault("kv", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("KhuVuc").getAsString().equalsIgnoreCase(region)) list.add(e);
        }
        if (list.size() == 0) return fail("Không có cửa hàng trong khu vực này");
        return ok(list);
    }

    static final Gson GSON = new Gson();
}
