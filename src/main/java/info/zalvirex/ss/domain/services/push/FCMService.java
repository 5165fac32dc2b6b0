/*
 * Shows push messages as app notifications. The injected creator turns each message into a
 * CustomNotification; when it returns null, the message goes to FirebaseMessagingService's own
 * handling instead. Injection happens in onCreate, before the superclass.
 */
package info.zalvirex.ss.domain.services.push;

import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.logger.Log;

import javax.inject.Inject;

public class FCMService extends FirebaseMessagingService {
    @Inject NotificationManager notificationManager;
    @Inject INotificationCreator notificationCreator;

    private static final String TAG = FCMService.class.getSimpleName();

    @Override
    public void onCreate() {
        AppController.getPushComponent().inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "MessageReceived " + remoteMessage);
        CustomNotification notification = notificationCreator.createCustomNotification(remoteMessage);
        if (notification != null) {
            showNotification(notification);
        } else {
            Log.d(TAG, " Custom notification is null. Processing push system super method. Data = " + remoteMessage.getData());
            super.onMessageReceived(remoteMessage);
        }
    }

    private void showNotification(CustomNotification notification) {
        // Cancelling the same id first removes an existing notification before the new one is
        // posted under that id. getNotification is called only once, because EventPushNotification
        // discards its builder after building.
        notificationManager.cancel(notification.getNotificationId());
        notificationManager.notify(notification.getNotificationId(), notification.getNotification());
    }
}
