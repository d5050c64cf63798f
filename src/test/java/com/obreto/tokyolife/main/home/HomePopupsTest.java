/*
 * Robolectric tests for the dialogs the home screen opens on start: the branch picker, the shop
 * rating survey and the stored image popup. The tests drive them through HomeTestBase and its
 * seeded server. Each test sets stored preferences before open() and then finds the resulting
 * dialog by tag or as the latest shown dialog. The survey answer is written into the server seed,
 * so it is cleared after each test to keep later tests seeing an unanswered survey.
 */
package com.obreto.tokyolife.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.RetrofitManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.news.view.NotificationActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePopupsTest extends HomeTestBase {
    /**
     * Dialog tag of the branch picker, looked up by several tests.
     */
    private static final String BRANCH = "comment_branch_dialog";
    private static PreferenceManager prefs() {
        return PreferenceManager.getInstances();
    }

    private static JsonObject survey() {
        // The first seeded comment is the survey the server offers; submitting the form writes
        // Point and Note into this object.
        return sServer.seed.getAsJsonArray("comments").get(0).getAsJsonObject();
    }

    @After
    public void reopenSurvey() {
        // Without removing the answer, a later test would find the survey done and not see it
        // offered again.
        survey().remove("Point");
        survey().remove("Note");
    }

    @Test
    public void withoutABranchHomeAsksForOneAndChangingItEmptiesTheCart() {
        // A stored cart is set up first so the test can show that picking a first branch empties
        // it.
        storeCart(2, 3);
        MainActivity a = open();
        Dialog first = dialog(a, BRANCH);
        View v = first.getWindow().getDecorView();
        // On first start the close button is hidden, so the user cannot leave without picking a
        // branch.
        assertEquals(View.GONE, v.findViewById(R.id.iv_close).getVisibility());
        v.findViewById(R.id.rl_mienbac).performClick();
        RecyclerView list = v.findViewById(R.id.rv_branch);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Miền Bắc", text(v, R.id.tv_branch));
        ((EditText) v.findViewById(R.id.et_search)).setText("bach mai");
        v.findViewById(R.id.iv_search).performClick();
        // The search filters the two loaded branches down to one match without another wait.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        waitUntil(() -> !first.isShowing());
        assertEquals("2", prefs().getUserBranchId());
        assertEquals("Hai Bà Trưng", prefs().getUserBranchName());
        assertEquals("102", prefs().getBranchTerminalId());
        assertNull(prefs().getListProductCart());
        // With the cart cleared, the cart count badge is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_number_cart).getVisibility());

        // The branch button offers a change; picking the stored branch again keeps the cart.
        storeCart(1);
        tap(a.findViewById(R.id.iv_choose_branch));
        // The branch button opens a new dialog under the same tag, so the test waits until the tag
        // no longer finds the first one.
        waitUntil(() -> dialog(a, BRANCH) != first);
        Dialog change = dialog(a, BRANCH);
        View c = change.getWindow().getDecorView();
        assertEquals("Hai Bà Trưng", text(c, R.id.tv_current_branch));
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_close).getVisibility());
        c.findViewById(R.id.rl_mienbac).performClick();
        RecyclerView again = c.findViewById(R.id.rv_branch);
        waitUntil(() -> again.getAdapter().getItemCount() == 2);
        row(again, 1).performClick();
        waitUntil(() -> !change.isShowing());
        assertEquals(1, prefs().getListProductCart().size());
    }

    @Test
    public void aSignedInUserRatesTheShopThenChoosesABranch() {
        prefs().setUserId("1001");
        prefs().setUserName("0901234567");
        MainActivity a = open();
        View v = dialog(a, "comment_alert_dialog").getWindow().getDecorView();
        assertEquals("Cảm ơn bạn đã mua sắm tại TokyoLife", text(v, R.id.tv_thanks));
        assertEquals("Chúng tôi cần cải thiện điều gì?", text(v, R.id.tv_improve));
        v.findViewById(R.id.rl_positive).performClick();
        // Submitting before a choice is picked shows the error and sends nothing.
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_error).getVisibility());

        RecyclerView choices = v.findViewById(R.id.rv_evaluate);
        assertEquals(4, choices.getAdapter().getItemCount());
        row(choices, 1).performClick();
        ((EditText) v.findViewById(R.id.et_comment)).setText("Giao hàng nhanh hơn");
        // Picking a choice and typing a note only fill the form; the answer reaches the server
        // only on submit.
        assertFalse(survey().has("Point"));
        v.findViewById(R.id.rl_positive).performClick();
        waitUntil(() -> v.findViewById(R.id.rl_success_thanks).getVisibility() == View.VISIBLE);
        assertEquals(8, survey().get("Point").getAsInt());
        assertEquals("Giao hàng nhanh hơn", survey().get("Note").getAsString());
        // The branch picker follows the survey here because no branch is stored yet.
        assertTrue(dialog(a, BRANCH).isShowing());

        // Turned, the screen rebuilds the open survey with the new activity.
        survey().remove("Point");
        MainActivity turned = open();
        dialog(turned, "comment_alert_dialog");
        mController.recreate();
        View rebuilt = dialog(mController.get(), "comment_alert_dialog").getWindow().getDecorView();
        assertEquals("Cảm ơn bạn đã mua sắm tại TokyoLife", text(rebuilt, R.id.tv_thanks));
    }

    @Test
    public void theStoredPopupShowsAndATapOpensItsNotification() {
        prefs().setPopupGifImage(RetrofitManager.BASE_URL + "images/popup.png");
        MainActivity a = open();
        // The popup image loads after start, so the test waits for a dialog that holds the image
        // view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_gif_popup_home) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.iv_gif_popup_home).performClick();
        assertTrue(popup.isShowing());
        // With no notification id stored, tapping the image neither closes the popup nor starts an
        // activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        popup.findViewById(R.id.iv_close_popup).performClick();
        assertFalse(popup.isShowing());
        // Closing the popup lets the branch picker open next, since no branch is stored.
        dialog(a, BRANCH);

        // Once a notification id and type are stored, the tap closes the popup and opens
        // NotificationActivity with both values as intent extras.
        prefs().setPopupNotiId(3);
        prefs().setPopupNotiType(3);
        MainActivity again = open();
        waitUntil(() -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().findViewById(R.id.iv_gif_popup_home) != null);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.iv_gif_popup_home).performClick();
        assertFalse(second.isShowing());
        Intent notification = started(again, NotificationActivity.class);
        assertEquals(3, notification.getIntExtra("INTENT_NEWS_ID", 0));
        assertEquals(3, notification.getIntExtra("INTENT_NOTIFY_TYPE", 0));
    }
}
