/*
 * Drives the launch screen from its first view attach to the route that leaves it. A handler-timed
 * fake progress bar runs for up to five seconds. Then the network check starts a callback chain:
 * component init, push-token registration, an optional push-event shortcut, device loading, a
 * version check and an auto-diagnostic. The diagnostic checks permissions, how recent the saved
 * location is and camera status before it opens the main, auth or camera-setup screen. Each step
 * hands off from its subscriber callback, so the chain fixes the order, and currentState records
 * the step the action button acts on. Main and auth routing use two shared runnables posted with a
 * 200 ms delay and removed in onDestroy.
 */
package info.zalvirex.ss.presentation.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.arellomobile.mvp.InjectViewState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.injections.launch.IPushInteractor;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.launch.ILaunchInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.Setting;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.routing.ILaunchRouter;
import info.zalvirex.ss.utils.DeviceServicesUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

@InjectViewState
public class LaunchPresenter extends ABasePresenter<ILaunchView> implements GeofenceManager.OnGeofenceStateListener {

    /**
     * Launch steps are stored in currentState and passed to the view; only STATE_ERROR_NETWORK and
     * STATE_FOUNDED_UPDATES change what onActionClicked does.
     */
    public final static int STATE_CHECKING_NETWORK = 1;
    public final static int STATE_ERROR_NETWORK = 2;
    public final static int STATE_CHECKING_UPDATES = 3;
    public final static int STATE_FOUNDED_UPDATES = 4;
    public final static int STATE_CHECKING_STATE_CAMERAS = 5;
    public final static int STATE_CHECKING_STATE_CAMERAS_COMPLETED = 6;
    /**
     * Milliseconds between posting a route runnable and opening the next screen.
     */
    public final static long DELAY_ROUTE = 200;

    /**
     * setCurrentState updates this at once, even when the view learns of the step 5 s later, so
     * onActionClicked acts on the newest step.
     */
    private int currentState = STATE_CHECKING_NETWORK;
    ILaunchInteractor launchInteractor;
    ILaunchRouter router;
    Handler handler;
    IPushInteractor pushInteractor;
    IUserProfileInteractor profileInteractor;
    IUserSettingsInteractor settingsInteractor;
    IDeviceInteractor deviceInteractor;
    IAuthInteractor authInteractor;
    GeofenceManager geofenceManager;

    /**
     * Filled by loadUserDevices and left null if that load fails; checkVersionApp treats null like
     * a non-empty list, so the diagnostic still runs.
     */
    List<Device> userDevices = null;
    /**
     * False while initApplicationComponents is in flight and set by the paths that finish loading;
     * onRefresh restarts init only while it is false.
     */
    private boolean isDataLoaded;
    private Intent startingIntent;
    /**
     * runLaunch clears this, so the next fake-loading tick ends at once instead of waiting out the
     * five seconds.
     */
    private Boolean isEnableFakeLoad = true;
    /**
     * False between detachView and the next attach; a fake-loading tick that finds it false parks
     * its start time instead of touching the view.
     */
    private Boolean isViewAttach = false;
    /**
     * Start time of a fake-loading chain that stopped while the view was detached, or null.
     */
    private Long pausedFakeLoadingStart = null;


    /**
     * Dagger supplies every collaborator; geofenceManager is created later, in initAutoDiagnostic.
     */
    @Inject
    public LaunchPresenter(Handler handler, ILaunchInteractor launchInteractor, ILaunchRouter router,
                           IPushInteractor pushInteractor, IUserProfileInteractor profileInteractor,
                           IUserSettingsInteractor settingsInteractor, IDeviceInteractor deviceInteractor,
                           IAuthInteractor authInteractor) {
        this.launchInteractor = launchInteractor;
        this.router = router;
        this.handler = handler;
        this.pushInteractor = pushInteractor;
        this.profileInteractor = profileInteractor;
        this.settingsInteractor = settingsInteractor;
        this.deviceInteractor = deviceInteractor;
        this.authInteractor = authInteractor;
    }

    /**
     * Leaves every collaborator null.
     */
    public LaunchPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        StatHelper.send("Запуск приложения");
        StatHelper.send(2,"Запуск приложения");

        // Tells the launch interactor, before any loading starts, whether Play Services reported
        // SUCCESS.
        launchInteractor.playServicesInstalled(checkPlayServices());

