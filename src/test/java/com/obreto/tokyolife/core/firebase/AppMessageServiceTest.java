/*
 * Checks the push-message service end to end: a data message becomes a posted notification, and
 * tapping it leads through the home screen to the notification screen. push delivers one message
 * to a freshly created service, asserts that exactly one notification exists and returns the one
 * posted under id 100. tap reads the saved intent behind that notification's content
 * PendingIntent, starts home from it and returns whatever home starts next. The user id, name and
 * device token stored in preferences before push decide which notification list and counts the
 * following screen loads.
 */
package com.obreto.tokyolife.core.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.obreto.tokyolife.AppTestBase;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.RetrofitManager;
import com.obreto.tokyolife.core.localstorage.PreferenceManager;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.obreto.tokyolife.main.news.NotificationActivityTest;
import com.obreto.tokyolife.main.news.view.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AppMessageServiceTest extends AppTestBase {

    /**
     * Each call builds a new service instance, so no state carries over in the service between
     * pushes; only what the service writes into the app's preferences or the notification manager
     * is shared.
     */
    private static Notification push(String id, String notiType, String imgLink) {
        Robolectric.buildService(AppMessageService.class).create().get().onMessageReceived(new RemoteMessage.Builder("token")
                .addData("title", "Chúc mừng sinh nhật").addData("body", "Quà tặng dành riêng cho bạn")
                .addData("Id", id).addData("NotiType", notiType).addData("imgLink", imgLink).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one posted notification is required, which is also how the second test proves
        // that its earlier message was dropped.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getNotification(100);
    }

    /** Taps the notification: home opens from its intent, and whatever home starts next. */
    private static Intent tap(Notification n) {
        Intent home = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Returns null when home starts nothing further, which is what the order-push test
        // expects.
        return shadowOf(Robolectric.buildActivity(MainActivity.class, home).setup().get()).getNextStartedActivity();
    }

    @Test
    public void aPushIsPostedAndItsTapOpensTheNotificationInItsTab() {
        // These preferences are read when the notification screen loads, so they must be set
        // before the tap, not after.
        PreferenceManager.getInstances().setUserId("1001");
        PreferenceManager.getInstances().setUserName("0901234567");
        PreferenceManager.getInstances().setDeviceToken("push-device");
        // The image link points at the API's own base URL, so the notification's big picture can
        // be fetched during the test.
        Notification n = push("20", "2", RetrofitManager.BASE_URL + "images/popup.png");
        assertEquals("default", n.getChannelId());
        assertEquals("Chúc mừng sinh nhật", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Quà tặng dành riêng cho bạn", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.circle_white, n.getSmallIcon().getResId());
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel sound is the app's raw notify resource, addressed by the android.resource
        // scheme with the package name and the resource id.
        assertEquals("android.resource://com.obreto.tokyolife/" + R.raw.notify, manager.getNotificationChannel("default").getSound().toString());

        // The intent home started from the tap opens the notification screen, which loads the
        // pushed item into its detail frame and fills in the list and the counts.
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, tap(n)).setup().visible().get();
        View detail = a.findViewById(R.id.detail_frame);
        waitUntil(() -> "Chúc mừng sinh nhật".equals(((TextView) detail.findViewById(R.id.tv_name_notification)).getText().toString()));
        waitUntil(() -> a.getViewModel().getArrNotificationModels().size() == 2);
        waitUntil(() -> "14/14/5/1/4".equals(NotificationActivityTest.counts(a)));
        // the newest count request wins over an older one still out
        a.getViewModel().getCountNotification("push-device", "1001");
        // This second request, with another device and no user id, is sent after the first while
        // both can still be out; the counts must end as the second one's result, "13/13/5//4", not
        // the first one's.
        a.getViewModel().getCountNotification("another-device", null);
        waitUntil(() -> "13/13/5//4".equals(NotificationActivityTest.counts(a)));
        assertEquals(ContextCompat.getColor(a, R.color.md_red_500),
                ((TextView) a.findViewById(R.id.menu_me).findViewById(R.id.text_label)).getCurrentTextColor());
    }

    @Test
    public void anOrderPushWithoutPictureOpensOnlyHome() {
        // a push without a numeric Id or NotiType is skipped: only the next push is posted
        Robolectric.buildService(AppMessageService.class).create().get().onMessageReceived(new RemoteMessage.Builder("token")
                .addData("title", "Tin mới").addData("body", "Ưu đãi cuối tuần").build());
        // A push with NotiType 4 and an empty image link is posted without a picture, and its tap
        // stops at home.
        Notification n = push("21", "4", "");
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertNull(tap(n));
    }
}
