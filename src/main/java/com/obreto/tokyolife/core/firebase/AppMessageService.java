/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification.
 * onMessageReceived hands the message to createNotification, which copies the data map into a
 * PushNotificationPayload and drops the message if Id or NotiType is not an integer.
 * showNotification then builds the notification with a tap intent from the payload's ids, an
 * optional big picture, version-dependent icons and a custom sound, and posts it. A fixed channel
 * id and a fixed notification id are shared by every call, so each new message replaces the one
 * before.
 */
package com.obreto.tokyolife.core.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.bradevex.base.util.BitmapUtil;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.model.PushNotificationPayload;
import com.obreto.tokyolife.main.home.view.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class AppMessageService extends FirebaseMessagingService {
    /**
     * One channel for every notification; on Android 8 and later a channel's sound and importance
     * are fixed once it exists, so editing them later does not reach devices that already have
     * this channel.
     */
    private static final String CHANNEL_ID = "default";

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the
     * FCM registration token is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onNewToken(String s) {
        // Only logs the event; the new token is neither stored nor sent anywhere in this class.
        Log.e("iii", "New Token received");
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("iii","Receive message");
        createNotification(remoteMessage);
    }

    private void createNotification(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            Log.e("iii", data.toString());
            PushNotificationPayload payload = new PushNotificationPayload();
            payload.setTitle(data.get("title"));
            payload.setBody(data.get("body"));
            try {
                // Integer.valueOf also throws NumberFormatException for a missing key (null
                // input), so a message without Id, or with NotiType "abc", is logged and shows no
                // notification.
                payload.setId(Integer.valueOf(data.get("Id")));
                payload.setNotiType(Integer.valueOf(data.get("NotiType")));
            } catch (NumberFormatException e) {
                Log.e("iii", "Invalid Id or NotiType", e);
                return;
            }
            payload.setImgLink(data.get("imgLink"));

            showNotification(payload);
        }
    }

    private void showNotification(PushNotificationPayload payload){
        String title = payload.getTitle();
        String msg = payload.getBody();

        // Configure PendingIntent
        Intent intent = MainActivity.getStartIntentFromPushNotification(this, payload.getId(), payload.getNotiType());
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // overwritten by the latest message; this fits the fixed notification id below, which
        // leaves only one notification showing.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set default sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(resultPendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        //Config for Image
        String imageURL = payload.getImgLink();
        if (!TextUtils.isEmpty(imageURL)) {
            // Parse image
            Bitmap bitmapImage = BitmapUtil.getBitmapFromURL(imageURL);
            notificationBuilder.setStyle(
                    new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmapImage)
                            .setSummaryText(msg));
        }

        // Icons and color depend on the platform version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // From Lollipop on the system draws the small icon as a silhouette, so a plain white
            // shape is used, tinted with the app color, and the app icon bitmap goes into the
            // large icon.
            notificationBuilder.setSmallIcon(R.drawable.circle_white);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_icon));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_japan_flag);
        }

        // For Sound
        Uri notifySound = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        getApplicationContext().getPackageName() + "/" + R.raw.notify);

        // Init Notification Manager
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // On Android 8 and later the sound comes from the channel and the builder's sound is
        // ignored; on older versions the builder takes notifySound, replacing the default sound
        // set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Create the NotificationChannel
            if(notificationManager != null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Channel name", importance);
                mChannel.setDescription("Channel description");
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                mChannel.enableVibration(true);
                mChannel.setSound(notifySound,audioAttributes);
                // Creating a channel with an existing id does not reset its sound or importance,
                // so only the first call has any effect on those.
                notificationManager.createNotificationChannel(mChannel);
            }
        } else {
            notificationBuilder.setSound(notifySound);
        }

        //Send Finish
        if(notificationManager != null) {
            // Fixed id 100 makes each new notification replace the one already shown instead of
            // stacking.
            notificationManager.notify(100, notificationBuilder.build());
        }
    }
}
