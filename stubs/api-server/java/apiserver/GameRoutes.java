/* Stand-in server (see ApiServer): games, turns, gifts and shares (Game/Game.ashx). */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.ok;

final class GameRoutes {
    /** Seed keys the app is not sent with a game. */
    private static final String[] HIDDEN = {"Turns", "GiftIcon", "Guide", "Gifts", "Play", "ShareContent", "ShareBanner"};
    private final ApiServer mServer;
    private final Random mRandom = new Random();
    /** By "userId|gameId": turns left (a user starts with the game's Turns), gifts won, day of the last share. */
    private final Map<String, Integer> mTurns = new HashMap<>();
    private final Map<String, JsonArray> mHistory = new HashMap<>();
    private final Map<String, LocalDate> mShared = new HashMap<>();
    /** The open card-game play of "userId|gameId": code -> CampaignId of the pairs dealt and not yet found. */
    private final Map<String, Map<String, Integer>> mPlays = new HashMap<>();
    private int mVoucher = 100000;

    GameRoutes(ApiServer server) {
        mServer = server;
        server.route("Game/Game.ashx", "getAll", this::getAll);
        route("getGuide", (p, g) -> ok(g.get("Guide")));
        route("getHistory", (p, g) -> ok(mHistory.getOrDefault(key(p, g), new JsonArray())));
        route("start", this::start);
        route("playGameCard", this::playCard);
        route("updateGift", this::updateGift);
        route("updateCard", (p, g) -> mPlays.remove(key(p, g)) == null ? fail("Lượt chơi đã kết thúc") : ok(null));
        route("getShare", this::getShare);
        route("updateShare", this::updateShare);
    }

    private static final String SIGN_IN = "Quý khách vui lòng đăng nhập";

    private static boolean user(Map<String, String> p) {
        return !p.getOrDefault("userId", "").isEmpty();
    }

    /** A service of one game (form gameId) for a signed-in user. */
    private void route(String type, BiFunction<Map<String, String>, JsonObject, JsonElement> handler) {
        mServer.route("Game/Game.ashx", type, p -> {
            if (!user(p)) return fail(SIGN_IN);
            for (JsonElement e : mServer.seed.getAsJsonArray("games")) {
                if (e.getAsJsonObject().get("Id").getAsString().equals(p.getOrDefault("gameId", "").trim())) {
                    return handler.apply(p, e.getAsJsonObject());
                }
            }
            return fail("Không tìm thấy trò chơi");
        });
    }

    private static String key(Map<String, String> p, JsonObject game) {
        return p.get("userId") + "|" + game.get("Id").getAsInt();
    }

    private int turns(Map<String, String> p, JsonObject game) {
        return mTurns.computeIfAbsent(key(p, game), k -> game.get("Turns").getAsInt());
    }

    private boolean sharedToday(Map<String, String> p, JsonObject game) {
        return LocalDate.now().equals(mShared.get(key(p, game)));
    }

    private static boolean inStock(JsonObject gift) {
        return !gift.has("Stock") || gift.get("Stock").getAsInt() > 0;
    }

    /** The game as the app sees it, with this user's turns. */
    private JsonObject view(Map<String, String> p, JsonObject game) {
        JsonObject out = game.deepCopy();
        for (String k : HIDDEN) out.remove(k);
        out.addProperty("CountMax", turns(p, game));
        return out;
    }

    private JsonElement getAll(Map<String, String> p) {
        if (!user(p)) return fail(SIGN_IN);
        JsonArray list = new JsonArray();
        for (JsonElement e : mServer.seed.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject(), out = view(p, game);
            if (game.get("Type").getAsInt() == 1) {
                JsonArray slots = new JsonArray();
                for (JsonElement s : game.getAsJsonArray("Gifts")) {
                    JsonObject g = s.getAsJsonObject(), slot = new JsonObject();
                    for (String k : new String[]{"Id", "DetailCode", "DetailName"}) slot.add(k, g.get(k));
                    slot.add("Code", g.get("DetailCode"));
                    slot.add("Count", g.get("Stock"));
                    slots.add(slot);
                }
                out.add("ListGameDetail", slots);
            }
            out.addProperty("IsShare", sharedToday(p, game));
            out.add("ContentShare", game.get("ShareContent"));
            list.add(out);
        }
        return list.size() == 0 ? fail("Hiện chưa có trò chơi nào") : ok(list);
    }

    /** Draws one of the gifts in stock, by weight; null when none is left. */
    private JsonObject draw(List<JsonObject> gifts) {
        int total = 0;
        for (JsonObject g : gifts) if (inStock(g)) total += g.get("Weight").getAsInt();
        int r = total > 0 ? mRandom.nextInt(total) : 0;
        for (JsonObject g : gifts) {
            if (inStock(g) && (r -= g.get("Weight").getAsInt()) < 0) return g;
        }
        return null;
    }

