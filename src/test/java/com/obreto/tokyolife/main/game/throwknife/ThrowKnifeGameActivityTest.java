/*
 * Tests the knife game, which runs as a web page in a WebView. The activity loads the game link
 * with the user id appended and registers a JavaScript interface named "app". The test calls that
 * interface's share and back methods from a separate thread, as the page would. It then checks the
 * success dialog, the single reload after it, and that back finishes the activity.
 */
package com.obreto.tokyolife.main.game.throwknife;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.constants.AppConst;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.game.GameTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThrowKnifeGameActivityTest extends GameTestBase {

    /** As the page calls the bridge: on a thread of the WebView's own. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // join makes the bridge call return before the test goes on; UI work it posts to the main
        // thread is then awaited with waitUntil.
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.start();
        bridge.join();
    }

    @Test
    public void thePageOpensWithTheUserAndItsShareAndCloseCallsWork() throws Exception {
        ThrowKnifeGameActivity a = Robolectric.buildActivity(ThrowKnifeGameActivity.class,
                ThrowKnifeGameActivity.getStartIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        WebView web = a.findViewById(R.id.wb_game);
        // The loaded URL is LINK_THROW_GAME followed directly by the user id that signIn set.
        assertEquals(AppConst.LINK_THROW_GAME + PreferenceManager.getInstances().getUserId(), shadowOf(web).getLastLoadedUrl());
        ThrowKnifeGameActivity.WebViewJavaScriptInterface app =
                (ThrowKnifeGameActivity.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("app");

        // The share callback passes an image URL and a message; the app answers with a success
        // dialog.
        fromPage(() -> app.callbackShare("http://127.0.0.1:8089/images/game_banner.png", "Tôi được 120 điểm"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Chia sẻ thành công! Bạn được thêm 1 lượt chơi.", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog must reload the page exactly once.
        click(((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        fromPage(app::callbackBack);
        // The back callback ends with the activity finishing.
        waitUntil(a::isFinishing);
    }
}
