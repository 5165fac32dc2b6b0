/*
 * Turns an incoming push message into a notification to show, or null.
 */
package info.zalvirex.ss.domain.services.push;

import com.google.firebase.messaging.RemoteMessage;

public interface INotificationCreator {
    CustomNotification createCustomNotification(RemoteMessage remoteMessage);
}
