/*
 * Feeds one data-only push straight into MyFirebaseMessagingService and checks through
 * Robolectric's NotificationManager shadow that exactly one notification is posted, carrying the
 * message's title and text.
 */
package com.cyrira.beneficiaryoutreach.FireBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessageBecomesANotificationWithItsTitleAndText() {
        // setupService creates the service and runs its onCreate before the message is delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        // The payload carries only "title" and "message" data keys; the assertions expect them to
        // become the notification's title and text.
        service.onMessageReceived(new RemoteMessage.Builder("portal@fcm")
                .addData("title", "Survey reminder")
                .addData("message", "Finish cluster C1 today")
                .build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Survey reminder", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Finish cluster C1 today", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
