// Stand-in for the Firebase Cloud Messaging client (FCM's servers can't be reached): the service
// an app extends to receive messages and new tokens. With no FCM connection nothing delivers to it
// by itself; a message is handed in by calling onMessageReceived on the running service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
