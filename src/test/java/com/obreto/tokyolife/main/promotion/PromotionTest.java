/*
 * Drives the promotion screens under Robolectric: the home screen opens the promotion list, a row
 * opens the detail, and the detail's give-code button ends in either a barcode or a failure panel.
 * The helpers chain these steps. open clicks a list row and takes the detail it started, code
 * waits for the slide-up panel to settle and reads it, and scanned hands a QR result back as the
 * capture screen would. Sign-in state lives only in PreferenceManager, so signIn must run before
 * the screen that reads it is created. The guest test stores no user at all.
 */
package com.obreto.tokyolife.main.promotion;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.promotion.model.Promotion;
import com.obreto.tokyolife.main.promotion.view.CaptureActivityPortrait;
import com.obreto.tokyolife.main.promotion.view.DetailEndowActivity;
import com.obreto.tokyolife.main.promotion.view.DetailPromotionActivity;
import com.obreto.tokyolife.main.promotion.view.PromotionListActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;
import com.obreto.tokyolife.main.store.InfoTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionTest extends InfoTestBase {

    /**
     * Writes a fixed phone as the user name and the given id, the two values these tests treat as
     * signed in; only screens built afterwards see them.
     */
    private static void signIn(String userId) {
        PreferenceManager.getInstances().setUserName("0901234567");
        PreferenceManager.getInstances().setUserId(userId);
    }

    /**
     * Clicks the row once it is bound and returns the DetailPromotionActivity that the click
     * started, as found by next.
     */
    private static DetailPromotionActivity open(PromotionListActivity list, int row) {
        click(row(list.findViewById(R.id.list_promotion), row));
        return next(list, DetailPromotionActivity.class);
    }

    /** Waits for the panel to come up with a code, or with the failure and its message. */
    private static String code(DetailPromotionActivity d) {
        // The panel counts as up only when its translationY has gone negative and either the
        // failure view is visible or the code text is non-empty; checking one condition alone
        // could return while the panel is still sliding or still empty.
        waitUntil(() -> d.findViewById(R.id.rl_barcode).getTranslationY() < 0
                && (d.findViewById(R.id.rl_fail_barcode).getVisibility() == View.VISIBLE || text(d.findViewById(R.id.tv_barcode)).length() > 0));
        // On failure the failure title is the result, so a test compares it with the expected
        // message; the barcode image is not checked in that case.
        if (d.findViewById(R.id.rl_fail_barcode).getVisibility() == View.VISIBLE) return text(d.findViewById(R.id.tv_title_fail));
        // A success must also have drawn the barcode image, not only set the code text.
        assertNotNull(((ImageView) d.findViewById(R.id.iv_barcode)).getDrawable());
        return text(d.findViewById(R.id.tv_barcode));
    }

    private static void scanned(DetailPromotionActivity d, String contents) throws Exception {
        // The detail must have started the capture screen, and that screen's manifest entry must
        // force portrait; the result then returns to the detail with RESULT_OK and the scanned
        // text under SCAN_RESULT.
        Intent scan = started(d, CaptureActivityPortrait.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, d.getPackageManager().getActivityInfo(scan.getComponent(), 0).screenOrientation);
        shadowOf(d).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }

    @Test
    public void aMemberOpensAPromotionFromHomeAndGetsItsCodeAsABarcode() {
        signIn("1001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onClickPromotion();
        PromotionListActivity list = next(home, PromotionListActivity.class);
        // The list loads asynchronously, so the test waits for member 1001's three rows; with rows
        // present the tv_null empty view stays hidden.
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.list_promotion)).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, list.findViewById(R.id.tv_null).getVisibility());

        DetailPromotionActivity detail = open(list, 1);
        assertEquals("<p>Mỗi thành viên nhận một mã giảm 50.000đ.</p>", html(detail.findViewById(R.id.wb_content_promotion)));
        // The code is not read here; code() below waits for the panel to come up with it.
        click(detail.findViewById(R.id.btn_give_code));
        assertEquals("TV0001", code(detail));
        assertEquals("Giảm 50.000đ cho thành viên", text(detail.findViewById(R.id.tv_des_promotion)));
    }

    @Test
    public void anEndowOpensItsDescription() {
        DetailEndowActivity endow = start(DetailEndowActivity.class,
                DetailEndowActivity.getStartIntent(RuntimeEnvironment.getApplication(), "<p>Tặng voucher 100.000đ.</p>"));
        // The endow screen prepends an image-sizing style block to the HTML it was given, so the
        // loaded data is the style followed by the original text.
        assertEquals("<style>img{display: inline;height: auto;max-width: 100%;}</style><p>Tặng voucher 100.000đ.</p>",
                html(endow.findViewById(R.id.html_detail_endow)));
        click(endow.findViewById(R.id.tool_bar_back));
        // The toolbar back button finishes the screen.
        assertTrue(endow.isFinishing());
    }

    @Test
    public void aGuestOpensOpenPromotionsAndSignsInForMembersOnes() {
        // No signIn call in this test, so the list is opened as a guest.
        PromotionListActivity list = start(PromotionListActivity.class, PromotionListActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // Row 0 opens its detail without asking the guest to sign in.
        assertEquals("<p>Quét mã tại quầy để nhận ưu đãi 10%.</p>", html(open(list, 0).findViewById(R.id.wb_content_promotion)));

        // Row 2 shows a dialog instead. Its positive button starts SignInSignUpActivity, and once
        // a user is stored and RESULT_OK comes back, the list opens the detail it held back.
        click(row(list.findViewById(R.id.list_promotion), 2));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent signIn = started(list, SignInSignUpActivity.class);
        signIn("1001");
        shadowOf(list).receiveResult(signIn, Activity.RESULT_OK, null);
        DetailPromotionActivity detail = next(list, DetailPromotionActivity.class);
        assertEquals("<p>Quét mã QR tại cửa hàng để nhận quà.</p>", html(detail.findViewById(R.id.wb_content_promotion)));
    }

    @Test
    public void theCheckInCodeNeedsAStoreQr() throws Exception {
        signIn("1002");
        // The promotion is built directly and passed in the start intent rather than picked from
        // the list.
        DetailPromotionActivity checkIn = start(DetailPromotionActivity.class, DetailPromotionActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), new Promotion(3, "Check-in", "", 3, "", null, null)));
        click(checkIn.findViewById(R.id.btn_give_code));
        // A URL that is not a store's QR gives the failure title in place of a code.
        scanned(checkIn, "https://example.com/not-a-store");
        assertEquals("Mã QR không phải của cửa hàng TokyoLife", code(checkIn));
        // Tapping the failure panel leads to a new capture start, which the second scanned call
        // waits for; the store QR text 2 then yields CI0001.
        click(checkIn.findViewById(R.id.rl_fail_barcode));
        scanned(checkIn, "2");
        assertEquals("CI0001", code(checkIn));
    }
}
