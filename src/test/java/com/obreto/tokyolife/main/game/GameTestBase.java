/*
 * Base class for the game tests. Each test gets a fresh user id built from System.nanoTime, so
 * turns and gifts the server records for one test do not carry into the next. The seed's games
 * array is snapshotted before each test and put back after it. The helpers drive the main looper
 * and poll with waitUntil for asynchronous work: loading fragments, started activities and API
 * callbacks.
 */
package com.obreto.tokyolife.main.game;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bradevex.base.gui.loading.CustomLoading;
import com.bradevex.base.services.api.ApiCallBack;
import com.bradevex.base.services.api.ApiResponse;
import com.bradevex.base.services.api.BaseResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;

import org.junit.After;
import org.junit.Before;

import java.util.function.Consumer;

import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in user of its own per test; the games' seed (stock, weights) is restored after each. */
public abstract class GameTestBase extends AppTestBase {
    private JsonArray mGames;

    @Before
    public void signIn() throws Exception {
        // deepCopy keeps the snapshot apart from the edits tests make to the live games, such as
        // stock or turns.
        mGames = sServer.seed.getAsJsonArray("games").deepCopy();
        PreferenceManager.getInstances().setUserId("u" + System.nanoTime());
        PreferenceManager.getInstances().setUserName("0912345678");
    }

    @After
    public void restoreGames() {
        // Running the queued main-looper work first lets pending callbacks finish against the
        // test's own seed before the original is swapped back.
        shadowOf(Looper.getMainLooper()).idle();
        sServer.seed.add("games", mGames);
    }

    /** The seed gift of a game whose DetailCode (wheel) or Code (cards) is code. */
    protected static JsonObject gift(int gameId, String code) {
        // gameId is 1-based, so game 2 is index 1. A gift matches on Code when it has one,
        // otherwise on DetailCode. A code that matches nothing fails with an AssertionError naming
        // that code.
        for (JsonElement e : sServer.seed.getAsJsonArray("games").get(gameId - 1).getAsJsonObject().getAsJsonArray("Gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (code.equals((g.has("Code") ? g.get("Code") : g.get("DetailCode")).getAsString())) return g;
        }
        throw new AssertionError(code);
    }

    protected static void waitLoaded(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        // Loading counts as done once no CustomLoading fragment remains in the activity's fragment
        // manager.
        waitUntil(() -> a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CustomLoading));
    }

    /** A tap; ButterKnife takes no other until the looper runs its posted re-enable. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent waitStarted(FragmentActivity a) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps the
        // polled intent for the caller.
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static ApiResponse call(Consumer<ApiCallBack> request) {
        ApiResponse[] r = new ApiResponse[1];
        // The callback stores whatever response arrives, and waitUntil polls until that slot is
        // filled.
        request.accept(x -> r[0] = x);
        waitUntil(() -> r[0] != null);
        return r[0];
    }

    @SuppressWarnings("unchecked")
    protected static <T extends BaseResponse> ApiResponse<T> call(Observable<ApiResponse<T>> request) {
        // Adapts an Observable by subscribing with the callback's onComplete as the item consumer,
        // so both overloads share one wait path.
        return call(cb -> request.subscribe(cb::onComplete));
    }
}