        runFakeLoading(System.currentTimeMillis());
        isViewAttach = true;
    }

    /**
     * Метод для имитации загрузки экрана загрузки. Пошаговое завпонение ProgressBar
     */
    void runFakeLoading(Long start) {
        // Re-posts itself every 100 ms with the same start, so the progress is elapsed
        // milliseconds: a tick 1200 ms after start sends 1200. The first tick past 5000 ms, or any
        // tick after runLaunch, hides the bar and starts the network check.
        handler.postDelayed(() -> {
            if(isViewAttach) {
                long offset = System.currentTimeMillis() - start;
                if (offset > 5000 || !isEnableFakeLoad) { // пять секунд лоудинга последний
                    getViewState().hideFakeLoading();
                    checkNetworkConnection();
                } else {
                    getViewState().setLoadingProgress((int) offset);
                    runFakeLoading(start);
                }
            } else {
                // The chain stops here, and attachView restarts it with this start, so detached
                // time still counts: reattaching 6 s after the start ends loading on the next
                // tick.
                pausedFakeLoadingStart = start;
            }
        }, 100);
    }

    /**
     * Если выполнени тяжелых запосов завершено отображаеи
     */
    void runLaunch() {
        // убираем флаг что ыыполняется нереальная загрузка
        isEnableFakeLoad = false;
    }


    /**
     * Проверить сеть на доступность
     */
    private void checkNetworkConnection() {
        // Shown with no delay, unlike the later steps in this method, which reach the view after 5
        // s.
        setCurrentState(STATE_CHECKING_NETWORK, true);
        // Without a connection the chain stops at STATE_ERROR_NETWORK until the action button
        // calls this method again.
        if (!DeviceServicesUtils.isConnectedToNetwork(context)) {
            setCurrentState(STATE_ERROR_NETWORK, false);
        } else {
            /*Подгружаем данные для текущего пользователя*/
            if (hasProfile()) {
                // Only users with a stored profile see the update-check step; component init
                // starts right away in either case.
                setCurrentState(STATE_CHECKING_UPDATES, false);
            }
            initApplicationComponents();
            profileInteractor.getCurrentUserInfo(new SubRX<>());
        }
    }

    /**
     * currentState changes now. The view is told after 5000 ms, or with no delay when disableDelay
     * is true.
     */
    private void setCurrentState(int state, boolean disableDelay) {
        currentState = state;
        long delayTime = 5000;
        if (disableDelay) {
            delayTime = 0;
        }
        // The lambda shows the state it was posted for.
        handler.postDelayed(() -> getViewState().showCurrentState(state), delayTime);
    }

    /**
     * Иницилизация компонентов приложения
     */
    void initApplicationComponents() {
        isDataLoaded = false;
        // Completion picks the next step: with a profile it goes on to push-token registration,
        // without one it marks data loaded and routes to auth.
        launchInteractor.initApplicationComponents(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                if (hasProfile()) {
                    sendPushToken();
                } else {
                    isDataLoaded = true;
                    delayedRoutingAuth();
                }
            }

            // Only logs, so isDataLoaded stays false and nothing is routed; the chain waits here
            // until onRefresh runs init again.
            @Override
            public void onError(Throwable e) {
                logE("Error init application ", e);
                e.printStackTrace();
            }

            @Override
            public void onNext(Void aVoid) {
                System.out.println("next");
            }
        });
    }

    /**
     * Completion and failure continue the same way, so a failed token registration never blocks
     * launch: a push intent goes to processIntent, anything else to loadUserDevices.
     */
    void sendPushToken() {
        launchInteractor.registerPushToken(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                if (intentHasPush()) {
                    processIntent();//открываем нужную активность, основываясь на данных из пуша
                } else {
                    loadUserDevices();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (intentHasPush()) {
                    processIntent();
                } else {
                    loadUserDevices();
                }
            }

            @Override
            public void onNext(Void aVoid) {
            }
        });
    }

    /**
     * Очистка переменных
     */
    @Override
    public void onDestroy() {
        // Removing both route runnables keeps a pending 200 ms route from opening a screen after
        // the presenter is destroyed.
        launchInteractor.unsubscribe();
        handler.removeCallbacks(routeAuthRunnable);
        handler.removeCallbacks(routeMainRunnable);
        super.onDestroy();
    }

    @Override
    public void detachView(ILaunchView view) {
        // The next fake-loading tick then parks its start time instead of updating the view.
        isViewAttach = false;
        super.detachView(view);
    }

    @Override
    public void attachView(ILaunchView view) {
        super.attachView(view);
        isViewAttach = true;
        // Resumes a chain that was parked during detachment; clearing the field first means a
        // later attach cannot start a second chain with the same start.
        if (pausedFakeLoadingStart != null) {
            Long start = pausedFakeLoadingStart;
            pausedFakeLoadingStart = null;
            runFakeLoading(start);
        }
    }

    private boolean hasProfile() {
        return launchInteractor.hasUserProfile();
    }

    //кэш подгружен, приложение запущено
    private void loadUserDevices() {
        // Routing happens in onNext and onError, while onCompleted does nothing. A failure leaves
        // userDevices unchanged and still moves on to the version check; isDataLoaded is set on
        // both paths.
        launchInteractor.getUserDevices(new Subscriber<List<info.zalvirex.ss.domain.model.data.Device>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when load all devices", e);
                isDataLoaded = true;
                checkVersionApp();
            }

            @Override
            public void onNext(List<Device> devices) {
                userDevices = devices;
                isDataLoaded = true;
                checkVersionApp();
            }
        });
    }

    private void checkVersionApp() {

        // A failed version request routes straight to main. When the version matches the literal
        // string, or in any debug build, an empty device list goes to main and a null or non-empty
        // list starts the camera check. A mismatch parks on STATE_FOUNDED_UPDATES, where the
        // action button opens the store page.
        settingsInteractor.getLastVersionApplication(new SubRX<>((versionAppResponse, throwable) -> {
            if (throwable != null) {
                logE("Error when loading version app");
                delayedRoutingMain();
            } else {
                String apiVersionApp = versionAppResponse.getVersion();
                if (AppController.isDebug() || "1.27.4".equals(apiVersionApp)) {
                    if (userDevices != null && userDevices.size() == 0) {
                        delayedRoutingMain();
                    } else {
                        setCurrentState(STATE_CHECKING_STATE_CAMERAS, false);
                        initAutoDiagnostic();
                    }
                } else {
                    setCurrentState(STATE_FOUNDED_UPDATES, false);
                }
            }
        }));
    }

    private boolean intentHasPush() {
        // True only when an intent was set and it carries a pushType extra; processIntent depends
        // on this check, because switching on a null String throws.
        return startingIntent != null && startingIntent.getStringExtra("pushType") != null;
    }

    private void processIntent() {
        String type = startingIntent.getStringExtra("pushType");

        // Only the event push type is handled; any other type, or an event the push interactor
        // returns as null, falls back to loading devices.
        switch (type) {
            case "event":
                Event event = pushInteractor.getEvent(startingIntent.getStringExtra("event"));
                if (event != null) {
                    processEvent(event);
                } else {
                    loadUserDevices();
                }
                break;
            default:
                loadUserDevices();
                break;
        }
    }

    private void processEvent(Event event) {
        // On success the router opens the event's video, which skips the device, version and
        // diagnostic steps; on failure the normal path resumes with loadUserDevices.
        pushInteractor.processEventIntent(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                router.openVideoPlayEvent(context, event);
            }

            @Override
            public void onError(Throwable e) {
                logE("Error save event. route to main activity", e);
                loadUserDevices();
            }

            @Override
            public void onNext(Void aVoid) {
            }
        }, event);
    }

    /**
     * A push is handled only if this is set before sendPushToken's callbacks run; until then
     * intentHasPush returns false.
     */
    public void setStartingIntent(Intent startingIntent) {
        this.startingIntent = startingIntent;
    }

    /**
     * Any result other than SUCCESS counts as unavailable, including results where Play Services
     * is present but needs an update.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * Обновляем экран если еще не завершена загрузка всех данных
     */
    public void onRefresh() {
        // Restarts from component init only; once any path has set isDataLoaded, a refresh is
        // ignored.
        if (!isDataLoaded) {
            initApplicationComponents();
        }
    }

    /**
     * All three must hold: fine location granted, battery optimizations ignored (taken as true
     * below Android M), and notifications enabled; if any fails, all three results are logged.
     */
    private boolean checkAllPermissions() {
        boolean isPermissionGranted = checkGrantedPermission();
        boolean isIgnoreMode = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIgnoreMode = isIgnoreDozeMode();
        }
        boolean isEnabledNotification = NotificationManagerCompat.from(context).areNotificationsEnabled();

        boolean isAllGranted = false;
        if (isPermissionGranted && isIgnoreMode && isEnabledNotification) {
            logD("All permission granted");
            isAllGranted = true;
        } else {
            logD(String.format("Location permission is granted [%b]\nAllow ignore doze mode [%b]\n" +
                    "Enabled notification [%b]", isPermissionGranted, isIgnoreMode, isEnabledNotification));
        }
        return isAllGranted;
    }

    /**
     * Проверяем что бы пользователь отключил доступ к сети если он ушел в спящий режим
     *
     * @return true если не выключен доступ к сети в спящем режиме
     */
    private boolean isIgnoreDozeMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String packageName = context.getPackageName();
        PowerManager powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as ignoring, so the check fails only when the system
        // reports that the app is being optimized.
        return powerManager == null || powerManager.isIgnoringBatteryOptimizations(packageName);
    }

    /**
     * Проверяем доступно ли применение разрешения
     */
    private boolean checkGrantedPermission() {
        return ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Any result other than RESULT_OK shows the denial message and routes to main. RESULT_OK shows
     * the camera-check step at once and reruns the diagnostic, which checks the permissions again
     * itself.
     */
    public void onRequestPermissionResult(int result) {
        if (result != Activity.RESULT_OK) {
            getViewState().showSomeMessage(context.getString(R.string.message_error_permissions_denied));
            delayedRoutingMain();
        } else {
            setCurrentState(STATE_CHECKING_STATE_CAMERAS, true);
            initAutoDiagnostic();
        }
    }

    /*
     * ============ Auto diagnic start ===================
     */

    private void initAutoDiagnostic() {

        // With no context the diagnostic ends here without routing, and the launch screen stays
        // up.
        if (context == null) return;

        //проверка прав
        boolean isCheckedPermissions = checkAllPermissions();
        // Counts launches that skipped the diagnostic because permissions were missing; from 3 on,
        // the diagnostic runs anyway. Example: launches that see 0, 1 and 2 each raise it by one,
        // and the fourth launch sees 3 and goes on.
        int count = AppController.getStorage().getInt("COUNT_REQUEST_PERMISSIONS", 0);
        //основной блок
        if (isCheckedPermissions || isDemoModeEnabled() || count >= 3) {

            // The presenter is the geofence listener, whose callbacks only log; only the first
            // device in the list gets a geofence.
            geofenceManager = new GeofenceManager.Builder()
                    .withContext(context)
                    .setGeofenceStateListener(this)
                    .build();

            if (userDevices != null && userDevices.size() > 0) {
                Device camera = userDevices.get(0);
                geofenceManager.addGeofence(camera, false);
            }

            Setting userSetting = settingsInteractor.getLocalSettings();

            // The last saved position is sent as "latitude,longitude" text, together with the
            // Wi-Fi and GPS state.
            String coords = userSetting.getLastLocationLatitude() + "," + userSetting.getLastLocationLongitude();
            StatHelper.send("Координаты. Отправка", StatAttr.create().put("Wi-Fi", DeviceServicesUtils.isConnectedWiFi(context))
                    .put("GPS", DeviceServicesUtils.isEnabledGeolocation(context))
                    .put("Координаты", coords)
            );

            long currentTime = System.currentTimeMillis();
            long timeUpdateLocation = userSetting.getTimeLastUpdatedLocation();
            // Example: an update 10 minutes ago gives 600000 ms, inside the 900000 ms window, so
            // statuses are fetched. A zero timestamp means no location was ever saved, and that
            // case always routes to main.
            long timeInterval = currentTime - userSetting.getTimeLastUpdatedLocation();

            // геолокация считается актуальной в течение 15 минут
            if (timeInterval <= 900000L && timeUpdateLocation != 0) {

                // Statuses are requested for the last saved position; a failed request routes to
                // main.
                deviceInteractor.getDevicesStatus(new SubRX<>((devices, throwable) -> {
                    if (throwable != null) {
                        logE("Error when load status user devices", throwable);
                        delayedRoutingMain();
                    } else {
                        setCurrentState(STATE_CHECKING_STATE_CAMERAS_COMPLETED, true);
                        if (devices.size() == 0) {
                            delayedRoutingMain();
                        } else {
                            boolean isAllOk = true;
                            boolean flagIsHomeGeofencing = false; // был ли вход в геозону дома
                            int idCurrentWorkCamera = -1;
                            String modelCurrentWorkCamera = "luna";


                            // Any device with a false status clears isAllOk, and the last such
                            // device in the list supplies the id and model; any device that
                            // reports home sets the home flag.
                            for (DeviceStatusResponse deviceStatus : devices) { //смотрим статус всех подвязанных камер
                                if (!deviceStatus.getStatus()) { // если статус не ок, то получаем данные и меняем флаг isAllOk
                                    idCurrentWorkCamera = deviceStatus.getId();
                                    modelCurrentWorkCamera = deviceStatus.getModel();
                                    isAllOk = false;
                                }
                                if (deviceStatus.getHome()) { // если хотя одна камера дома, то флаг что пользователь дома ставим
                                    flagIsHomeGeofencing = true;
                                }
                            }
                            // Camera setup opens only when a device fails while the user is home:
                            // page type 3 for a single device, 4 for more. The -1 and luna
                            // defaults are therefore always replaced before use; every other case
                            // routes to main.
                            if (!isAllOk && flagIsHomeGeofencing) {
                                int typePage = 3;
                                if (devices.size() > 1) typePage = 4;
                                router.openSetupCameraActivity(AppController.getAppContext(), typePage, idCurrentWorkCamera, modelCurrentWorkCamera);
                                getViewState().finish();
                            } else {
                                delayedRoutingMain();
                            }
                        }
                    }
                }), userSetting.getLastLocationLatitude(), userSetting.getLastLocationLongitude());

            } else {
                logD("У пользователя нет актуальных данных о геолокации");
                delayedRoutingMain();
            }
        } else {
            // This branch reports connectivity without coordinates, raises the permission counter
            // and routes to main.
            StatHelper.send("Координаты. Отправка", StatAttr.create().put("Wi-Fi", DeviceServicesUtils.isConnectedWiFi(context))
                    .put("GPS", DeviceServicesUtils.isEnabledGeolocation(context)));

            int countR = count + 1;
            AppController.getStorage().putInt("COUNT_REQUEST_PERMISSIONS", countR).apply(); // увеличиваем счетчик количества запросов
            delayedRoutingMain();
        }
    }

    private void delayedRoutingMain() {
        handler.postDelayed(routeMainRunnable, DELAY_ROUTE);
    }

    private void delayedRoutingAuth() {
        handler.postDelayed(routeAuthRunnable, DELAY_ROUTE);
    }

    /**
     * Opens main with the application context and finishes the launch view; onDestroy removes it
     * from the handler if it is still pending.
     */
    private Runnable routeMainRunnable = new Runnable() {
        @Override
        public void run() {
            router.openMain(AppController.getAppContext());
            getViewState().finish();
        }
    };

    private Runnable routeAuthRunnable = new Runnable() {
        @Override
        public void run() {
            router.openAuth(AppController.getAppContext());
            getViewState().finish();
        }
    };

    /**
     * Выполняет анонимную авторизацию для пользователей
     */
    final void anonymousAuth() {
        // The demo flag is stored before the request, so it stays set even if auth fails; the
        // snack's retry action calls this method again.
        AppController.getStorage().putBoolean("IS_DEMO_MODE", true).apply();

        authInteractor.anonymousAuth(new SubRX<>((sessionResponse, throwable) -> {
            if (throwable != null) {
                logE("Error when anonymous auth");
                getViewState().showSnack(getErrorText(throwable, "Ошибка при загрузке данных"), new ErrorAction() {
                    @Override
                    public void execute() {
                        anonymousAuth();
                    }
                });
            } else {
                delayedRoutingMain();
            }
        }));
    }

    @Override
    public void onGeofenceAdded(Geofence geofence) {
        logD("onGeofenceAdded -> " + geofence.getRequestId());
    }

    @Override
    public void onGeofenceRemoved(Geofence geofence) {
        logD("onGeofenceRemoved -> " + geofence.getRequestId());
    }

    @Override
    public void onFailedGeofencing() {

    }

    /**
     * From STATE_ERROR_NETWORK this retries the network check, and from STATE_FOUNDED_UPDATES it
     * opens the store page; in every other state the click does nothing.
     */
    void onActionClicked() {
        switch (currentState) {
            case STATE_ERROR_NETWORK:
                checkNetworkConnection();
                break;
            case STATE_FOUNDED_UPDATES:
                router.openAppPageInGooglePlay(context);
                break;
        }
    }

    /**
     * Routes to main after the usual 200 ms delay, whatever step is running.
     */
    public void onSkipClicked() {
        delayedRoutingMain();
    }
}
