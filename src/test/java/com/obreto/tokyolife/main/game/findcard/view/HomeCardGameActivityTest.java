/*
 * Plays the card-matching game through its home screen. play taps play, sends the started intent
 * through a Parcel, builds CardGameActivity from it, and records the dealt cards and their views.
 * card finds a card's index by code, and tap clicks its view and then advances the clock. Results
 * are read back through the home's gift list, the Repository, or the seed. Call order matters:
 * openHome first, then play, then card and tap.
 */
package com.obreto.tokyolife.main.game.findcard.view;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.core.api.model.GetPlayGameCardResponse;
import com.obreto.tokyolife.main.game.GameTestBase;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeCardGameActivityTest extends GameTestBase {
    private HomeCardGameActivity mHome;
    /**
     * Cards as dealt in the parcelled data; the tests assume card i here is view i in mViews,
     * filled row by row.
     */
    private List<GetPlayGameCardResponse.ListGameCardDetail> mCards;
    /**
     * Filled only by play; JUnit makes a new instance per test, so it starts empty each time.
     */
    private final List<View> mViews = new ArrayList<>();

    private void openHome() {
        mHome = Robolectric.buildActivity(HomeCardGameActivity.class,
                HomeCardGameActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitLoaded(mHome);
    }

    /** Taps play on the home and starts the play the home opens; the data crosses processes in a Parcel. */
    private CardGameActivity play() {
        mHome.findViewById(R.id.btn_play).performClick();
        // Writing the intent to a Parcel and reading it back serializes the game data, so the game
        // gets its own copy, as it would across processes.
        Parcel parcel = Parcel.obtain();
        waitStarted(mHome).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        CardGameActivity game = Robolectric.buildActivity(CardGameActivity.class, sent).setup().get();
        // Read from the parcelled intent, so these are the same cards the game was built with.
        mCards = ((GetPlayGameCardResponse.Data) sent.getSerializableExtra("KEY_GAME_DATA")).getListGameCardDetail();
        for (int row : new int[]{R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5}) {
            ViewGroup cards = game.findViewById(row);
            for (int i = 0; i < cards.getChildCount(); i++) mViews.add(cards.getChildAt(i));
        }
        // Taps on cards only count once the start overlay is gone, so play waits for rl_start to
        // become GONE.
        game.findViewById(R.id.iv_start).performClick();
        waitUntil(() -> game.findViewById(R.id.rl_start).getVisibility() == View.GONE);
        return game;
    }

    private int card(String code, int notIndex) {
        for (int i = 0; i < mCards.size(); i++) {
            // notIndex skips an index already chosen, which finds the other card of a pair. For
            // example, if card("TUI", -1) returns 2, then card("TUI", 2) returns the second TUI;
            // -1 skips nothing.
            if (i != notIndex && code.equals(mCards.get(i).getCode())) return i;
        }
        throw new AssertionError(code);
    }

    private void tap(int card) {
        mViews.get(card).performClick();
        // Advancing 400 ms of looper time lets the work posted by the click run before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static EasyFlipView.FlipState side(View card) {
        return ((EasyFlipView) card.findViewById(R.id.myEasyFlipView)).getCurrentFlipState();
    }

    private void waitPopup(String message) {
        TextView popup = mHome.findViewById(R.id.tv_title_popup);
        // Both the visibility and the text must match, because the popup may already be showing an
        // earlier message.
        waitUntil(() -> mHome.findViewById(R.id.rl_popup).getVisibility() == View.VISIBLE && message.equals(popup.getText().toString()));
    }

    @Test
    public void aFoundPairWinsItsGiftAndThePlayEndsAtTimeOut() {
        openHome();
        CardGameActivity game = play();
        // The five rows hold eight card views in all.
        assertEquals(8, mViews.size());
        int first = card("TUI", -1), second = card("TUI", first);
        tap(first);
        tap(second);
        // A matched pair is hidden with INVISIBLE rather than removed.
        waitUntil(() -> mViews.get(first).getVisibility() == View.INVISIBLE && mViews.get(second).getVisibility() == View.INVISIBLE);

        // Advancing 31 seconds of looper time runs out the play and brings up the time-out panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitUntil(() -> game.findViewById(R.id.rl_time_out).getVisibility() == View.VISIBLE);
        click(game.findViewById(R.id.btn_time_out));
        assertTrue(game.isFinishing());

        mHome.findViewById(R.id.btn_gift).performClick();
        waitUntil(() -> mHome.findViewById(R.id.list_gift) != null && ((RecyclerView) mHome.findViewById(R.id.list_gift)).getChildCount() == 1);
        View row = ((RecyclerView) mHome.findViewById(R.id.list_gift)).getChildAt(0);
        assertEquals("Túi vải", ((TextView) row.findViewById(R.id.tv_name_gift)).getText().toString());
        // The seed's stock for gift TUI of game 2 reads 2 once the won pair has been recorded.
        assertEquals(2, gift(2, "TUI").get("Stock").getAsInt());
    }

    @Test
    public void onlyAPairDealtInTheOpenPlayWinsAndOnlyOnceAndNoTurnMeansNoPlay() {
        // Game 2 is given a single turn, so a second play after this one must be refused.
        sServer.seed.getAsJsonArray("games").get(1).getAsJsonObject().add("Turns", new JsonPrimitive(1));
        openHome();
        play();
        int vc20 = card("VC20", -1), vc50 = card("VC50", -1), blank = card("MM", -1);
        tap(vc20);
        tap(vc50);
        // Two different codes do not match: both cards flip back to their front side and stay
        // visible.
        waitUntil(() -> side(mViews.get(vc20)) == EasyFlipView.FlipState.FRONT_SIDE && side(mViews.get(vc50)) == EasyFlipView.FlipState.FRONT_SIDE);
        assertEquals(View.VISIBLE, mViews.get(vc20).getVisibility());
        tap(blank);
        // The MM card vanishes after a single tap, without a partner.
        waitUntil(() -> mViews.get(blank).getVisibility() == View.INVISIBLE);
        tap(vc20);
        // card("VC20", vc20) finds the other VC20, completing the only pair dealt in this play.
        tap(card("VC20", vc20));
        waitUntil(() -> mViews.get(vc20).getVisibility() == View.INVISIBLE);

        // The history for game 2 holds exactly one gift, so the pair was recorded once.
        assertEquals(1, call(new Repository().getHistoryGiftGame(2)).getData().getData().size());

        mHome.findViewById(R.id.btn_play).performClick();
        waitPopup("Bạn đã hết lượt chơi. Hãy chia sẻ trò chơi để có thêm lượt!");
        // With no turns left, the popup shows and no play screen starts.
        assertNull(shadowOf(mHome).getNextStartedActivity());
    }

    @Test
    public void sharingTheGameGivesOneMoreTurnOnceADay() {
        openHome();
        mHome.findViewById(R.id.btn_share).performClick();
        waitPopup("Chia sẻ thành công! Bạn được thêm 1 lượt chơi.");
        // Uses the callback overload of call. The game at index 1 then reports a count max of 3
        // and its share flag as true.
        GetAllGameResponse games = (GetAllGameResponse) call(cb -> new Repository().getAllGame(cb)).getData();
        assertEquals(3, (int) games.getDataGames().get(1).getCountMax());
        assertTrue(games.getDataGames().get(1).getShare());

        // The click helper idles the looper so the share button takes taps again.
        click(mHome.findViewById(R.id.btn_ok));
        mHome.findViewById(R.id.btn_share).performClick();
        waitPopup("Hôm nay bạn đã chia sẻ trò chơi này. Hãy quay lại vào ngày mai!");
        // Waiting for loading to end keeps late callbacks from running after restoreGames swaps
        // the seed back.
        waitLoaded(mHome);
    }
}
