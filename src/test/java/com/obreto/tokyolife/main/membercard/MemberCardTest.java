/*
 * Drives the member-card screen end to end: a guest taps the bottom-bar card, confirms the sign-in
 * prompt, signs in and lands on the card, while a signed-in member with an unverified phone goes
 * through phone entry and OTP first. Each screen is the activity the previous one started, so the
 * steps must run in this order. Card fields are read only after loaded has seen the barcode
 * filled. The expected values come from the seeded server accounts and the seed's support pages.
 */
package com.obreto.tokyolife.main.membercard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.membercard.view.DetailAccumulatePointsFragment;
import com.obreto.tokyolife.main.membercard.view.MemberCardActivity;
import com.obreto.tokyolife.main.signinsignup.AccountTestBase;
import com.obreto.tokyolife.main.signinsignup.view.SendPhoneNumberActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;
import com.obreto.tokyolife.main.signinsignup.view.VerifyOtpActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MemberCardTest extends AccountTestBase {

    /**
     * The barcode text starts with "KH" only once card data has been bound, so callers read the
     * other fields only after this returns the same activity.
     */
    private static MemberCardActivity loaded(MemberCardActivity card) {
        waitUntil(() -> text(card, R.id.tv_barcode).startsWith("KH"));
        return card;
    }

    @Test
    public void signInFromTheBottomBarOpensTheMemberCardAndItsPointsRules() {
        MainActivity main = controller(MainActivity.class).get();
        click(main, R.id.rl_member_card);
        assertEquals(main.getString(R.string.dialog_sign_in_news), text(alert(), android.R.id.message));
        // Confirming the sign-in dialog is what starts SignInSignUpActivity, and next has nothing
        // to take without it.
        confirm();
        SignInSignUpActivity signIn = next(main, SignInSignUpActivity.class);
        type(signIn, R.id.et_signin_user, "0901234567");
        type(signIn, R.id.et_signin_password, "123456");
        click(signIn, R.id.rl_btn_signin);
        MemberCardActivity card = loaded(next(signIn, MemberCardActivity.class));
        assertEquals("KH00012345", text(card, R.id.tv_barcode));
        // A non-null drawable shows that a barcode image was drawn, not just the number as text.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_barcode)).getDrawable());
        assertEquals("Nguyễn Văn An", text(card, R.id.tv_name_member));
        assertEquals("Thành viên Vàng", text(card, R.id.tv_des_member));
        assertEquals("1250", text(card, R.id.tv_point));
        assertEquals("Sử dụng đến: 31/12/2025", text(card, R.id.tv_expire_date));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_expire_date).getVisibility());

        click(card, R.id.tv_detail_accumulate_points);
        // The points rules appear as a DetailAccumulatePointsFragment in the card's own frame,
        // added after the click, hence the wait.
        waitUntil(() -> card.getSupportFragmentManager().findFragmentById(R.id.frame_detail_policy_point) instanceof DetailAccumulatePointsFragment);
        WebView rules = card.findViewById(R.id.wv_detail_policy_point);
        waitUntil(() -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        // The rules WebView must hold exactly the SupportContent of the support seed entry whose
        // Id is 3; other entries are skipped.
        for (JsonElement page : sServer.seed.getAsJsonArray("support")) {
            if (page.getAsJsonObject().get("Id").getAsInt() == 3) {
                assertEquals(page.getAsJsonObject().get("SupportContent").getAsString(), shadowOf(rules).getLastLoadDataWithBaseURL().data);
            }
        }
        click(card, R.id.tool_bar_back);
        // Back from the toolbar removes the fragment and leaves the card activity in place.
        waitUntil(() -> card.getSupportFragmentManager().findFragmentById(R.id.frame_detail_policy_point) == null);

        // The sign-in result goes back to main, and a second card tap must then open the card
        // straight away with no prompt.
        returnResult(signIn, main);
        click(main, R.id.rl_member_card);
        loaded(next(main, MemberCardActivity.class));
    }

    @Test
    public void anUnverifiedMemberVerifiesThePhoneAndGetsANewCardWithoutPoints() {
        // This account is signed in with an unverified phone, so the card tap starts
        // SendPhoneNumberActivity prefilled with its number.
        signedIn("0912345678");
        MainActivity main = controller(MainActivity.class).get();
        click(main, R.id.rl_member_card);
        SendPhoneNumberActivity sendPhone = next(main, SendPhoneNumberActivity.class);
        assertEquals("0912345678", text(sendPhone, R.id.input_phone_number));
        click(sendPhone, R.id.rl_btn_activate);
        confirm();
        VerifyOtpActivity verify = next(sendPhone, VerifyOtpActivity.class);
        // The OTP typed is the code sms returns for this number.
        typeOtp(verify, sms("0912345678"));
        click(verify, R.id.rl_btn_activate);
        confirm();

        MemberCardActivity card = loaded(next(verify, MemberCardActivity.class));
        assertEquals("KH00001002", text(card, R.id.tv_barcode));
        // A freshly issued card starts at 0 points, and with no points to expire the expiry line
        // is hidden.
        assertEquals("0", text(card, R.id.tv_point));
        assertEquals(View.GONE, card.findViewById(R.id.tv_expire_date).getVisibility());
        returnResult(verify, sendPhone);
        returnResult(sendPhone, main);
    }
}
