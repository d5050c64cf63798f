/*
 * Walks the sign-in, sign-up, phone verification and password reset flows through the real screens
 * against the test server. Each flow opens from the main screen's drawer or starts a screen
 * directly, fills fields with type and reads codes with sms. Once the last screen finishes,
 * returnResult passes RESULT_OK back up the chain one screen at a time, innermost first, because
 * each caller is expected to finish only after its own result arrived. assertSignedIn then checks
 * the stored user id, the server's record for device-account and the drawer header.
 */
package com.obreto.tokyolife.main.signinsignup;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.signinsignup.view.ForgetPasswordActivity;
import com.obreto.tokyolife.main.signinsignup.view.ForgetPwdOtpActivity;
import com.obreto.tokyolife.main.signinsignup.view.ResetPwdActivity;
import com.obreto.tokyolife.main.signinsignup.view.SendPhoneNumberActivity;
import com.obreto.tokyolife.main.signinsignup.view.SignInSignUpActivity;
import com.obreto.tokyolife.main.signinsignup.view.VerifyOtpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignInSignUpTest extends AccountTestBase {

    private static MainActivity main() {
        // A fully set-up MainActivity, whose drawer items open the sign-in screen.
        return controller(MainActivity.class).get();
    }

    private static SignInSignUpActivity openFromDrawer(MainActivity main, int id) {
        // The drawer click starts SignInSignUpActivity, which next returns.
        click(main, id);
        return next(main, SignInSignUpActivity.class);
    }

    private static void assertSignedIn(MainActivity main, String userId, String name) {
        PreferenceManager prefs = PreferenceManager.getInstances();
        assertEquals(userId, prefs.getUserId());
        // The server's record under device-account, the id set in saveAccounts, must come to carry
        // this user's id; the wait covers the request finishing after the screens did.
        waitUntil(() -> sServer.devices.containsKey("device-account")
                && userId.equals(sServer.devices.get("device-account").get("UserId").getAsString()));
        // Once signed in, the drawer hides the sign-in block and shows the user's name.
        assertEquals(View.GONE, main.findViewById(R.id.rl_signin_signup).getVisibility());
        assertEquals(name, text(main, R.id.tv_name_user));
    }

    @Test
    public void signInWithPhoneAndPassword() {
        MainActivity main = main();
        SignInSignUpActivity signIn = openFromDrawer(main, R.id.rl_login);
        type(signIn, R.id.et_signin_user, "0901234567");
        type(signIn, R.id.et_signin_password, "123456");
        click(signIn, R.id.rl_btn_signin);

        returnResult(signIn, main);
        // The password is kept as an MD5 hash; signInAndSignUpRules ties this hash to 123456.
        assertEquals("833d64b1196917dae224d53f35a060cd", PreferenceManager.getInstances().getPassword());
        assertSignedIn(main, "1001", "Nguyễn Văn An");
    }

    @Test
    public void facebookSignInOfANewUserRegistersThePhoneWithAReferrer() {
        MainActivity main = main();
        SignInSignUpActivity signIn = openFromDrawer(main, R.id.rl_login);
        // Signing in with Facebook without a known phone leads to SendPhoneNumberActivity, which
        // shows the Facebook name.
        click(signIn, R.id.iv_facebook);
        SendPhoneNumberActivity sendPhone = next(signIn, SendPhoneNumberActivity.class);
        assertEquals("Facebook User", text(sendPhone, R.id.tv_name_user));
        type(sendPhone, R.id.input_phone_number, "0933333333");
        click(sendPhone, R.id.rl_btn_activate);
        // Confirming the dialog is what opens VerifyOtpActivity.
        confirm();
        VerifyOtpActivity verify = next(sendPhone, VerifyOtpActivity.class);
        typeOtp(verify, sms("0933333333"));
        click(verify, R.id.rl_btn_activate);

        // After verification the app asks for an inviting member's phone; the second custom
        // dialog, holding tv_content, is then confirmed.
        Dialog invite = customDialog(R.id.et_user_invite);
        ((EditText) invite.findViewById(R.id.et_user_invite)).setText("0901234567");
        invite.findViewById(R.id.rl_positive).performClick();
        customDialog(R.id.tv_content).findViewById(R.id.rl_positive).performClick();

        // Results travel back innermost first: verify, then the phone screen, then sign-in, each
        // waited on until it finishes.
        returnResult(verify, sendPhone);
        returnResult(sendPhone, signIn);
        returnResult(signIn, main);
        // The id read from that preferences file must match the account's FbId.
        String fbId = RuntimeEnvironment.getApplication().getSharedPreferences("com.facebook.standin", 0).getString("id", "");
        JsonObject a = account("0933333333");
        assertEquals(fbId, a.get("FbId").getAsString());
        assertEquals("0901234567", a.get("Referrer").getAsString());
        // The referrer's member card ends at 1300 points.
        assertEquals(1300, sServer.seed.getAsJsonObject("memberCards").getAsJsonObject("0901234567").get("Point").getAsInt());
        assertSignedIn(main, a.get("Id").getAsString(), "Facebook User");
    }

    @Test
    public void registerAKnownCustomerWithOtp() {
        MainActivity main = main();
        SignInSignUpActivity signUp = openFromDrawer(main, R.id.rl_register);
        type(signUp, R.id.et_singup_phone, "0987654321");
        ((EditText) signUp.findViewById(R.id.et_singup_phone)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> text(signUp, R.id.et_singup_full_name).equals("Lê Thị Cúc"));
        assertEquals("cuc.le@example.com", text(signUp, R.id.et_singup_email));
        assertEquals("20/11/1988", text(signUp, R.id.tv_singup_birthday));
        // radio2 being checked goes with Sex 0 in the stored account, checked below.
        assertTrue(((RadioButton) signUp.findViewById(R.id.radio2)).isChecked());
        type(signUp, R.id.et_singup_password, "abc123");
        click(signUp, R.id.rl_btn_signup);
        confirm();
        VerifyOtpActivity verify = next(signUp, VerifyOtpActivity.class);
        assertEquals("0987654321", text(verify, R.id.tv_phone));
        typeOtp(verify, sms("0987654321"));
        click(verify, R.id.rl_btn_activate);
        customDialog(R.id.tv_content).findViewById(R.id.rl_positive).performClick();

        returnResult(verify, signUp);
        returnResult(signUp, main);
        JsonObject a = account("0987654321");
        // The password is saved as the MD5 of the typed text, and the birthday as shown in the
        // form.
        assertEquals(TextUtility.getMd5("abc123"), a.get("Password").getAsString());
        assertEquals(0, a.get("Sex").getAsInt());
        assertEquals("20/11/1988", a.get("DateOfBirth").getAsString());
        assertTrue(a.get("Verified").getAsBoolean());
        assertSignedIn(main, a.get("Id").getAsString(), "Lê Thị Cúc");
    }

    @Test
    public void signInOfAnUnverifiedAccountVerifiesThePhoneWithAResentCode() {
        MainActivity main = main();
        SignInSignUpActivity signIn = openFromDrawer(main, R.id.rl_login);
        type(signIn, R.id.et_signin_user, "0912345678");
        type(signIn, R.id.et_signin_password, "123456");
        click(signIn, R.id.rl_btn_signin);
        // An unverified account is sent to phone verification, while sign-in stays open beneath
        // it.
        SendPhoneNumberActivity sendPhone = next(signIn, SendPhoneNumberActivity.class);
        assertFalse(signIn.isFinishing());
        assertEquals("Trần Thị Bình", text(sendPhone, R.id.tv_name_user));
        assertEquals("0912345678", text(sendPhone, R.id.input_phone_number));
        click(sendPhone, R.id.rl_btn_activate);
        confirm();
        VerifyOtpActivity verify = next(sendPhone, VerifyOtpActivity.class);
        // The first code is taken and dropped, so the second sms() waits for the resent code,
        // which is the one typed.
        sms("0912345678");
        click(verify, R.id.tv_resend);
        typeOtp(verify, sms("0912345678"));
        click(verify, R.id.rl_btn_activate);
        assertEquals("Xác thực số điện thoại thành công", text(alert(), android.R.id.message));
        confirm();

        returnResult(verify, sendPhone);
        returnResult(sendPhone, signIn);
        returnResult(signIn, main);
        assertTrue(account("0912345678").get("Verified").getAsBoolean());
        assertSignedIn(main, "1002", "Trần Thị Bình");
    }

    @Test
    public void resetAForgottenPassword() {
        SignInSignUpActivity signIn = start(SignInSignUpActivity.class,
                SignInSignUpActivity.getStartIntent(RuntimeEnvironment.getApplication(), SignInSignUpActivity.SIGN_IN, false));
        click(signIn, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next(signIn, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_verify, "0901234567");
        click(forget, R.id.rl_btn_get_password);
        confirm();
        ForgetPwdOtpActivity otp = next(forget, ForgetPwdOtpActivity.class);
        // The phone-entry screen finishes once the OTP screen opens, so the flow later returns
        // straight to sign-in.
        assertTrue(forget.isFinishing());
        typeOtp(otp, sms("0901234567"));
        click(otp, R.id.rl_btn_activate);
        ResetPwdActivity reset = next(otp, ResetPwdActivity.class);
        type(reset, R.id.et_new_password, "654321");
        type(reset, R.id.et_re_new_password, "654321");
        click(reset, R.id.rl_change_password);
        confirm();

        assertTrue(reset.isFinishing());
        // Sign-in stays open after the reset screen finishes.
        assertFalse(signIn.isFinishing());
        assertEquals(TextUtility.getMd5("654321"), account("0901234567").get("Password").getAsString());
    }

    @Test
    public void signInAndSignUpRules() {
        // The same hash that the sign-in test expects in preferences; MD5 of null is an empty
        // string.
        assertEquals("833d64b1196917dae224d53f35a060cd", TextUtility.getMd5("123456"));
        assertEquals("", TextUtility.getMd5(null));
        SignInSignUpActivity signIn = start(SignInSignUpActivity.class,
                SignInSignUpActivity.getStartIntent(RuntimeEnvironment.getApplication(), SignInSignUpActivity.SIGN_IN, false));
        click(signIn, R.id.rl_btn_signin);
        // Empty fields show the signin_null message.
        assertEquals(signIn.getString(R.string.signin_null), alertMessage());
        type(signIn, R.id.et_signin_user, "0901234567");
        type(signIn, R.id.et_signin_password, "1234567");
        click(signIn, R.id.rl_btn_signin);
        // A wrong password gets the server's message.
        assertEquals("Số điện thoại hoặc mật khẩu không đúng", alertMessage());

        // Switches the same screen to its sign-up form.
        click(signIn, R.id.rl_register_btn);
        type(signIn, R.id.et_singup_full_name, "An");
        type(signIn, R.id.et_singup_phone, "0901234567");
        type(signIn, R.id.et_singup_password, "123456");
        type(signIn, R.id.et_singup_email, "an@");
        click(signIn, R.id.rl_btn_signup);
        assertEquals(signIn.getString(R.string.signup_request_email_error), alertMessage());
        // An empty email passes the email check, so the sign-up reaches the server, which refuses
        // the already registered phone.
        type(signIn, R.id.et_singup_email, "");
        click(signIn, R.id.rl_btn_signup);
        assertEquals("Số điện thoại đã được đăng ký", alertMessage());
    }

    @Test
    public void aWrongOtpAndUnequalNewPasswordsAreRefused() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, ForgetPasswordActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        type(forget, R.id.et_phone_verify, "0901234567");
        click(forget, R.id.rl_btn_get_password);
        confirm();
        ForgetPwdOtpActivity otp = next(forget, ForgetPwdOtpActivity.class);
        String code = sms("0901234567");
        // Changes only the first digit so the code is surely wrong: 123456 becomes 923456 and
        // 912345 becomes 012345.
        typeOtp(otp, code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        click(otp, R.id.rl_btn_activate);
        assertEquals("Mã xác thực không đúng", alertMessage());

        // The reset screen is started directly for the phone, with the OTP screen as context, so
        // only the mismatch check is tested.
        ResetPwdActivity reset = start(ResetPwdActivity.class, ResetPwdActivity.getStartIntent(otp, "0901234567"));
        type(reset, R.id.et_new_password, "654321");
        type(reset, R.id.et_re_new_password, "654320");
        click(reset, R.id.rl_change_password);
        // A confirmation that differs from the new password is refused.
        assertEquals("Xác nhận mật khẩu mới không trùng khớp !", alertMessage());
    }
}
