/*
 * Supplies per-activity launch objects: a Handler, a LaunchRouter built from a named string, a
 * LaunchInteractor over user, settings and device repositories plus a Context, and a
 * PushInteractor over the event repository and Gson. Each binding is @PerActivity, so one instance
 * is shared inside a single launch subcomponent.
 */
package info.zalvirex.ss.app.injections.launch;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.launch.ILaunchInteractor;
import info.zalvirex.ss.domain.interactors.launch.LaunchInteractor;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.presentation.routing.ILaunchRouter;
import info.zalvirex.ss.presentation.routing.LaunchRouter;

import javax.inject.Named;

@dagger.Module
public class LaunchModule {
    @Provides
    @PerActivity
    Handler handler() { return new Handler(); }

    @Provides
    @PerActivity
    ILaunchRouter launchRouter(@Named("named_package_name") String packageClassName) {
        return new LaunchRouter(packageClassName);
    }

    @Provides
    @PerActivity
    ILaunchInteractor iLaunchInteractor(IUserRepository userRepository,
                                        Context context,
                                        ILocalSettingRepository settingRepository,
                                        IDeviceRepository iDeviceRepository) {

        return new LaunchInteractor(userRepository, context, settingRepository, iDeviceRepository);
    }

    @Provides
    @PerActivity
    IPushInteractor pushInteractor(IEventRepository eventRepository, Gson gson) {

        return new PushInteractor(gson, eventRepository);
    }
}
