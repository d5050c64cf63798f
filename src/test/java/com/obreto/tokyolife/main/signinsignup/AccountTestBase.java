/*
 * Base for tests of the account screens against the test server in sServer. Before each test the
 * seed is deep-copied, and the accounts and member cards are restored after it, so sign-ups and
 * password changes do not leak between tests. OTP codes are captured by wrapping System.out: each
 * printed line matching OTP stores its code under the phone in SMS, and sms() hands the code over
 * once the screen has handled the request. Dialog helpers search Robolectric's shown dialogs
 * newest first, and click idles the main looper before each click.
 */
package com.obreto.tokyolife.main.signinsignup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Account screens against the server: accounts restored per test, SMS codes read from the server's print-out. */
public abstract class AccountTestBase extends AppTestBase {
    /**
     * Maps a phone to its latest code. It is a concurrent map so that printing and the waitUntil
     * polls can touch it from different threads.
     */
    protected static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /**
     * Group 1 is the phone and group 2 the six-digit code; a line "SMS to 0901234567: TokyoLife
     * OTP 123456" stores 123456 under 0901234567.
     */
    private static final Pattern OTP = Pattern.compile("SMS to (\\d+): TokyoLife OTP (\\d{6})");
    /**
     * Copy of the seed taken before the test; only its accounts and memberCards sections are put
     * back afterwards.
     */
    private JsonObject mSaved;

    /** Reads the codes the server sends (it prints them) as the phone would get them. */
    private static final class SmsInbox extends PrintStream {
        SmsInbox(PrintStream out) {
            // Autoflush is on, and everything still reaches the wrapped stream.
            super(out, true);
        }

        @Override
        public void println(String x) {
            // Only println(String) is overridden, so only lines printed that way are scanned.
            // find() lets the pattern sit anywhere in the line, and a later code for the same
            // phone replaces the earlier one.
            Matcher m = OTP.matcher(String.valueOf(x));
            if (m.find()) SMS.put(m.group(1), m.group(2));
            super.println(x);
        }
    }

    @Before
    public void saveAccounts() {
        mSaved = sServer.seed.deepCopy();
        SMS.clear();
        // Wrapping only once keeps later tests from nesting one inbox inside another.
        if (!(System.out instanceof SmsInbox)) System.setOut(new SmsInbox(System.out));
        PreferenceManager prefs = PreferenceManager.getInstances();
        // device-account is the id that assertSignedIn later looks up in sServer.devices.
        prefs.setDeviceToken("token-account");
        prefs.setDeviceId("device-account");
        prefs.setUserBranchId("1");
    }

    @After
    public void restoreAccounts() {
        // JsonObject.add replaces each key with the saved copy; other seed sections keep whatever
        // the test changed.
        for (String key : new String[]{"accounts", "memberCards"}) sServer.seed.add(key, mSaved.get(key));
    }

    protected static JsonObject account(String phone) {
        // Returns the live seed entry, so changes the server makes during a test show up here.
        return sServer.seed.getAsJsonObject("accounts").getAsJsonObject(phone);
    }

    /** Stores the account as a sign-in would. */
    protected static void signedIn(String phone) {
        // Copies Id, phone and FullName into preferences without going through the sign-in
        // screens.
        JsonObject a = account(phone);
        PreferenceManager prefs = PreferenceManager.getInstances();
        prefs.setUserId(a.get("Id").getAsString());
        prefs.setUserName(phone);
        prefs.setFullName(a.get("FullName").getAsString());
    }

    /** Passes the finished screen's result to the one that started it for a result. */
    protected static void returnResult(Activity finished, Activity caller) {
        // Waits for the screen to finish and requires RESULT_OK. It then delivers the result to
        // the caller, using the finished screen's intent so Robolectric matches it to the caller's
        // start for result; no data intent is passed.
        waitUntil(finished::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        shadowOf(caller).receiveResult(finished.getIntent(), Activity.RESULT_OK, null);
    }

    protected static <T extends Activity> ActivityController<T> controller(Class<T> type) {
        return Robolectric.buildActivity(type).setup();
    }

    protected static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        // Some fields are wrappers holding an et_password edit text; those are typed into through
        // the inner field.
        EditText field = v instanceof EditText ? (EditText) v : (EditText) v.findViewById(R.id.et_password);
        field.setText(text);
    }

    /** Idles first: ButterKnife takes the next click only after the main looper ran. */
    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static void typeOtp(Activity a, String code) {
        int[] ids = {R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5, R.id.et_code_6};
        // Each of the six fields gets one character: for 482913, et_code_1 gets 4 and et_code_6
        // gets 3. A code shorter than six characters throws.
        for (int i = 0; i < 6; i++) type(a, ids[i], code.substring(i, i + 1));
    }

    protected static String sms(String phone) {
        waitUntil(() -> SMS.containsKey(phone));
        // the SMS leaves before the answer: wait until the screen has handled it (loading hidden)
        waitUntil(() -> showing(d -> d.findViewById(R.id.progress_bar) != null) == null);
        // Removing the code means a later sms() for the same phone waits for a new message, as
        // after a resend.
        return SMS.remove(phone);
    }

    /** The latest shown dialog still showing that matches (dialog fragments may show after a later alert). */
    private static Dialog showing(Predicate<Dialog> match) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and returns the first that is still showing and
        // matches, or null.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && match.test(shown.get(i))) return shown.get(i);
        }
        return null;
    }

    /** Waits for an alert (message, confirmation) and returns it. */
    protected static AlertDialog alert() {
        waitUntil(() -> showing(d -> d instanceof AlertDialog) != null);
        waitUntil(() -> showing(d -> d instanceof AlertDialog) != null);
        return (AlertDialog) showing(d -> d instanceof AlertDialog);
    }

    protected static String alertMessage() {
        AlertDialog d = alert();
        String message = text(d, android.R.id.message);
        // Dismissing the alert keeps the next alert() call from finding this one again.
        d.dismiss();
        return message;
    }

    protected static void confirm() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the positive button's handler and anything it posted have run before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for one of the app's own dialogs (custom layout) that has the view. */
    protected static Dialog customDialog(int viewId) {
        waitUntil(() -> showing(d -> d.findViewById(viewId) != null) != null);
        return showing(d -> d.findViewById(viewId) != null);
    }
}
