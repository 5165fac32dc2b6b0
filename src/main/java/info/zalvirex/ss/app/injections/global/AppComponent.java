/*
 * The root, singleton-scoped Dagger component, built from the app, network and settings modules.
 * Each plus method opens a feature subcomponent and takes the modules that need caller-built
 * instances. Those subcomponents can use every singleton binding, such as the user repository,
 * while adding their own per-activity objects. getStatService hands the single statistics service
 * to code that is not injected.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.Component;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.bugshaker.injectioins.IBugshakerComponent;
import info.zalvirex.ss.app.injections.appwidget.IAppWidgetComponent;
import info.zalvirex.ss.app.injections.auth.IAuthComponent;
import info.zalvirex.ss.app.injections.device.IDevicesComponent;
import info.zalvirex.ss.app.injections.device.invite_user.IInviteComponent;
import info.zalvirex.ss.app.injections.event.IEventComponent;
import info.zalvirex.ss.app.injections.launch.ILaunchComponent;
import info.zalvirex.ss.app.injections.location.ILocationComponent;
import info.zalvirex.ss.app.injections.location.LocationModule;
import info.zalvirex.ss.app.injections.onboarding.OnboardingComponent;
import info.zalvirex.ss.app.injections.players.live.ILivePlayerComponent;
import info.zalvirex.ss.app.injections.push.IPushComponent;
import info.zalvirex.ss.app.injections.set_home.ISetHomeComponent;
import info.zalvirex.ss.app.injections.user_list.IUserListComponent;
import info.zalvirex.ss.app.injections.user_profile.IUserProfileComponent;
import info.zalvirex.ss.app.injections.user_settings.IUserSettingsComponent;
import info.zalvirex.ss.domain.statistic.StatService;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        NetModule.class,
        SettingModule.class
})
public interface AppComponent {

    // Each plus call returns a new subcomponent instance, so per-activity objects last only as
    // long as the instance the caller keeps.
    ILaunchComponent plusLaunchComponent(BugshakerModule bugshakerModule);
    // Returns the singleton StatService built by AppModule, the same instance on every call.
    StatService getStatService();
    IUserListComponent plusUserListComponent(BugshakerModule bugshakerModule);
    IUserSettingsComponent plusUserSettingsComponent(BugshakerModule bugshakerModule);
    OnboardingComponent plusOnboardingComponent(BugshakerModule bugshakerModule);
    IAuthComponent plusAuthComponent(BugshakerModule bugshakerModule);
    ISetHomeComponent plusSetHomeComponent(BugshakerModule bugshakerModule);
    // Location is the only subcomponent here that needs a caller-built LocationModule in addition
    // to the bugshaker one.
    ILocationComponent plusLocationComponent(LocationModule locationModule, BugshakerModule bugshakerModule);
    IDevicesComponent plusDeviceActivityComponent(BugshakerModule bugshakerModule);
    IInviteComponent plusInviteComponent(BugshakerModule module);
    // Live player and push take no module argument, so any module they use must be one that Dagger
    // can construct without arguments.
    ILivePlayerComponent plusLivePlayerComponent();
    IBugshakerComponent plusBugshakerComponent(BugshakerModule  bugshakerModule);
    IAppWidgetComponent plusAppWidgetComponent(BugshakerModule bugshakerModule);
    IEventComponent plusEventPlayComponent(BugshakerModule bugshakerModule);
    IUserProfileComponent plusUserProfileComponent(BugshakerModule bundlle);
    IPushComponent plusPushComponent();
    
}
