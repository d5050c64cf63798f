/*
 * Covers profile editing, password change and sign-out for a signed-in seeded account. profile()
 * opens the edit screen and waits for server data to fill it. Every successful save or sign-out
 * must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, after which the test reads the stored
 * account back through account(). Passwords are compared as TextUtility.getMd5 of the plain text,
 * the form the stored account holds.
 */
package com.obreto.tokyolife.main.profile;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.core.util.TextUtility;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.profile.view.ChangePasswordActivity;
import com.obreto.tokyolife.main.profile.view.InfoAccActivity;
import com.obreto.tokyolife.main.profile.view.ProfileActivity;
import com.obreto.tokyolife.main.signinsignup.AccountTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AccountTestBase {

    private static ProfileActivity profile() {
        ProfileActivity profile = start(ProfileActivity.class, ProfileActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        // The full-name field stays empty until the profile data binds, so a non-empty value marks
        // the form as loaded.
        waitUntil(() -> text(profile, R.id.et_user_full_name).length() > 0);
        return profile;
    }

    private static void assertBackHome(android.app.Activity from) {
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are checked with a bit test: CLEAR_TOP must be set, and other flags may be
        // present too.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void editTheProfileWithAnInlinePasswordChange() {
        signedIn("0901234567");
        MainActivity main = controller(MainActivity.class).get();
        // The profile is reached the way a user does it: the home profile header, then the account
        // menu, then the profile row.
        click(main, R.id.view_click_profile);
        InfoAccActivity info = next(main, InfoAccActivity.class);
        click(info, R.id.rl_profile_acc);
        ProfileActivity profile = next(info, ProfileActivity.class);
        waitUntil(() -> text(profile, R.id.et_user_full_name).equals("Nguyễn Văn An"));
        assertEquals("0901234567", text(profile, R.id.et_user_phone));
        assertEquals("an.nguyen@example.com", text(profile, R.id.et_user_email));
        assertEquals("15/08/1990", text(profile, R.id.tv_user_birthday));
        // radio1 is checked for this account. The test then picks radio2 and expects Sex stored as
        // 0.
        assertTrue(((RadioButton) profile.findViewById(R.id.radio1)).isChecked());

        type(profile, R.id.et_user_full_name, "Nguyễn Văn Anh");
        type(profile, R.id.et_user_email, "anh@example.com");
        click(profile, R.id.radio2);
        // Ticking cb_change_pwd reveals the inline password fields, and the same save sends the
        // password change along with the profile edits.
        click(profile, R.id.cb_change_pwd);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_change_password).getVisibility());
        type(profile, R.id.et_pwd_old, "123456");
        type(profile, R.id.et_pwd_new, "654321");
        type(profile, R.id.et_pwd_new_confirm, "654321");
        click(profile, R.id.tv_save_change_proflie);
        assertEquals("Cập nhật thông tin thành công !", text(alert(), android.R.id.message));
        confirm();

        assertBackHome(profile);
        JsonObject a = account("0901234567");
        assertEquals("Nguyễn Văn Anh", a.get("FullName").getAsString());
        assertEquals("anh@example.com", a.get("Email").getAsString());
        assertEquals(0, a.get("Sex").getAsInt());
        assertEquals(TextUtility.getMd5("654321"), a.get("Password").getAsString());
        // A successful save also refreshes the full name in preferences, not only in the stored
        // account.
        assertEquals("Nguyễn Văn Anh", PreferenceManager.getInstances().getFullName());
    }

    @Test
    public void changeThePassword() {
        signedIn("0901234567");
        ProfileActivity profile = profile();
        // rl_change_pwd opens the separate ChangePasswordActivity, whose save also returns home.
        click(profile, R.id.rl_change_pwd);
        ChangePasswordActivity change = next(profile, ChangePasswordActivity.class);
        type(change, R.id.et_pwd_old, "123456");
        type(change, R.id.et_pwd_new, "abc123");
        type(change, R.id.et_pwd_new_confirm, "abc123");
        click(change, R.id.rl_btn_save_pwd);
        assertEquals("Đổi mật khẩu thành công!", text(alert(), android.R.id.message));
        confirm();

        assertBackHome(change);
        assertEquals(TextUtility.getMd5("abc123"), account("0901234567").get("Password").getAsString());
    }

    @Test
    public void signOutShowsSignInInTheDrawerAgain() {
        signedIn("0901234567");
        ActivityController<MainActivity> main = controller(MainActivity.class);
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_signin_signup).getVisibility());
        ProfileActivity profile = profile();
        click(profile, R.id.rl_signout);
        assertEquals("Bạn có chắc muốn đăng xuất khỏi thiết bị ?", text(alert(), android.R.id.message));
        confirm();

        assertBackHome(profile);
        // Sign-out clears the stored user id and name. Main rereads them on resume, so the drawer
        // shows the sign-in row and hides the profile header.
        assertNull(PreferenceManager.getInstances().getUserId());
        assertNull(PreferenceManager.getInstances().getUserName());
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.rl_signin_signup).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.view_click_profile).getVisibility());
    }

    @Test
    public void passwordAndEmailChecks() {
        signedIn("0901234567");
        ProfileActivity profile = profile();
        // Each save below fails on exactly one check, in this order: email format (a string
        // resource), an email already used by another account, missing password fields, a
        // mismatched confirmation, and a wrong old password.
        type(profile, R.id.et_user_email, "an.example.com");
        click(profile, R.id.tv_save_change_proflie);
        assertEquals(profile.getString(R.string.signup_request_email_error), alertMessage());
        type(profile, R.id.et_user_email, "binh.tran@example.com");
        click(profile, R.id.tv_save_change_proflie);
        assertEquals("Email đã được sử dụng", alertMessage());
        type(profile, R.id.et_user_email, "an.nguyen@example.com");
        type(profile, R.id.et_user_full_name, "An Nguyễn");
        click(profile, R.id.cb_change_pwd);
        type(profile, R.id.et_pwd_old, "123456");
        click(profile, R.id.tv_save_change_proflie);
        // Only the old password is filled in, so the save stops at the missing-fields check.
        assertEquals("Yêu cầu nhập đầy đủ tất cả thông tin !", alertMessage());
        type(profile, R.id.et_pwd_new, "654321");
        type(profile, R.id.et_pwd_new_confirm, "654320");
        click(profile, R.id.tv_save_change_proflie);
        assertEquals("Xác nhận mật khẩu mới không trùng khớp !", alertMessage());
        // The confirmation now matches but the old password is wrong, so the save is refused and
        // the earlier full-name edit is never stored.
        type(profile, R.id.et_pwd_old, "1234567");
        type(profile, R.id.et_pwd_new_confirm, "654321");
        click(profile, R.id.tv_save_change_proflie);
        assertEquals("Mật khẩu cũ không đúng", alertMessage());
        assertEquals("Nguyễn Văn An", account("0901234567").get("FullName").getAsString());

        // ChangePasswordActivity checks the confirmation before the old password: with both wrong,
        // it reports the mismatch first.
        ChangePasswordActivity change = start(ChangePasswordActivity.class, ChangePasswordActivity.getStartIntent(profile));
        type(change, R.id.et_pwd_old, "1234567");
        type(change, R.id.et_pwd_new, "abc123");
        type(change, R.id.et_pwd_new_confirm, "abc124");
        click(change, R.id.rl_btn_save_pwd);
        assertEquals("Xác nhận mật khẩu mới không trùng khớp !", alertMessage());
        type(change, R.id.et_pwd_new_confirm, "abc123");
        click(change, R.id.rl_btn_save_pwd);
        assertEquals("Mật khẩu cũ không đúng", alertMessage());
        // None of the failed saves changed the stored password.
        assertEquals(TextUtility.getMd5("123456"), account("0901234567").get("Password").getAsString());
    }
}
