/*
 * Event push notification whose tap opens the device screen for deviceId, with the
 * need_open_events_key extra set to true. The fixed id 15 serves both as notification id and as
 * PendingIntent request code, so a newer event notification takes the place of the previous one.
 */
package info.zalvirex.ss.domain.services.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.routing.IIntentCreator;

public class EventPushNotification extends CustomNotification {

    private final int notificationId = 15;
    private int deviceId;

    public EventPushNotification(String title, String content, Context context, int deviceId, IIntentCreator intentCreator) {
        super(title, content, context, intentCreator);
        this.deviceId = deviceId;
    }


    @Override
    protected PendingIntent createPendingIntent() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent startDeviceIntent = getDeviceActivityIntent(deviceId);

        startDeviceIntent.putExtra("need_open_events_key", true);
        stackBuilder.addNextIntent(startDeviceIntent);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 15, so the new
        // device id and extra take effect.
        return stackBuilder.getPendingIntent(getNotificationId(), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public Notification getNotification() {
        // Builds once and releases the builder; setBuilder must be called again before another
        // getNotification.
        Notification not = builder.build();
        builder = null;
        return not;
    }

    @Override
    protected int getSmallIconResId() {
        return R.drawable.ic_push_notification;
    }

    @Override
    public int getNotificationId() {
        return notificationId;
    }

}
