/*
 * Wires the push-notification path: a token-registration interactor over the user repository, and
 * a NotificationManager that also registers the app's channel on Android 8.0 and above. It also
 * provides Realm-backed event storage, an intent creator keyed by package name, and a
 * NotificationCreator built from those pieces plus Gson and the user and setting stores. All
 * bindings are @PerActivity, so within one subcomponent instance the NotificationCreator receives
 * the same event storage and intent creator as any other injection.
 */
package info.zalvirex.ss.app.injections.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;
import info.zalvirex.ss.domain.interactors.RegisterPushTokenInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.repositories.event.local.EventLocalStorageRealm;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.services.push.INotificationCreator;
import info.zalvirex.ss.domain.services.push.NotificationCreator;
import info.zalvirex.ss.presentation.routing.IIntentCreator;
import info.zalvirex.ss.presentation.routing.IntentCreator;

import javax.inject.Named;

@Module
public class PushModule {

    @PerActivity
    @Provides
    Handler handler(){
        // Bound to the Looper of the thread that first resolves it within the scope, and that
        // thread must have a Looper.
        return new Handler();
    }

    @PerActivity
    @Provides
    IRegisterPushTokenInteractor pushTokenInteractor(IUserRepository iUserRepository) {
        return new RegisterPushTokenInteractor(iUserRepository);
    }

    @PerActivity
    @Provides
    NotificationManager notificationManager(Context context) {
        // The result is checked for null before the channel step, but a null still reaches the
        // factory's null check, which throws.
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, so older devices get the manager with no channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    context.getString(R.string.notification_channel_id),
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            channel.setDescription(context.getString(R.string.notification_channel_description));
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{0});
            if (notificationManager != null) {
                // Creating a channel whose ID already exists leaves its light, vibration and
                // importance unchanged, so edits above only reach devices where the channel is
                // new.
                notificationManager.createNotificationChannel(channel);
            }
        }
        return notificationManager;
    }

    @PerActivity
    @Provides
    IEventLocalStorage eventLocalStorage() {
        // A new Realm-backed store per scope, and the same one is passed to notificationCreator.
        return new EventLocalStorageRealm();
    }

    @PerActivity
    @Provides
    IIntentCreator iIntentCreator(@Named("named_package_name") String packageName) {
        return new IntentCreator(packageName);
    }

    @PerActivity
    @Provides
    INotificationCreator notificationCreator(
            Context appContext,
            Gson gson,
            IUserLocalStorage iUserLocalStorage,
            IEventLocalStorage eventLocalStorage,
            IUserSettingsInteractor iUserSettingsInteractor,
            ILocalSettingRepository iLocalSettingRepository,
            IIntentCreator iIntentCreator) {
        // The constructor takes the settings interactor and setting repository before the event
        // storage, unlike this method's parameter order, so keep both orders in mind when editing
        // either signature.
        return new NotificationCreator(appContext, gson, iUserLocalStorage,
                iUserSettingsInteractor, iLocalSettingRepository, eventLocalStorage,
                iIntentCreator);
    }
}
