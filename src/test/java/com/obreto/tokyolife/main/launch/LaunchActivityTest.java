/*
 * Starts LaunchActivity the way the launcher does, against the test server, and checks its two
 * exits. A normal start registers the device, stores popup data and opens home. A raised minimum
 * version shows the update button and stays put. The @After method resets MinVersion to 1.1.0,
 * because the second test changes the shared seed.
 */
package com.obreto.tokyolife.main.launch;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonPrimitive;
import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppTestBase {

    /**
     * Matches the launcher's intent, with the component named explicitly under the app's package.
     */
    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obreto.tokyolife", LaunchActivity.class.getName());
    }

    @After
    public void restoreSettings() {
        sServer.seed.getAsJsonObject("settings").add("MinVersion", new JsonPrimitive("1.1.0"));
    }

    @Test
    public void freshInstallRegistersTheDeviceChecksTheVersionAndOpensHome() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcherIntent()).setup().get();
        assertNotNull(activity.findViewById(R.id.image_splash));
        ShadowActivity shadow = shadowOf(activity);
        // The activity finishes itself once its start-up work is done; waiting for that ensures
        // the home intent is already queued.
        waitUntil(activity::isFinishing);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PreferenceManager prefs = PreferenceManager.getInstances();
        String token = prefs.getDeviceToken();
        assertFalse(token.isEmpty());
        // The locally stored token must equal what the server recorded for this device id, which
        // proves registration reached the server.
        assertEquals(token, sServer.devices.get(prefs.getDeviceId()).get("DeviceToken").getAsString());
        // Launch also stores the popup notification id and type, both 1 with the default seed.
        assertEquals(1, prefs.getPopupNotiId());
        assertEquals(1, prefs.getPopupNotiType());
    }

    @Test
    public void forcedUpdateShowsTheUpdateButtonAndGoesNoFurther() {
        // A MinVersion of 1.2.0 sends launch down the forced-update path this test expects.
        sServer.seed.getAsJsonObject("settings").add("MinVersion", new JsonPrimitive("1.2.0"));
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcherIntent()).setup().get();
        View update = activity.findViewById(R.id.rl_btn_update);
        waitUntil(() -> update.getVisibility() == View.VISIBLE);

        update.performClick();
        // The tap queues only a market intent for the app's own package, and the activity stays
        // open.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.obreto.tokyolife", market.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
