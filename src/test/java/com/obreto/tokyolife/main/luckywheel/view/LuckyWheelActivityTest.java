/*
 * Drives the lucky wheel screen for game 1 against the seeded games. The tests cover a spin and
 * its gift popup, the message shown when no turns are left, the empty gift history and the guide
 * tab. Seed edits are made before open(), so the screen loads the changed data, and open() waits
 * for the loading spinner to clear before any tap.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.game.GameTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LuckyWheelActivityTest extends GameTestBase {

    private static LuckyWheelActivity open() {
        LuckyWheelActivity a = Robolectric.buildActivity(LuckyWheelActivity.class,
                LuckyWheelActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        // Waits until the spinner is gone, so the turn count and the wheel are filled before the
        // test reads them.
        waitLoaded(a);
        return a;
    }

    private static Dialog waitDialog(int viewId) {
        // Waits for a latest dialog that contains the given view, which tells the gift popup apart
        // from a plain alert.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void spinTakesATurnStopsOnTheDrawnGiftAndItsPopupLeadsToTheGiftList() {
        // With zero weight on VC50, TL and MM, the 100.000đ voucher is the only gift that can be
        // drawn, so the spin's result is fixed.
        for (String code : new String[]{"VC50", "TL", "MM"}) gift(1, code).addProperty("Weight", 0);
        LuckyWheelActivity a = open();
        View root = a.findViewById(android.R.id.content);
        assertEquals("3", text(root, R.id.tv_count_wheel));

        a.findViewById(R.id.rl_play).performClick();
        // The second tap lands while the wheel is still turning, and the count still drops only
        // from 3 to 2.
        a.findViewById(R.id.rl_play).performClick();
        Dialog popup = waitDialog(R.id.tv_name_gift);
        assertEquals("Voucher 100.000đ", text(popup.findViewById(android.R.id.content), R.id.tv_name_gift));
        float angle = a.findViewById(R.id.image_wheel).getRotation();
        // The wheel ends 12 full turns past the drawn gift's slot, and 72-degree slots make five
        // per turn. For example, an angle of 4032 gives (4320 − 4032) / 72 = 4, so slot 4.
        assertEquals(4, Math.round((12 * 360 - angle) / 72f));
        assertEquals("2", text(root, R.id.tv_count_wheel));
        // The popup's continue button repeats the remaining turns, 2 here.
        assertEquals("TIẾP TỤC QUAY (2)", text(popup.findViewById(android.R.id.content), R.id.tv_btn_spinning));

        popup.findViewById(R.id.rl_btn_show_gift).performClick();
        // The gift tab fills its list after the server replies; the single row is the drawn
        // voucher, with a code starting VC100-.
        waitUntil(() -> a.findViewById(R.id.list_gift) != null && ((RecyclerView) a.findViewById(R.id.list_gift)).getChildCount() == 1);
        RecyclerView gifts = a.findViewById(R.id.list_gift);
        assertTrue(text(gifts.getChildAt(0), R.id.tv_code).startsWith("VC100-"));
        assertEquals("Voucher 100.000đ", text(gifts.getChildAt(0), R.id.tv_name_gift));
    }

    @Test
    public void noTurnsLeftShowsItsMessageWithoutSpinning() {
        // Zero turns on the first game make the play tap show the message without turning the
        // wheel, so the rotation stays 0.
        sServer.seed.getAsJsonArray("games").get(0).getAsJsonObject().add("Turns", new JsonPrimitive(0));
        LuckyWheelActivity a = open();
        a.findViewById(R.id.rl_play).performClick();
        assertEquals("Quý khách đã hết lượt quay!", text(waitDialog(android.R.id.message).findViewById(android.R.id.content), android.R.id.message));
        assertEquals(0f, a.findViewById(R.id.image_wheel).getRotation(), 0);
    }

    @Test
    public void giftTabOfAUserWithoutGiftsSaysSo() {
        LuckyWheelActivity a = open();
        a.findViewById(R.id.btn_history_gift).performClick();
        waitLoaded(a);
        // With no gifts the empty-state text shows, and the title switches to the gift list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_null_gift).getVisibility());
        assertEquals("Danh sách quà quay được", text(a.findViewById(android.R.id.content), R.id.tv_title_lucky_wheel));
    }

    @Test
    public void guideTabShowsTheGameRules() {
        LuckyWheelActivity a = open();
        a.findViewById(R.id.btn_tutorial).performClick();
        waitLoaded(a);
        WebView guide = a.findViewById(R.id.html_guide_game);
        // The guide's HTML from the seed is loaded with loadDataWithBaseURL, and its SupportName
        // becomes the title.
        assertEquals(gameGuide("SupportContent"), shadowOf(guide).getLastLoadDataWithBaseURL().data);
        assertEquals(gameGuide("SupportName"), text(a.findViewById(android.R.id.content), R.id.tv_title_lucky_wheel));
    }

    /**
     * Reads the same seed the server serves, so these expectations follow any seed edits.
     */
    private static String gameGuide(String key) {
        return sServer.seed.getAsJsonArray("games").get(0).getAsJsonObject().getAsJsonObject("Guide").get(key).getAsString();
    }
}
