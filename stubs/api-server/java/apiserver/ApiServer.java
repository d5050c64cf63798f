/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 answering
 * the paths of IRetrofitService (the .ashx ones by their "type" query, the rest/V1 ones by path)
 * from seed.json beside this folder plus in-memory state. Tests start it in-process; `main` runs
 * it alone. It prints each OTP it sends (the SMS gateway's part).
 */
package apiserver;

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
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    public static final Path HOME = Paths.get("stubs", "api-server");

    private final HttpServer mHttp;
    private final Map<String, Function<Map<String, String>, JsonElement>> mRoutes = new HashMap<>();
    private final Map<Pattern, Function<Map<String, String>, JsonElement>> mPathRoutes = new LinkedHashMap<>();
    /** The seed data (all seed*.json files, merged); tests may change it before a request. */
    public final JsonObject seed;
    /** Devices registered: deviceId -> {deviceToken, userId}. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();

    public ApiServer(int port) throws IOException {
        seed = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(HOME, "seed*.json")) {
            for (Path file : files) {
                JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                        .getAsJsonObject().entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        route("device/device.ashx", "registerDevice", this::registerDevice);
        route("AppVersion/AppVersion.ashx", "CheckVersion", this::checkVersion);
        new HomeRoutes(this);
        new AccountRoutes(this);
        new NotificationRoutes(this);
        new ProductRoutes(this);
        new CartRoutes(this);
        new GameRoutes(this);
        new InfoRoutes(this);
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

    /** An .ashx service: its path and the value of its "type" query. */
    void route(String path, String type, Function<Map<String, String>, JsonElement> handler) {
        mRoutes.put((path + "#" + type).toLowerCase(), handler);
    }

    /** A path-addressed service (rest/V1/...): a regex whose named groups join the parameters. */
    void routePath(String regex, Function<Map<String, String>, JsonElement> handler) {
        mPathRoutes.put(Pattern.compile(regex), handler);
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
            Function<Map<String, String>, JsonElement> handler =
                    mRoutes.get((path + "#" + params.getOrDefault("type", "").trim()).toLowerCase());
            for (Map.Entry<Pattern, Function<Map<String, String>, JsonElement>> r : mPathRoutes.entrySet()) {
                Matcher m = r.getKey().matcher(URLDecoder.decode(path, StandardCharsets.UTF_8));
                if (handler == null && m.matches()) {
                    for (String group : GROUP.matcher(r.getKey().pattern()).results().map(g -> g.group(1)).toArray(String[]::new)) {
                        params.put(group, m.group(group));
                    }
                    handler = r.getValue();
                }
            }
            JsonElement answer;
            try {
                answer = handler == null ? null : handler.apply(params);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = null;
                code = 500;
            }
            if (answer == null && code == 200) code = 404;
            JsonElement html = answer instanceof JsonObject ? ((JsonObject) answer).get("#html") : null;
            if (html != null) {
                contentType = "text/html; charset=utf-8";
                JsonElement location = ((JsonObject) answer).get("#location");
                if (location != null) {
                    code = 302;
                    ex.getResponseHeaders().set("Location", location.getAsString());
                }
            }
            body = (answer == null ? "" : html != null ? html.getAsString() : answer.toString()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static final Pattern GROUP = Pattern.compile("\\(\\?<(\\w+)>");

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

    /** A web page instead of JSON: HTML, or a redirect (302) to location when it is set. */
    static JsonObject page(String html, String location) {
        JsonObject o = new JsonObject();
        o.addProperty("#html", html);
        if (location != null) o.addProperty("#location", location);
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
}
