/*
 * Tests the notification screen against 13 seeded notifications: tabs for all, sale hot, personal
 * and news, each with an unread badge, a list paged in tens, a detail fragment and
 * swipe-to-delete. open waits for the first page and the header badge. row scrolls a position into
 * view before reading it. counts joins all five badges into one string, so a single comparison
 * checks every count. Tests that reseed notifications rely on the @After hook to put the original
 * list back.
 */
package com.obreto.tokyolife.main.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.model.NotificationModel;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.news.view.NotificationActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends AppTestBase {
    /**
     * Read when each test instance is created, before any test replaces the seed, so
     * restoreNotifications can put the original element back.
     */
    private final JsonElement mNotifications = sServer.seed.get("notifications");

    @Before
    public void newDevice() {
        PreferenceManager.getInstances().setDeviceToken("device-" + System.nanoTime());
    }

    @After
    public void restoreNotifications() {
        sServer.seed.add("notifications", mNotifications);
    }

    /** The screen as the home bell opens it, once its first page and counts are shown. */
    static NotificationActivity open(Intent intent) {
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, intent).setup().visible().get();
        // Both conditions are needed: the list and the badges fill separately, and badge returns
        // "" until the header count is visible.
        waitUntil(() -> list(a).getAdapter().getItemCount() > 0 && !badge(a, R.id.rl_notification).isEmpty());
        return a;
    }

    static RecyclerView list(NotificationActivity a) {
        return a.findViewById(R.id.list_notification);
    }

    static View row(NotificationActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls first and then waits for the bind.
        list(a).scrollToPosition(position);
        waitUntil(() -> list(a).findViewHolderForAdapterPosition(position) != null);
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The count shown on a tab or on the header bell, "" when hidden. */
    static String badge(NotificationActivity a, int id) {
        View b = a.findViewById(id).findViewById(R.id.rl_number);
        return b.getVisibility() == View.VISIBLE ? text(b, R.id.text_number) : "";
    }

    /**
     * The order is header/all/sale hot/me/news, with "" for a hidden badge. "13/13/5//4" means 13
     * on the header and on all, 5 on sale hot, nothing shown on me and 4 on news.
     */
    public static String counts(NotificationActivity a) {
        return badge(a, R.id.rl_notification) + "/" + badge(a, R.id.menu_all) + "/" + badge(a, R.id.menu_sale_hot)
                + "/" + badge(a, R.id.menu_me) + "/" + badge(a, R.id.menu_news);
    }

    private static NotificationActivity openFromHome() {
        // Opening through the home bell tests the intent MainActivity actually builds.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        home.findViewById(R.id.rl_notification).performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theBellListsTheTabsWithTheirCountsAndThePersonalTabAsksToSignIn() {
        NotificationActivity a = openFromHome();
        assertEquals("13/13/5//4", counts(a));
        // There are 13 notifications, but only the first page of 10 is loaded.
        assertEquals(10, list(a).getAdapter().getItemCount());
        assertEquals("Sale 50% cuối tuần", text(row(a, 0), R.id.tv_name_notification));
        assertEquals("12/12/2026", text(row(a, 0), R.id.tv_date_notification));

        a.findViewById(R.id.menu_news).performClick();
        waitUntil(() -> list(a).getAdapter().getItemCount() == 4);
        assertEquals(a.getString(R.string.information_title_news), text(a.getWindow().getDecorView(), R.id.tv_title_notification));
        assertEquals("Bộ sưu tập mùa đông", text(row(a, 0), R.id.tv_name_notification));

        // With no signed-in user, the personal tab shows the sign-in prompt. After the positive
        // button starts sign-in, the list still shows the news tab's 4 rows.
        a.findViewById(R.id.menu_me).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.dialog_sign_in_news), text(prompt.getWindow().getDecorView(), android.R.id.message));
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInSignUpActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(4, list(a).getAdapter().getItemCount());
    }

    @Test
    public void aTappedNotificationOpensItsDetailIsMarkedReadAndBackShowsTheList() {
        NotificationActivity a = open(NotificationActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        row(a, 0).findViewById(R.id.rl_main_layout).performClick();
        // Opening row 0 marks it read: the header and all drop from 13 to 12 and sale hot from 5
        // to 4, so that row counted on the sale-hot tab.
        waitUntil(() -> "12/12/4//4".equals(counts(a)));
        View detail = a.findViewById(R.id.detail_frame);
        assertEquals("Sale 50% cuối tuần", text(detail, R.id.tv_name_notification));
        assertEquals("12/12/2026", text(detail, R.id.tv_date_notification));
        WebView web = detail.findViewById(R.id.html_detail_notification);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Giảm 50% từ thứ Sáu"));
        assertEquals(a.getString(R.string.information_detail), text(a.getWindow().getDecorView(), R.id.tv_title_notification));

        a.onBackPressed();
        waitUntil(() -> a.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(a.getString(R.string.information_title_all), text(a.getWindow().getDecorView(), R.id.tv_title_notification));
        // A read row draws its title in the disabled hint colour, checked on the row as rebound
        // after back.
        assertEquals(ContextCompat.getColor(a, R.color.dark_disabled_hint_text),
                ((TextView) row(a, 0).findViewById(R.id.tv_name_notification)).getCurrentTextColor());
    }

    @Test
    public void aSwipedRowIsDeletedAndTheListAndCountsReload() {
        NotificationActivity a = open(NotificationActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        View swipe = row(a, 0).findViewById(R.id.swipe_layout);
        long t = SystemClock.uptimeMillis();
        // A 300 px leftward drag starting 10 px from the right edge, sent as down, move and up,
        // slides rl_main_layout left to expose rl_delete_layout.
        float y = swipe.getHeight() / 2f, x = swipe.getWidth() - 10;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 300, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 300, y, 0));
        assertTrue(swipe.findViewById(R.id.rl_main_layout).getTranslationX() < 0);
        swipe.findViewById(R.id.rl_delete_layout).performClick();
        // Deleting the unread row 0 lowers the same counts that reading it would, and the reload
        // puts the next notification on top. With 12 left, the first page is still full at 10.
        waitUntil(() -> "12/12/4//4".equals(counts(a)));
        waitUntil(() -> "Lịch nghỉ Tết".equals(text(row(a, 0), R.id.tv_name_notification)));
        assertEquals(10, list(a).getAdapter().getItemCount());
    }

    @Test
    public void pagingStopsAtTheLastItemAndBackFromADetailKeepsEveryPage() {
        NotificationActivity a = open(NotificationActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        View loading = a.findViewById(R.id.view_loading);
        // This scroll to the bottom comes just before the switch to news, and the news tab must
        // still settle on its own 4 rows with the spinner hidden.
        list(a).scrollBy(0, 5000);
        a.findViewById(R.id.menu_news).performClick();
        waitUntil(() -> list(a).getAdapter().getItemCount() == 4 && loading.getVisibility() == View.GONE);
        assertEquals("Bộ sưu tập mùa đông", text(row(a, 0), R.id.tv_name_notification));
        a.findViewById(R.id.menu_all).performClick();
        waitUntil(() -> list(a).getAdapter().getItemCount() == 10);
        // Scrolling past row 10 shows the spinner and loads the second page, bringing all 13 in.
        // Once everything is loaded, another scroll no longer shows it.
        list(a).scrollBy(0, 5000);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitUntil(() -> list(a).getAdapter().getItemCount() == 13 && loading.getVisibility() == View.GONE);
        assertEquals("Hotline mới", text(row(a, 12), R.id.tv_name_notification));
        list(a).scrollBy(0, -5000);
        list(a).scrollBy(0, 5000);
        assertEquals(View.GONE, loading.getVisibility());

        row(a, 12).findViewById(R.id.rl_main_layout).performClick();
        // Only the header and all drop, so row 12 did not count on sale hot or news.
        waitUntil(() -> "12/12/5//4".equals(counts(a)));
        NotificationModel first = a.getViewModel().getArrNotificationModels().get(0);
        a.onBackPressed();
        // Back reloads the list, so the first model becomes a new object, yet all 13 rows remain
        // and row 12 keeps its read flag.
        waitUntil(() -> a.getViewModel().getArrNotificationModels().get(0) != first);
        assertEquals(13, list(a).getAdapter().getItemCount());
        assertTrue(a.getViewModel().getArrNotificationModels().get(12).isRead());
    }

    @Test
    public void theBadgesShow99PlusFrom100AndHideAt0AndAnEmptyTabShowsTheMessage() {
        // With 120 notifications, every count of 100 or more shows as 99+, and tabs with none stay
        // hidden.
        seedNotifications(120);
        assertEquals("99+/99+/99+//", counts(open(NotificationActivity.getStartIntent(RuntimeEnvironment.getApplication()))));

        JsonArray one = new JsonArray();
        one.add(mNotifications.getAsJsonArray().get(0));
        sServer.seed.add("notifications", one);
        NotificationActivity a = open(NotificationActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        assertEquals("1/1/1//", counts(a));
        row(a, 0).findViewById(R.id.rl_main_layout).performClick();
        // Reading the only notification brings every count to 0, which hides all five badges.
        waitUntil(() -> "////".equals(counts(a)));
        NotificationModel read = a.getViewModel().getArrNotificationModels().get(0);
        a.onBackPressed();
        waitUntil(() -> a.getViewModel().getArrNotificationModels().get(0) != read);
        // Clicking rl_delete_layout directly, without a swipe, deletes the row, and with nothing
        // left the empty message appears.
        row(a, 0).findViewById(R.id.rl_delete_layout).performClick();
        TextView empty = a.findViewById(R.id.tv_null_notification);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Chưa có thông báo nào", empty.getText().toString());
    }
}
