/*
 * Sets up app-wide services when the process starts and then hands out dependency-injection
 * components through static getters. onCreate runs a fixed sequence: it stores the context and
 * preference storage, installs logging and a crash handler, configures Realm, Crashlytics and the
 * global registry, and only then creates the ComponentProvider. Every static get*Component call
 * delegates to that provider, so calling one before onCreate has run dereferences a null provider
 * and throws NullPointerException. setComponentProvider and setAppContext let callers swap the
 * shared provider or context.
 */
package info.zalvirex.ss.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import info.zalvirex.ss.app.bugshaker.injectioins.IBugshakerComponent;
import info.zalvirex.ss.app.injections.auth.IAuthComponent;
import info.zalvirex.ss.app.injections.device.IDevicesComponent;
import info.zalvirex.ss.app.injections.device.invite_user.IInviteComponent;
import info.zalvirex.ss.app.injections.event.IEventComponent;
import info.zalvirex.ss.app.injections.global.AppComponent;
import info.zalvirex.ss.app.injections.launch.ILaunchComponent;
import info.zalvirex.ss.app.injections.location.ILocationComponent;
import info.zalvirex.ss.app.injections.onboarding.OnboardingComponent;
import info.zalvirex.ss.app.injections.players.live.ILivePlayerComponent;
import info.zalvirex.ss.app.injections.push.IPushComponent;
import info.zalvirex.ss.app.injections.set_home.ISetHomeComponent;
import info.zalvirex.ss.app.injections.user_list.IUserListComponent;
import info.zalvirex.ss.app.injections.user_profile.IUserProfileComponent;
import info.zalvirex.ss.app.injections.user_settings.IUserSettingsComponent;
import info.zalvirex.ss.common.GlobalRegistry;
import info.zalvirex.ss.common.Storage;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.repositories.common.local.realm.Migration;
import info.zalvirex.ss.domain.statistic.StatEvent;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.appwidget.BaseLocationAppWidget;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AppController extends MultiDexApplication {

  private static final String TAG = AppController.class.getSimpleName();

  static {
    // Runs when the class loads, before onCreate, so AppCompat vector-drawable support from
    // resources is already on when the first views inflate.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  private static Storage storage;
  private static Context appContext;
  /**
   * Null until onCreate assigns it, and each static getter below dereferences it without a check.
   */
  private static ComponentProvider componentProvider;

  public static String ipAddress;

  /**
   * The provider caches this component, so repeated calls return the same instance until
   * releaseAuthComponent clears it.
   */
  public static IAuthComponent getAuthComponent() {
    return componentProvider.getAuthComponent();
  }

  public static void releaseAuthComponent() {
    componentProvider.releaseAuthComponent();
  }

  public static ILaunchComponent getLaunchComponent() {
    return componentProvider.getLaunchComponent();
  }

  public static ILivePlayerComponent getLivePlayerComponent() {
    return componentProvider.getLivePlayerComponent();
  }

  public static IDevicesComponent getDevicesComponent() {
    return componentProvider.getDeviceActivityComponent();
  }

  public static IEventComponent getEventPlayComponent() { return componentProvider.getEventPlayComponent();}

  public static IInviteComponent getInviteComponent() { return componentProvider.getInviteComponent();}

  /**
   * Each call builds a new location component bound to the three callbacks given, so every caller
   * gets its own listeners.
   */
  public static ILocationComponent getLocationComponent(GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                        GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener,
                                                        LocationListener locationListener) {
    return componentProvider.getLocationComponent(connectionCallbacks, onConnectionFailedListener, locationListener);
  }

  public static ISetHomeComponent getSetHomeComponent() { return componentProvider.getSetHomeComponent();}

  public static OnboardingComponent getOnboardingComponent() {return componentProvider.getOnboardingComponent(); }

  public static IUserProfileComponent getUserProfileComponent() { return componentProvider.getUserProfileComponent(); }

  public static IUserListComponent getUserListComponent() { return componentProvider.getUserListComponent(); }

  public static IUserSettingsComponent getUserSettingsComponent() { return componentProvider.getUserSettingsComponent(); }

  public static IBugshakerComponent getBugshakerComponent() {
    return componentProvider.getBugshakerComponent();
  }

  public static IPushComponent getPushComponent() {
    return componentProvider.getPushComponent();
  }

    @Override
    public void onCreate() {
    super.onCreate();
    // Kept in a static field so code without its own context can reach the application context
    // through getAppContext.
    appContext = getApplicationContext();
    storage = Storage.getInstance(this, "GLOBAL_SHARED_PREFERENCE");
    // Logging is set up first so the steps after it can log, and so a crash in any of them goes
    // through the handler installed here.
    initLog();
    initRealm();
    initCrashlytics();
    initGlobalRegistry();
    // Must be assigned before initStatisticsServices, which reaches the app component through
    // getAppComponent.
    componentProvider = new ComponentProvider(this);

    Fresco.initialize(this);
    initStatisticsServices();

    // Tracking is stopped before it is started, so the start call always begins from a stopped
    // state.
    BaseLocationAppWidget.Companion.stopTrackLocation(this);
    BaseLocationAppWidget.Companion.trackLocation(this);
  }

  private void initRealm() {
      Log.d(TAG, "start init realm");

      Realm.init(this);

      RealmConfiguration config = new RealmConfiguration.Builder()
              .schemaVersion(29L)
              .migration(new Migration())
              .build();
      Realm.setDefaultConfiguration(config);

      Log.d(TAG, "end init realm");
  }

    private void initLog() {
        Log.initDefaultLog("Application controller onCreate", getFilesDir());
        // The earlier handler is captured before being replaced, so the new handler can pass each
        // crash on to it.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                throwable.printStackTrace();
                Log.e(TAG, "Runtime Exception", throwable);
                // Writes buffered log lines out before the thread or process ends.
                Log.writeLog();
                // When no earlier handler existed, the crash is only printed and logged here.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                }
            }
        });
    }

  public static Storage getStorage() {
    return storage;
  }

  public static Context getAppContext() {
    return appContext;
  }

  public static void setAppContext(Context context) {
    appContext = context;
  }

  public static boolean isDebug() {
    return false;
  }

    private void initCrashlytics() {
        CrashlyticsCore core =
                new CrashlyticsCore.Builder()
                        .disabled(isDebug())
                        .build();
        Fabric.with(this,
                new Crashlytics.Builder()
                        .core(core)
                        .build());
    }

    private void initGlobalRegistry() {
        GlobalRegistry.putForce("FILES_DIR", getFilesDir().getAbsolutePath());
    }

  private void initStatisticsServices() {
    // activateAmplitude returns the stat service, so activateAppMetrica is called on the same
    // object and StatHelper receives it with both services turned on.
    StatHelper.initialize(getAppComponent().getStatService().activateAmplitude(this, true)
            .activateAppMetrica(this, true));
    StatEvent.setDefaultChannelType(1);
  }

  public static AppComponent getAppComponent() {
    return componentProvider.getAppComponent();
  }

  public static void setComponentProvider(ComponentProvider componentProvider) {
    AppController.componentProvider = componentProvider;
  }

  @Override
  public void onTerminate() {
    super.onTerminate();
    // Android calls onTerminate only in emulated process environments, never on real devices, so
    // this final log write and context reset are not reached in normal use.
    Log.writeLog();
    appContext = null;
  }
}
