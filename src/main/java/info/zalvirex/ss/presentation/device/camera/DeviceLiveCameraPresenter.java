/*
 * Drives the live camera screen: it picks the current device, shows the stubs that apply to it,
 * lists the device's users and handles the screen's buttons. On first attach it reads devices from
 * cache and then checks the server's app version, and every branch of that check ends in a server
 * device load. A server device list goes through onDevicesLoaded, which selects the device by
 * currentDevId, stores it in the device interactor and starts loadUsers. Later calls such as
 * enableCamera and the user buttons read that stored device back. userItems is shared state that
 * each load rebuilds and pushes whole to the view state.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.os.Handler;
import android.view.View;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.domain.model.rest.CallCenterResponse;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.VersionAppResponse;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.RetrofitException;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class DeviceLiveCameraPresenter extends ABasePresenter<IDeviceLiveCameraView> implements IDeviceLiveCameraPresenter {
    /**
     * Delay in milliseconds, passed to Handler.postDelayed, before the call request dialog is
     * reopened after a failed request.
     */
    public static final long DELAY_ROUTE = 200;
    IUserSettingsInteractor settingsInteractor;
    IAuthInteractor authInteractor;
    IDeviceRouter router;
    IDeviceInteractor deviceInteractor;
    IUserProfileInteractor profileInteractor;
    IBugReportInteractor reportInteractor;

    /**
     * Id of the device to select on the next device load: -1 selects the first device in the list,
     * and any other value is matched against device ids. onDevicesLoaded overwrites it with the id
     * it actually selected.
     */
    int currentDevId;

    public DeviceLiveCameraPresenter() {
    }

    @Inject
    public DeviceLiveCameraPresenter(IDeviceInteractor interactor, IUserSettingsInteractor settingsInteractor, IAuthInteractor authInteractor, IUserProfileInteractor profileInteractor, IDeviceRouter router, IBugReportInteractor reportInteractor) {
        this.deviceInteractor = interactor;
        this.settingsInteractor = settingsInteractor;
        this.authInteractor = authInteractor;
        this.profileInteractor = profileInteractor;
        this.router = router;
        this.reportInteractor = reportInteractor;

        // Bound to the looper of the thread that builds the presenter; it only delays reopening
        // the call dialog, and onDestroy clears what it still holds.
        handler = new Handler();
    }
    Handler handler;

    @Override
    public void attachView(IDeviceLiveCameraView view) {
        super.attachView(view);
        // Sent on every attach, not only the first, so re-attaching after a configuration change
        // reports the form again.
        StatHelper.send("Онлайн. Форма");
    }

    /**
     * Reopens the phone dialog when posted after a failed call request; kept in a field so
     * onDestroy can remove it by identity.
     */
    private Runnable showCallDialogRunnable = new Runnable() {
        @Override
        public void run() {
            onSendRequestToCallClicked();
        }
    };

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        loadDataFromCache();
        // Pushes whatever userItems holds at this point; the cache callback pushes the list again
        // when it delivers.
        getViewState().setData(userItems);

        checkVersionApp();

        if (isDemoModeEnabled()) {
            StatHelper.send("Демо-режим. Онлайн");
        }
    }

    private void loadDataFromCache() {
        deviceInteractor.getCurrentUser();

        deviceInteractor.getDevicesFromCache(new SubRX<>((devices, error) -> {

            if (error != null) {
                logE("Error when loaded devices from cache", error);
                return;
            }

            // Because && binds tighter than ||, demo mode alone is enough to offer the invite
            // item, even with no cached devices.
            boolean hasDevices = devices != null && !devices.isEmpty() || isDemoModeEnabled();

            // Before the server answers, only the current user is listed, plus the invite item
            // when hasDevices is true.
            userItems = mapUsersToItems(Collections.singletonList(deviceInteractor.getCurrentUser()), hasDevices);
            getViewState().setData(userItems);
        }));
    }

    private void checkVersionApp() {
        settingsInteractor.getLastVersionApplication(new SubRX<>(new SubRX.IFinally<VersionAppResponse>() {
            @Override
            public void onFinally(VersionAppResponse response, Throwable error) {

                if (error != null) {
                    logE("Error when loading version app");
                    // A failed version check must not block the screen, so devices are still
                    // loaded from the server.
                    updateDevicesAndCheckLocation();
                    return;
                }

                String lastVersionFromServer = response.getVersion();

                boolean showFeedbackDialog = false;
                // The "what's new" message is only considered when the server reports exactly this
                // version; the stored flag defaults to true, so a fresh install sees it once.
                if (lastVersionFromServer.equals("1.27.4")) {
                    showFeedbackDialog = AppController.getStorage().getBoolean("NEED_SHOW_MESSAGE_WHAT_NEW", true);
                }

                if (showFeedbackDialog && isDemoModeEnabled()) {
                    showFeedbackDialog = false;
                }

                if (showFeedbackDialog) {
                    // Closing the dialog leads on to the one-time feedback form check.
                    getViewState().showWhatNew(response.getMessage(), di -> {
                        checkFeedbackState();
                    });
                    // The flag is cleared as soon as the dialog is shown, so it is not shown again
                    // on the next start even if this one is never closed.
                    AppController.getStorage().putBoolean("NEED_SHOW_MESSAGE_WHAT_NEW", false).apply();

                    loadAllDevices();
                    return;
                }

                String ignoredVersions = AppController.getStorage().getString("LAST_IGNORED_VERSION_APP_FOR_UPDATE", "");

                // Example: server version "1.28.0" with nothing ignored re-arms the what's-new
                // flag and loads devices; the same version stored as ignored takes the else
                // branch, which loads devices and may show the tutorial.
                if (!lastVersionFromServer.equals("1.27.4") && !lastVersionFromServer.equals(ignoredVersions)) {

                    AppController.getStorage().putBoolean("NEED_SHOW_MESSAGE_WHAT_NEW", true).apply();
                    loadAllDevices();
                } else {
                    updateDevicesAndCheckLocation();
                    showTutorial();
                }
            }
        }));
    }

    private void showTutorial() {
        // The tutorial flag defaults to false, so it shows only after other code has stored true,
        // and it is cleared right after showing.
        if (AppController.getStorage().getBoolean("NEED_SHOW_TUTORIAL", false)) {
            getViewState().showTutorial();
            AppController.getStorage().putBoolean("NEED_SHOW_TUTORIAL", false).apply();
        }
    }

    private void checkFeedbackState() {
        // Defaults to true, so the feedback form opens the first time this runs and never again
        // once the flag is stored as false.
        if(AppController.getStorage().getBoolean("NEED_FEEDBACK_FORM", true)){
            router.openFeedbackDialog(context);
            AppController.getStorage().putBoolean("NEED_FEEDBACK_FORM", false).apply();
        }
    }

    public void loadAllDevices() {
        loadAllDevices(null);
    }

    public void loadAllDevices(onCurDevice listener) {
        loadDevicesFromServer(listener);
    }

    private void loadDevicesFromServer(onCurDevice listener) {
        deviceInteractor.getUserDevices(new Subscriber<List<Device>>() {
            @Override
            public void onCompleted() {
                getViewState().stopRefreshing();
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when load all devices", e);

                // Guards against the screen having been left while the request was running.
                if (context == null) return;

                getViewState().stopRefreshing();
                // Only server errors strictly above 500 or timeouts switch to emergency mode with
                // cached data: a 503 falls back to cache, while a 500 or a 404 shows a snackbar
                // whose action retries the server load with the same listener.
                if (e.getCause() instanceof RetrofitException && ((RetrofitException) e.getCause()).getHttpCode() > 500
                        || e.getCause() instanceof SocketTimeoutException) {

                    getViewState().showEmergencyOperation(true);
                    loadDevicesFromCache(listener);
                } else {
                    getViewState().showSnack(getErrorText(e, R.string.message_error_devices_not_loaded), new ErrorAction() {
                        @Override
                        public void execute() {
                            loadAllDevices(listener);
                        }
                    });
                }
            }

            @Override
            public void onNext(List<Device> devices) {
                if (devices.size() == 0) {
                    // no devices: switch the screen to its stub state
                    getViewState().changeState(7);

                    // The list is rebuilt with canInvite false, so no invite item is offered while
                    // the account has no device.
                    userItems = mapUsersToItems(Collections.singletonList(deviceInteractor.getCurrentUser()), false);
                    getViewState().setData(userItems);
                } else {
                    onDevicesLoaded(devices, listener);
                }
            }
        });
    }

    private void loadDevicesFromCache(onCurDevice listener) {

        deviceInteractor.getDevicesFromCache(new SubRX<>(new SubRX.IFinally<List<Device>>() {
            @Override
            public void onFinally(List<Device> devices, Throwable error) {

                if (error != null) {
                    logE("Error when loaded devices from cache", error);
                } else onDevicesLoaded(devices, listener);
            }
        }));
    }

    /**
     * Chooses the current device from a server or cached list, then updates users, the device
     * combo box, the selected device and the stubs. If currentDevId matches no device, only the
     * money stub is shown and nothing else changes.
     */
    private void onDevicesLoaded(List<Device> devices, onCurDevice listener) {
        Device curDevice = null;

        if (currentDevId != -1) {
            for (Device d : devices) {
                if (d.getId() == currentDevId) {
                    curDevice = d;
                    break;
                }
            }
        } else {
            curDevice = devices.get(0);
        }
        if (curDevice == null) {
            getViewState().showStubMoney(true);
            return;
        }
        // The interactor keeps the chosen device; loadUsers and the button handlers read it back
        // through getCurrentDevice.
        deviceInteractor.setDevice(curDevice);
        currentDevId = curDevice.getId();
        loadUsers();

        // The combo box is shown only when there is a choice, meaning two or more devices.
        if(devices.size()>1){
            getViewState().fillComboBox(devices);
            getViewState().showDevicesComboBox(true);
        }else {
            getViewState().showDevicesComboBox(false);
        }

        getViewState().setSelectedDevice(curDevice);
        Device finalCurDevice = curDevice;
        // Posting runs the listener after this method finishes, so it sees the stub states set
        // below.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSelect(finalCurDevice);
            }
        });
        // At most one stub is shown: a disabled camera takes priority over an unpaid one, and a
        // device that is enabled and paid hides both.
        if (!curDevice.isEnabled()) {
            getViewState().showStubMoney(false);
            getViewState().showStubEnableCamera(true);
        } else if (!curDevice.isPaid()) {
            getViewState().showStubEnableCamera(false);
            getViewState().showStubMoney(true);
        } else {
            getViewState().showStubEnableCamera(false);
            getViewState().showStubMoney(false);
        }
    }

    @Override
    public void setCurrentDevice(int deviceId) {
        // Takes effect on the next device load; it does not reselect the device by itself.
        this.currentDevId = deviceId;
    }

    public void updateDevicesAndCheckLocation() {
        loadAllDevices();
    }

    private void loadUsers() {

        deviceInteractor.getUsersByDevice(new Subscriber<List<User>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                logE("Error when load users by device", e);
                // If the user request fails, the list falls back to the current user alone with no
                // invite item.
                userItems = mapUsersToItems(Collections.singletonList(deviceInteractor.getCurrentUser()), false);
                getViewState().setData(userItems);
            }

            @Override
            public void onNext(List<User> users) {
                // Runs before the items are built, so a home flag changed here appears in the
                // pushed list.
                checkHomeStatus(users);
                userItems = mapUsersToItems(users, true);
                getViewState().setData(userItems);
            }
        });
    }

    /**
     * Syncs the stored home status to the server when the location mode is "MANUAL" (stored
     * default "AUTOMATIC"). The current user is found in the list by id; if several entries match,
     * the last one wins. Nothing is sent when there is no current user, no match, or the stored
     * status equals current.isHome().
     */
    public void checkHomeStatus(List<User> users) {
        boolean isHome = AppController.getStorage().getBoolean("CURRENT_LOCATION_HOME_STATUS", false);

        String mode = AppController.getStorage().getString("CURRENT_MODE", "AUTOMATIC");
        User current = deviceInteractor.getCurrentUser();

        User currentUser = null;

        if (current != null) {
            for (User u : users) {
                if (u.getId() == current.getId()) {
                    currentUser = u;
                }
            }
        }

        if (currentUser != null) {
            if (current.isHome() != isHome && mode.equals("MANUAL")) {
                currentUser.setHome(isHome);
                changeStatusHomeLocation(isHome);
            }
        }
    }

    public void changeStatusHomeLocation(boolean isHome) {
        Device currentDevice = deviceInteractor.getCurrentDevice();
        if (currentDevice == null) return;
        // Uses the current device's home coordinates together with the new flag; the result is
        // only logged and nothing is retried.
        LocationRequestRest request = new LocationRequestRest(currentDevice.getHomeLat(), currentDevice.getHomeLong(), isHome);
        profileInteractor.changeStatusHomelocation(new SubRX<>((aBoolean, error) -> {

            if (error != null) {
                logE("Error when change status home location camera id= " + currentDevice.getId(), error);
                error.printStackTrace();
            } else
                logD("Changed status home successful (to -> " + isHome + ")");

        }), request);
    }

    @Override
    public void userItemClicked(UserItem item) {
        new HashMap<>();
        String statEvent = null;

        // The type codes match those set by mapUsersToItems: 1 is a user row and 2 is the trailing
        // invite item.
        switch (item.getTypeView()) {
            case 1:
                Device currentDevice = deviceInteractor.getCurrentDevice();

                // The profile opens only when feature 3 is enabled on the hosting activity, but
                // the statistic below is sent either way; admin rights come from the current
                // device and count as false when there is none.
                if (context instanceof ABaseActivity && ((ABaseActivity) context).checkIfEnabledFeature(3)) {
                    router.openUserProfileActivity(context, item.getUser().getId(),
                            currentDevice != null && currentDevice.isAdmin(), item.getUser().isCurrent());
                }

                if (!item.getUser().isCurrent()) {
                    statEvent = "Онлайн. Пользователь. Выбрал";
                } else statEvent = "Мой профиль. Форма";

                break;

            case 2:
                statEvent = "Кнопка \"Добавить пользователя\"";

                // The invite screen needs feature 4 enabled; fabInviteClicked sends its own
                // statistic as well, so this event is recorded twice when it runs.
                if (context instanceof ABaseActivity && ((ABaseActivity) context).checkIfEnabledFeature(4))
                    fabInviteClicked();

                break;

            case 3:
                statEvent = "Мой профиль. Форма";

                btnAllUsersClicked();
                break;

            default:
                statEvent = "Мой профиль. Форма";
                break;
        }

        // Every case assigns statEvent, so one event is sent per click.
        StatHelper.send(statEvent);

    }

    @Override
    public void btnAllUsersClicked() {
        // Expects a current device to have been stored by onDevicesLoaded.
        router.openUserLitScreen(context, deviceInteractor.getCurrentDevice().getId(),
                deviceInteractor.getCurrentDevice().isAdmin());
    }

    @Override
    public void userListUpdated() {
        loadUsers();
    }

    @Override
    public void fabInviteClicked() {
        Device currentDevice = deviceInteractor.getCurrentDevice();
        // Without a current device the screen is not opened, but the statistic is still sent.
        if (currentDevice != null) router.openInviteScreen(context, currentDevice.getId());

        StatHelper.send("Кнопка \"Добавить пользователя\"");
    }

    @Override
    public void settingBtnClicked() {
        router.openDeviceSettingScreen(context, deviceInteractor.getCurrentDevice());
    }

    @Override
    public void enableCamera() {
        Device device = deviceInteractor.getCurrentDevice();

        // Only admins may turn the camera on, unless the build is a debug one; anyone else gets a
        // snackbar whose action calls this method again.
        if (device != null && (AppController.isDebug() || device.isAdmin())) {

            getViewState().showLoadingBar(true);

            deviceInteractor.enableCamera(new Subscriber<Device>() {
                @Override
                public void onCompleted() {
                    getViewState().showLoadingBar(false);
                    getViewState().showStubEnableCamera(false);
                    // The stub is hidden on completion only; onNext ignores the emitted device.
                    getViewState().onCameraEnabled();
                }

                @Override
                public void onError(Throwable e) {
                    getViewState().showLoadingBar(false);
                    logE("Error when change state camera", e);
                    // Marks the stored device as disabled, so later reads of it see the camera as
                    // off.
                    deviceInteractor.getCurrentDevice().setEnabled(false);

                    getViewState().showSnack(getErrorText(e, R.string.message_error_device_not_turn_on), new ErrorAction() {
                        @Override
                        public void execute() {
                            enableCamera();
                        }
                    });
                }

                @Override
                public void onNext(Device device) {

                }
            });

        } else {
            getViewState().showSnack(R.string.message_error_device_not_turn_on, new ErrorAction() {
                @Override
                public void execute() {
                    enableCamera();
                }
            });
        }
    }

    public void updateInfo() {
        updateDevicesAndCheckLocation();
    }

    /**
     * Builds one type-1 row per user in list order and optionally appends a type-2 invite row.
     * Example: two users with canInvite true give three items, user, user, invite; an empty list
     * with canInvite false gives an empty list.
     */
    List<UserItem> mapUsersToItems(List<User> users, boolean canInvite) {
        List<UserItem> usersItems = new ArrayList<>();

        for (int i = 0; i < users.size(); i++) {
            UserItem userItem = new UserItem();
            userItem.setTypeView(1);
            userItem.setUser(users.get(i));

            usersItems.add(userItem);
        }
        // trailing "invite user" item
        if (canInvite) usersItems.add(new UserItem(2));

        return usersItems;
    }

    /**
     * Last list pushed to the view; each load replaces it with a new list.
     */
    List<UserItem> userItems;

    public void onFeatureItemClicked(int type) {
        router.openFutureDealogActivity(context, type);
    }

    public void onSendRequestToCallClicked() {
        // The dialog hands back the entered phone number, which is passed straight to the call
        // request.
        getViewState().showSubmitCallRequestDialog(phone -> callReqest(phone));
    }

    private void callReqest(String phone) {
        getViewState().showLoadingBar(true);
        SubRX<CallCenterResponse> subRX = new SubRX<>(new SubRX.IFinally<CallCenterResponse>() {
            @Override
            public void onFinally(CallCenterResponse response, Throwable error) {

                getViewState().showLoadingBar(false);

                if (error != null) {

                    logE("Error when sent call request", error);
                    getViewState().showStatusDialogRequest(1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handler.postDelayed(showCallDialogRunnable, DELAY_ROUTE);
                        }
                    });
                } else {
                    String message = response.message;
                    // Any status other than "ERROR" counts as success: "ERROR" maps to 400 and
                    // status 1, anything else to 200 and status 0.
                    int code = response.status.equals("ERROR") ? 400 : 200;

                    int statusRequest = (code == 200) ? 0 : 1;

                    getViewState().showStatusDialogRequest(statusRequest, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a failed request offers a retry: after DELAY_ROUTE ms the phone
                            // dialog opens again, while a success only closes the status dialog.
                            if(statusRequest==1){
                                handler.postDelayed(showCallDialogRunnable, DELAY_ROUTE);
                            }
                        }
                    });
                }
            }
        });
        authInteractor.requestCall(subRX, phone);
    }

    public void startDiagnosticCamera() {
        Device currentDevice = deviceInteractor.getCurrentDevice();
        if (currentDevice != null) {
            // Uses currentDevId, which onDevicesLoaded keeps equal to the stored device's id.
            StatHelper.send("Настройки камеры. Диагностика камеры",StatAttr.create().put("ID камеры",currentDevId));
            router.openSetupCameraActivity(context, currentDevId, currentDevice.getModel(), 3);
        } else {
            router.openSetupCameraActivity(context, 1, false);
        }
    }

    @Override
    public void onDestroy() {
        // Removes any pending dialog reopen so it cannot run after the presenter is destroyed.
        handler.removeCallbacks(showCallDialogRunnable);
        super.onDestroy();
    }

    public boolean isSendingReport = false;

    public void onErrorOpenVideo(File video, File log) {
    }

    public void onBtnLkClicked() {
        router.openLKZalviRex(context);
    }

    /**
     * Callback that receives the device chosen by onDevicesLoaded, posted after the rest of that
     * method has run.
     */
    private interface onCurDevice {
        void onSelect(Device newCurDevice);
    }
}
