/*
 * Turns a Firebase message into a notification according to the pushType entry of its data map. A
 * wakeup push restarts location tracking through the widget companion and produces no
 * notification. An event push records a statistic, reads the device id from the JSON in the device
 * entry, and builds an EventPushNotification with a fresh builder. Any other type also yields
 * null, which sends the message to the default Firebase handling in FCMService. Title and content
 * come only from the message's notification payload.
 */
package info.zalvirex.ss.domain.services.push;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.appwidget.BaseLocationAppWidget;
import info.zalvirex.ss.presentation.routing.IIntentCreator;

public class NotificationCreator implements INotificationCreator {


    Context context;
    IUserSettingsInteractor settingsInteractor;
    IEventLocalStorage eventLocalStorage;
    IUserLocalStorage userLocalStorage;
    Gson gson;
    ILocalSettingRepository localSettingRepository;
    IIntentCreator intentCreator;

    public NotificationCreator(Context context, Gson gson, IUserLocalStorage userLocalStorage, IUserSettingsInteractor settingsInteractor, ILocalSettingRepository localSettingRepository, IEventLocalStorage eventLocalStorage, IIntentCreator intentCreator) {
        this.context = context;
        this.gson = gson;
        this.userLocalStorage = userLocalStorage;
        this.settingsInteractor = settingsInteractor;
        this.localSettingRepository = localSettingRepository;
        this.eventLocalStorage = eventLocalStorage;
        this.intentCreator = intentCreator;
    }

    private static final String KEY_PUSH_TYPE = "pushType";


    @Override
    public CustomNotification createCustomNotification(RemoteMessage remoteMessage) {
        localSettingRepository.getSetting();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Without a notification payload both stay null and are passed as such to the event
        // notification.
        String title = null;
        String content = null;
        if (notification != null) {
            title = getTitle(remoteMessage);
            content = getContent(remoteMessage);
        }
        EventPushNotification notificationMedia = null;
        // A message with no data is treated as an event. A non-empty data map without pushType is
        // handled like an unknown type.
        String pushType = "event";
        if (remoteMessage.getData() != null && !remoteMessage.getData().isEmpty()) {
            pushType = remoteMessage.getData().get(KEY_PUSH_TYPE);
        }
        // A null String in a switch would throw NullPointerException, so a missing pushType is
        // mapped to the empty string, which matches no case.
        switch (pushType == null ? "" : pushType){
            case "wakeup":
                Log.d("PUSH DATA", "Wake up - start location service");
                // Stop is called before track, so each wakeup push restarts tracking.
                BaseLocationAppWidget.Companion.stopTrackLocation(context);
                BaseLocationAppWidget.Companion.trackLocation(context);
                break;
            case "event":
                StatHelper.send("Пуш. Получен", StatAttr.create().put("Тип пуша", pushType));
                String deviceJson = null;
                Device device = null;
                try {
                    // With empty data the default event type reaches here: get returns null, and
                    // Gson's fromJson returns null for null input, leaving deviceId at -1.
                    deviceJson = remoteMessage.getData().get("device");
                    device = gson.fromJson(deviceJson, Device.class);
                } catch (JsonParseException e) {
                    Log.e(getClass().getSimpleName(), " Error when parse push with event ", e);
                    Log.d("PUSH DATA", deviceJson);
                    e.printStackTrace();
                }
                int deviceId = -1;
                if (device != null ) deviceId = device.getId();
                notificationMedia = new EventPushNotification(title, content, context, deviceId, intentCreator);
                Log.d("PUSH DATA","Motion detection from device with id =" + deviceId );
                // The builder is attached after construction, so setBuilder's call to
                // createPendingIntent sees deviceId already set.
                notificationMedia.setBuilder(createBuilder());
                break;
        }

        return notificationMedia;
    }


    /**
     * From Android O a channel id is required, taken here from the notification_channel_id string
     * resource; earlier versions use the application context without a channel.
     */
    private NotificationCompat.Builder createBuilder() {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id));
        } else {
            builder = new NotificationCompat.Builder(context.getApplicationContext());
        }
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Returns the payload title, which may itself be null; only a missing payload gives the empty
     * string.
     */
    private String getTitle(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() == null) {
            return "";
        }
        return remoteMessage.getNotification().getTitle();
    }

    /**
     * Unlike getTitle, a missing body also gives the empty string, so content is never null from
     * here.
     */
    private String getContent(RemoteMessage remoteMessage) {
        String content = "";
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return content;
        }
        String body = notification.getBody();
        if (body != null) {
            content = body;
        }
        return content;
    }

}