    private static List<JsonObject> gifts(JsonObject game) {
        List<JsonObject> list = new ArrayList<>();
        game.getAsJsonArray("Gifts").forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** Takes the gift from stock and gives the user a voucher code for it. */
    private void win(Map<String, String> p, JsonObject game, JsonObject gift, String code, String name) {
        if (gift.has("Stock")) gift.addProperty("Stock", gift.get("Stock").getAsInt() - 1);
        JsonObject h = new JsonObject();
        h.addProperty("DetailName", name);
        h.addProperty("Code", code + "-" + (++mVoucher));
        h.add("Description", gift.get("DetailValue"));
        h.add("IconUrl", game.get("GiftIcon"));
        h.addProperty("Used", 0);
        mHistory.computeIfAbsent(key(p, game), k -> new JsonArray()).add(h);
    }

    private static boolean playable(JsonObject game, boolean wheel) {
        int type = game.get("Type").getAsInt();
        return game.get("Status").getAsInt() != 0 && (wheel ? type == 1 : type != 1 && type != 3);
    }

    private JsonElement start(Map<String, String> p, JsonObject game) {
        if (!playable(game, true)) return fail("Trò chơi đã kết thúc");
        int turns = turns(p, game);
        if (turns <= 0) return fail("Quý khách đã hết lượt quay!");
        JsonObject gift = draw(gifts(game));
        if (gift == null) return fail("Quà tặng đã hết");
        String code = gift.get("DetailCode").getAsString();
        turns += "TL".equals(code) ? 0 : -1;
        mTurns.put(key(p, game), turns);
        if (gift.has("CampaignId")) win(p, game, gift, code, gift.get("DetailName").getAsString());
        JsonObject data = new JsonObject();
        for (String k : new String[]{"Id", "DetailName", "DetailValue", "DetailCode"}) data.add(k, gift.get(k));
        data.addProperty("Count", turns);
        return ok(data);
    }

    /** Takes a turn and deals the pairs (drawn by weight from the gifts in stock) and the blank "MM" cards, shuffled. */
    private JsonElement playCard(Map<String, String> p, JsonObject game) {
        if (!playable(game, false)) return fail("Trò chơi đã kết thúc");
        int turns = turns(p, game);
        if (turns <= 0) {
            JsonObject none = ok(null);
            none.addProperty("Message", "Bạn đã hết lượt chơi. Hãy chia sẻ trò chơi để có thêm lượt!");
            return none;
        }
        mTurns.put(key(p, game), turns - 1);
        JsonObject play = game.getAsJsonObject("Play");
        List<JsonObject> pool = gifts(game), dealt = new ArrayList<>();
        JsonObject blank = null;
        for (JsonObject g : new ArrayList<>(pool)) {
            if (!g.has("CampaignId")) {
                blank = g;
                pool.remove(g);
            }
        }
        Map<String, Integer> pairs = new HashMap<>();
        for (int i = 0; i < play.get("Pairs").getAsInt(); i++) {
            JsonObject g = draw(pool);
            if (g == null) break;
            pool.remove(g);
            pairs.put(g.get("Code").getAsString(), g.get("CampaignId").getAsInt());
            dealt.add(g);
            dealt.add(g);
        }
        for (int i = 0; blank != null && i < play.get("Blanks").getAsInt(); i++) dealt.add(blank);
        Collections.shuffle(dealt, mRandom);
        JsonArray cards = new JsonArray();
        for (JsonObject g : dealt) {
            JsonObject c = new JsonObject();
            c.addProperty("Id", cards.size() + 1);
            c.add("Code", g.get("Code"));
            c.add("Name", g.get("Name"));
            c.add("imageFront", play.get("CardFront"));
            c.add("imageBack", g.get("Image"));
            c.add("imageGift", g.get("Image"));
            c.add("CampaignId", g.get("CampaignId"));
            cards.add(c);
        }
        mPlays.put(key(p, game), pairs);
        JsonObject data = play.deepCopy();
        data.add("Id", game.get("Id"));
        data.add("ListGameCardDetail", cards);
        return ok(data);
    }

    /** A pair found: only one dealt in the user's open play, once, and while the gift is in stock. */
    private JsonElement updateGift(Map<String, String> p, JsonObject game) {
        Map<String, Integer> pairs = mPlays.get(key(p, game));
        if (pairs == null) return fail("Lượt chơi đã kết thúc");
        String code = p.getOrDefault("Code", "");
        Integer campaign = pairs.get(code);
        if (campaign == null || !campaign.toString().equals(p.get("CampaignId"))) return fail("Quà tặng không hợp lệ");
        for (JsonObject g : gifts(game)) {
            if (code.equals(g.get("Code").getAsString())) {
                if (!inStock(g)) return fail("Quà tặng đã hết");
                pairs.remove(code);
                win(p, game, g, code, g.get("Name").getAsString());
            }
        }
        return ok(null);
    }

    private JsonElement getShare(Map<String, String> p, JsonObject game) {
        JsonObject out = view(p, game);
        boolean shared = sharedToday(p, game);
        out.addProperty("isShare", shared);
        out.add("ShareContent", game.get("ShareContent"));
        out.add("ShareBanner", game.get("ShareBanner"));
        if (shared) out.addProperty("shareLink", "Hôm nay bạn đã chia sẻ trò chơi này. Hãy quay lại vào ngày mai!");
        return ok(out);
    }

    /** One share a day gives one more turn. */
    private JsonElement updateShare(Map<String, String> p, JsonObject game) {
        if (sharedToday(p, game)) return fail("Hôm nay bạn đã nhận lượt chơi khi chia sẻ trò chơi này");
        mShared.put(key(p, game), LocalDate.now());
        mTurns.put(key(p, game), turns(p, game) + 1);
        JsonObject r = ok(null);
        r.addProperty("Message", "Chia sẻ thành công! Bạn được thêm 1 lượt chơi.");
        return r;
    }
}
