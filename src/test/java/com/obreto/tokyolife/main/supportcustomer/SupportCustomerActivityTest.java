/*
 * Robolectric tests for the customer support screen. One test walks the main screen into it and
 * covers the topic tiles, a topic page, the FAQ list and the hotline, chat and website links. The
 * other starts the screen directly and checks that each topic keeps its own web view, and that
 * recreating the activity shows the list once. Topic pages come from the test server, so the test
 * waits for them. The second test changes that server's seed and puts it back afterwards.
 */
package com.obreto.tokyolife.main.supportcustomer;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.store.InfoTestBase;
import com.obreto.tokyolife.main.supportcustomer.view.ContactTokyoLifeFragment;
import com.obreto.tokyolife.main.supportcustomer.view.SupportCustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportCustomerActivityTest extends InfoTestBase {

    private static RecyclerView tiles(SupportCustomerActivity a) {
        return a.findViewById(R.id.list_take_care_of_customer);
    }

    /** Taps a tile and returns the page's web view as soon as its fragment is up (before the server answers). */
    private static WebView topic(SupportCustomerActivity a, int tile) {
        row(tiles(a), tile).performClick();
        // Fragment commits run later on the main thread; running them now lets findFragmentById
        // see the fragment that the tap just added instead of returning null.
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentById(R.id.detail_support_frame).getView().findViewById(R.id.html_detail_support);
    }

    /**
     * Robolectric records started intents instead of launching them, so this reads the intent the
     * tap started and shortens its action. For example, android.intent.action.DIAL with
     * tel:18000000 becomes "DIAL tel:18000000".
     */
    private static String uri(SupportCustomerActivity a, View tapped) {
        click(tapped);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getAction().replace("android.intent.action.", "") + " " + i.getDataString();
    }

    @Test
    public void topicsPagesFaqAndContact() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.rl_tcoc));
        SupportCustomerActivity a = next(home, SupportCustomerActivity.class);
        row(tiles(a), 2);
        assertEquals(3, tiles(a).getAdapter().getItemCount());
        assertEquals("Hướng dẫn mua hàng", text(row(tiles(a), 1).findViewById(R.id.tv_tcoc)));

        WebView page = topic(a, 0);
        // The topic body reaches the web view only after the server answers, so the test polls
        // instead of asserting right after the tap.
        waitUntil(() -> "<p>Đổi trả miễn phí trong 30 ngày với sản phẩm còn nguyên tem.</p>".equals(html(page)));
        assertEquals("Chính sách đổi trả", text(a.findViewById(R.id.tv_title_support)));
        click(a.findViewById(R.id.tool_bar_back));
        // Back from a topic page restores the screen's own title rather than leaving the activity.
        assertEquals("Hỗ trợ khách hàng", text(a.findViewById(R.id.tv_title_support)));

        RecyclerView faq = a.findViewById(R.id.list_faq);
        assertEquals(2, faq.getAdapter().getItemCount());
        click(row(faq, 0).findViewById(R.id.rl_question));
        assertEquals(View.VISIBLE, row(faq, 0).findViewById(R.id.rl_answers).getVisibility());
        assertTrue(text(row(faq, 0).findViewById(R.id.tv_answers)).endsWith("Được, trong 30 ngày kể từ ngày mua."));
        // Opening the second question must collapse the first, so at most one answer is visible at
        // a time.
        click(row(faq, 1).findViewById(R.id.rl_question));
        assertEquals(View.GONE, row(faq, 0).findViewById(R.id.rl_answers).getVisibility());
        assertEquals(View.VISIBLE, row(faq, 1).findViewById(R.id.rl_answers).getVisibility());

        assertEquals("DIAL tel:18000000", uri(a, a.findViewById(R.id.rl_hotline)));
        assertEquals("VIEW http://m.me/ExampleShopPage", uri(a, a.findViewById(R.id.button_chat)));
        // The third tile opens the contact fragment in detail_support_frame1, a different frame
        // from the web-view topics.
        click(row(tiles(a), 2));
        Fragment contact = a.getSupportFragmentManager().findFragmentById(R.id.detail_support_frame1);
        assertTrue(contact instanceof ContactTokyoLifeFragment);
        assertEquals("Liên hệ", text(a.findViewById(R.id.tv_title_support)));
        assertEquals("DIAL tel:5550100", uri(a, contact.getView().findViewById(R.id.rl_hotline)));
        assertEquals("VIEW http://m.me/ExampleStorePage", uri(a, contact.getView().findViewById(R.id.rl_chat)));
        assertEquals("VIEW http://retail.example", uri(a, contact.getView().findViewById(R.id.tv_website)));
    }

    @Test
    public void aTopicShowsOnlyItsOwnPageAndRotationKeepsOneList() {
        // Started straight from its own start intent, so this test does not depend on the main
        // screen.
        ActivityController<SupportCustomerActivity> c = Robolectric.buildActivity(SupportCustomerActivity.class,
                SupportCustomerActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup();
        SupportCustomerActivity a = c.get();
        WebView first = topic(a, 0);
        waitUntil(() -> html(first) != null);
        click(a.findViewById(R.id.tool_bar_back));
        WebView second = topic(a, 1);
        // A freshly opened topic starts empty, which shows its web view is not reused from the
        // first topic.
        assertNull(html(second));
        waitUntil(() -> "<p>Chọn sản phẩm, thêm vào giỏ và thanh toán.</p>".equals(html(second)));
        // The first topic still holds its own page after the second one loads.
        assertEquals("<p>Đổi trả miễn phí trong 30 ngày với sản phẩm còn nguyên tem.</p>", html(first));

        // A copy of the seeded list is kept, then a fourth topic (a copy of the first, with Id 7)
        // is appended. With 3 seeded tiles the recreated screen should then show exactly 4.
        JsonArray saved = sServer.seed.getAsJsonArray("support").deepCopy();
        JsonObject topic = saved.get(0).getAsJsonObject().deepCopy();
        topic.addProperty("Id", 7);
        sServer.seed.getAsJsonArray("support").add(topic);
        try {
            // Recreating the activity stands in for a rotation, and the new instance loads the
            // list again.
            c.recreate();
            SupportCustomerActivity rotated = c.get();
            waitUntil(() -> tiles(rotated).getAdapter().getItemCount() >= 4);
            row(tiles(rotated), 3);
            // The wait accepts 4 or more, but this check requires exactly 4. A list that kept its
            // old rows and added the reloaded ones would show more than 4 and fail here.
            assertEquals(4, tiles(rotated).getAdapter().getItemCount());
            assertEquals(2, ((RecyclerView) rotated.findViewById(R.id.list_faq)).getAdapter().getItemCount());
        } finally {
            // Puts the saved array back under "support" even when a check fails, so later tests
            // see the original topics.
            sServer.seed.add("support", saved);
        }
    }
}
