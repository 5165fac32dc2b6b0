/*
 * Base for push notifications that keeps a title, content, context and intent creator, and fills a
 * NotificationCompat builder from them. Subclasses supply the small icon, the tap PendingIntent,
 * the id and the final Notification. setBuilder must run before a subclass builds, since builder
 * starts out null.
 */
package info.zalvirex.ss.domain.services.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import info.zalvirex.ss.presentation.routing.IIntentCreator;

public abstract class CustomNotification {
    protected NotificationCompat.Builder builder;
    private String title;
    private String content;
    protected Context context;
    IIntentCreator intentCreator;

    public CustomNotification(String title, String content, Context context, IIntentCreator intentCreator) {
        this.title = title;
        this.content = content;
        this.context = context;
        this.intentCreator = intentCreator;
    }

    /**
     * Calls the abstract getSmallIconResId and createPendingIntent, so any subclass state they
     * read must already be set. The title and content become the expanded big-text view.
     */
    public void setBuilder(NotificationCompat.Builder builder){
        this.builder = builder;
        NotificationCompat.BigTextStyle mBigTextStyle = new NotificationCompat.BigTextStyle();
        mBigTextStyle.setBigContentTitle(title);
        mBigTextStyle.bigText(content);
        builder.setStyle(mBigTextStyle);
        builder.setSmallIcon(getSmallIconResId()).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
       builder.setContentIntent(createPendingIntent());
    }

    /**
     * The three intent helpers delegate to IIntentCreator with the stored context; subclasses pick
     * one for their PendingIntent.
     */
    protected Intent getMainIntent(){
        return intentCreator.getStartMainActivityIntent(context);
    }

    protected Intent getDeviceActivityIntent(int deviceId){
        return intentCreator.getStartDeviceActivityIntent(context,deviceId);

    }

    protected Intent getEventPlayIntent(int eventId){
        return intentCreator.getStartPlayIntentVideo(context,eventId);
    }

    protected abstract PendingIntent createPendingIntent();

    public abstract Notification getNotification();

    protected abstract int getSmallIconResId();

    public abstract int getNotificationId();

   }
