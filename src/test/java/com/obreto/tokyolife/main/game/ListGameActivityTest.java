/*
 * Checks where the home screen's floating game button leads. With several games in the seed it
 * opens ListGameActivity, and each row starts the screen for that game's type. With a single game
 * the button opens that game directly. A user with an empty user name gets the sign-in dialog
 * instead.
 */
package com.obreto.tokyolife.main.game;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.game.findcard.view.HomeCardGameActivity;
import com.obreto.tokyolife.main.game.throwknife.ThrowKnifeGameActivity;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.luckywheel.view.LuckyWheelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ListGameActivityTest extends GameTestBase {
    /**
     * Indexed in seed order: entry i is the screen for the game at seed index i, which is game id
     * i + 1.
     */
    private static final Class<?>[] SCREENS = {LuckyWheelActivity.class, HomeCardGameActivity.class, ThrowKnifeGameActivity.class};

    @Test
    public void severalGamesOpenTheListWhoseRowsOpenEachGameByType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_game_float_menu).performClick();
        Intent next = waitStarted(main);
        assertEquals(ListGameActivity.class.getName(), next.getComponent().getClassName());

        ListGameActivity list = Robolectric.buildActivity(ListGameActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_game);
        // The seed holds three games; the rows arrive asynchronously, so the test polls for all
        // three.
        waitUntil(() -> rows.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            rows.getChildAt(i).performClick();
            Intent game = shadowOf(list).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), game.getComponent().getClassName());
            // The card game (index 1) is not checked for KEY_GAME_ID; the wheel and knife intents
            // must carry their 1-based game id.
            if (i != 1) assertEquals(i + 1, game.getIntExtra("KEY_GAME_ID", 0));
        }
    }

    @Test
    public void oneGameOpensItsOwnScreenAndSignedOutUsersAreAskedToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonArray all = sServer.seed.getAsJsonArray("games");
        for (int i = 0; i < 3; i++) {
            JsonArray one = new JsonArray();
            one.add(all.get(i));
            // Each round replaces the seed's games with a one-element array; GameTestBase's After
            // step restores the full array.
            sServer.seed.add("games", one);
            main.findViewById(R.id.rl_game_float_menu).performClick();
            assertEquals(SCREENS[i].getName(), waitStarted(main).getComponent().getClassName());
        }

        // An empty user name counts as signed out here, even though signIn left a user id set.
        PreferenceManager.getInstances().setUserName("");
        main.findViewById(R.id.rl_game_float_menu).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.dialog_sign_in_news), message.getText().toString());
        // Nothing is started while the sign-in dialog is up.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
