/*
 * Holds the app's root Dagger component and creates feature subcomponents from it. The constructor
 * builds the root component once from an AppModule wrapping the given context, and it builds one
 * BugshakerModule that most subcomponents receive, so they all share that module instance. Every
 * getter except the auth one creates a new subcomponent on each call. The auth component is
 * created lazily, kept until releaseAuthComponent clears it, and guarded by the object's lock.
 */
package info.zalvirex.ss.app;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.bugshaker.injectioins.IBugshakerComponent;
import info.zalvirex.ss.app.injections.appwidget.IAppWidgetComponent;
import info.zalvirex.ss.app.injections.auth.IAuthComponent;
import info.zalvirex.ss.app.injections.device.IDevicesComponent;
import info.zalvirex.ss.app.injections.device.invite_user.IInviteComponent;
import info.zalvirex.ss.app.injections.event.IEventComponent;
import info.zalvirex.ss.app.injections.global.AppComponent;
import info.zalvirex.ss.app.injections.global.AppModule;
import info.zalvirex.ss.app.injections.global.DaggerAppComponent;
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

public class ComponentProvider {

  /**
   * Built once in the constructor and never replaced, so all subcomponents hang off the same root
   * graph.
   */
  private AppComponent appComponent;
  private IAuthComponent authComponent;
  /**
   * One instance, passed to every subcomponent that takes it, so they all share its state.
   */
  private BugshakerModule bugshakerModule;

  public ComponentProvider(Context context) {
    appComponent = DaggerAppComponent.builder()
        .appModule(new AppModule(context))
        .build();
    bugshakerModule = new BugshakerModule(context);
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }

  /**
   * Synchronized so that two threads calling this at the same time cannot each build their own
   * auth component. This getter is package-private, unlike the others.
   */
  synchronized IAuthComponent getAuthComponent() {
    if (authComponent == null) {
      authComponent = appComponent.plusAuthComponent(bugshakerModule);
    }
    return authComponent;
  }

  /**
   * Only drops this provider's reference; anyone still holding the old component keeps using it,
   * and the next getAuthComponent call builds a fresh one.
   */
  public synchronized void releaseAuthComponent() {
    authComponent = null;
  }

  /**
   * Returns a new subcomponent on each call, so objects scoped to it are not shared between two
   * callers.
   */
  public ILaunchComponent getLaunchComponent() {
    return appComponent.plusLaunchComponent(bugshakerModule);
  }

  public ILivePlayerComponent getLivePlayerComponent() {
    // Takes no BugshakerModule, unlike most other subcomponents here.
    return appComponent.plusLivePlayerComponent();
  }

  public IDevicesComponent getDeviceActivityComponent() {
    return appComponent.plusDeviceActivityComponent(bugshakerModule);
  }

  public IAppWidgetComponent getAppWidgetComponent() {
    return appComponent.plusAppWidgetComponent(bugshakerModule);
  }

  public IInviteComponent getInviteComponent() {
    return appComponent.plusInviteComponent(bugshakerModule);
  }

  public IEventComponent getEventPlayComponent() { return appComponent.plusEventPlayComponent(bugshakerModule); }

  /**
   * Like the live player component, this one is created without the shared BugshakerModule.
   */
  public IPushComponent getPushComponent() { return appComponent.plusPushComponent();}

  public ISetHomeComponent getSetHomeComponent() { return appComponent.plusSetHomeComponent(bugshakerModule); }

  public OnboardingComponent getOnboardingComponent() { return appComponent.plusOnboardingComponent(bugshakerModule); }

  public IUserProfileComponent getUserProfileComponent() { return appComponent.plusUserProfileComponent(bugshakerModule);}

  public IUserListComponent getUserListComponent() { return appComponent.plusUserListComponent(bugshakerModule); }

  public IUserSettingsComponent getUserSettingsComponent() {return appComponent.plusUserSettingsComponent(bugshakerModule); }

  public ILocationComponent getLocationComponent(GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                 GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener,
                                                 LocationListener locationListener) {
  // A new module is built per call, so each location component is bound to the listeners its
  // caller passed.
  LocationModule locationModule =  new LocationModule(connectionCallbacks, onConnectionFailedListener, locationListener);
    return appComponent.plusLocationComponent(locationModule, bugshakerModule); }

  public IBugshakerComponent getBugshakerComponent() {
    return appComponent.plusBugshakerComponent(bugshakerModule);
  }
}
