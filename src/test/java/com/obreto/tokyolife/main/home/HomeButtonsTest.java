/*
 * Checks the main screen's buttons and badges through the HomeTestBase helpers. Covered are the
 * unread and cart badges, the phone and chat contact intents, and each toolbar and drawer button
 * starting its screen. The notifications seed is captured when the instance is built and restored
 * after each test, because the badge test replaces it. mController pauses and resumes the main
 * activity to make it reload.
 */
package com.obreto.tokyolife.main.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.cart.view.CartActivity;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.news.view.NotificationActivity;
import com.obreto.tokyolife.main.profile.view.InfoAccActivity;
import com.obreto.tokyolife.main.searchproduct.view.SearchProductActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;
import com.obreto.tokyolife.main.store.view.ListStoreLocationActivity;
import com.obreto.tokyolife.main.supportcustomer.view.SupportCustomerActivity;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeButtonsTest extends HomeTestBase {
    /**
     * Package name registered below as the home launcher, so the badge broadcast is addressed to
     * it.
     */
    private static final String LAUNCHER = "fr.neamar.kiss";
    /**
     * Captured per test instance, before any test edits the seed, so restoreNotifications puts
     * back the original.
     */
    private final JsonElement mNotifications = sServer.seed.get("notifications");

    @After
    public void restoreNotifications() {
        sServer.seed.add("notifications", mNotifications);
    }

    @Test
    public void homeShowsTheUnreadAndCartBadges() {
        // 120 unread notifications are seeded, which is more than the toolbar badge can show.
        seedNotifications(120);
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = LAUNCHER;
        home.activityInfo.name = LAUNCHER + ".MainActivity";
        home.resolvePackageName = LAUNCHER;
        // The package manager resolves both the home intent and the badge-count broadcast to this
        // launcher, so the app finds a launcher to send the count to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), home);
        // Two cart lines of quantity 2 and 3; the cart badge must show their sum, 5.
        storeCart(2, 3);

        MainActivity a = open();
        waitUntil(() -> a.findViewById(R.id.rl_number).getVisibility() == View.VISIBLE);
        // The toolbar caps the count at "99+", while the launcher broadcast below carries the full
        // 120.
        assertEquals("99+", text(a.findViewById(R.id.rl_tool_bar), R.id.text_number));
        assertEquals(120, launcherBadge());
        assertEquals("5", text(a.findViewById(R.id.rl_tool_bar), R.id.tv_number_cart));

        sServer.seed.add("notifications", new JsonArray());
        // With the seed emptied, pause then resume reloads the count; 0 hides rl_number and
        // broadcasts a badge of 0.
        mController.pause().resume();
        waitUntil(() -> a.findViewById(R.id.rl_number).getVisibility() == View.GONE);
        assertEquals(0, launcherBadge());
    }

    /**
     * Reads the most recent broadcast and checks that it targets the launcher. A missing extra
     * yields -1, so it cannot pass for a real count.
     */
    private static int launcherBadge() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(LAUNCHER, last.getPackage());
        return last.getIntExtra("badge_count", -1);
    }

    @Test
    public void contactTheShopByHotlineOrMessenger() {
        MainActivity a = open();
        tap(a.findViewById(R.id.rl_contact));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18000000", dial.getDataString());
        tap(a.findViewById(R.id.rl_chat));
        assertEquals("http://m.me/ExampleStorePage", shadowOf(a).getNextStartedActivity().getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves, so the next chat tap takes the failure path and shows the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a.findViewById(R.id.rl_chat));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Không thể mở được ứng dụng FB", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void everyButtonOfHomeAndTheDrawerCallsItsHandler() {
        MainActivity a = open();
        // Each pair is a view id and the activity its tap must start; login and register both open
        // SignInSignUpActivity.
        Object[][] opens = {{R.id.iv_search, SearchProductActivity.class}, {R.id.rl_cart, CartActivity.class},
                {R.id.rl_notification, NotificationActivity.class}, {R.id.rl_tcoc, SupportCustomerActivity.class},
                {R.id.rl_info_store, ListStoreLocationActivity.class}, {R.id.rl_login, SignInSignUpActivity.class},
                {R.id.rl_register, SignInSignUpActivity.class}};
        for (Object[] button : opens) {
            tap(a.findViewById((Integer) button[0]));
            started(a, (Class<?>) button[1]);
        }
        // Signed out, the member card and game buttons first ask for sign-in; confirming the
        // dialog opens the sign-in screen.
        tap(a.findViewById(R.id.rl_member_card));
        confirmSignIn(a);
        started(a, SignInSignUpActivity.class);
        tap(a.findViewById(R.id.rl_game_float_menu));
        confirmSignIn(a);
        started(a, SignInSignUpActivity.class);

        tap(a.findViewById(R.id.tool_bar_menu));
        // The drawer opens and closes asynchronously, so each step waits on waitDrawer.
        waitDrawer(a, true);
        tap(a.findViewById(R.id.iv_close_menu));
        waitDrawer(a, false);

        // Setting a user name and then resuming makes the home treat the user as signed in, so the
        // profile tap opens InfoAccActivity.
        PreferenceManager.getInstances().setUserName("0901234567");
        mController.pause().resume();
        tap(a.findViewById(R.id.view_click_profile));
        started(a, InfoAccActivity.class);
    }
}
