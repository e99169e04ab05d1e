/*
 * Turns each incoming push message into a local system notification. onMessageReceived reads the
 * "title" and "message" entries of the data payload; a missing key gives null. It builds an
 * auto-cancelling notification with the default notification sound on channel "100" and posts it
 * under a random id.
 */
package com.cyrira.beneficiaryoutreach.FireBase;

import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyrira.beneficiaryoutreach.R;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * On Android 8.0 and later, a notification posted to a channel id that has not been created
     * with the system is not shown.
     */
    private static final String ADMIN_CHANNEL_ID ="100";
    NotificationManager  notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Ids fall in 0 to 59999, and posting with an id still on screen replaces that
        // notification.
        int notificationId = new Random().nextInt(60000);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID )
                .setSmallIcon(R.drawable.verification)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("message"))
                .setAutoCancel(true)
                .setSound(soundUri);
        //create notification manager object
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //notification manager create notification
        notificationManager.notify(notificationId, notificationBuilder.build());


    }



}
