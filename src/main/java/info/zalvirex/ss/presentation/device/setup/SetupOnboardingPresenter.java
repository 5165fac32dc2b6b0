/*
 * Runs the camera setup onboarding screen as a sequence of numbered steps. On first attach it
 * resumes the step saved with the cached camera, or else picks a start step from the scenario.
 * onContinueClicked then moves between steps and turns step 4 into a Wi-Fi readiness check. The
 * caller sets scenario and enableBackStack, and they are read later, so they must be set before
 * the code that reads them runs.
 */
package info.zalvirex.ss.presentation.device.setup;

import android.content.DialogInterface;
import android.os.Build;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.model.data.CameraInfo;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;
import info.zalvirex.ss.utils.DeviceServicesUtils;

import java.io.File;

import javax.inject.Inject;

@PerActivity
public class SetupOnboardingPresenter extends ABasePresenter<SetupOnboardingView> {
    /**
     * Flow variant, 1 by default. Scenarios 3 and 4 change both the start step and the step map,
     * scenario 2 starts at step 3, and any other starts at 0.
     */
    private int scenario = 1;
    /**
     * When false, closing the flow also opens the device activity with -1 before the screen
     * closes.
     */
    private boolean enableBackStack = false;
    IDeviceInteractor deviceInteractor;
    IBugReportInteractor reportInteractor;
    IUserProfileInteractor profileInteractor;
    private IDeviceRouter router;

    @Inject
    public SetupOnboardingPresenter(IDeviceRouter router, IDeviceInteractor deviceInteractor, IBugReportInteractor reportInteractor, IUserProfileInteractor profileInteractor){
        this.router = router;
        this.deviceInteractor = deviceInteractor;
        this.reportInteractor = reportInteractor;
        this.profileInteractor = profileInteractor;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        StatHelper.send("Установка камеры. Начало");

        loadCameraInfoFromCache();
    }

    private void loadCameraInfoFromCache(){
        deviceInteractor.getCameraWithStateSetting(new SubRX<>(new SubRX.IFinally<CameraInfo>() {
            @Override
            public void onFinally(CameraInfo data, Throwable e) {
                // An error is only logged. data may then be null, which counts as step 0 and falls
                // through to the scenario default, and a saved non-zero step takes priority over
                // the scenario.
                if(e != null){
                    logE("Error when load camera info from settings", e);
                    e.printStackTrace();
                }
                int step = data == null ? 0 : data.getCurrentStep();
                if(step != 0){
                    getViewState().goToStep(step);
                    return;
                }

                step = 0;

                // With no saved step, scenario 3 or 4 starts at 1, scenario 2 starts at 3 and also
                // logs the Wi-Fi start event, and any other scenario starts at 0.
                switch (scenario){
                    case 3:
                    case 4:
                        step = 1;
                        break;
                    case 2:
                        StatHelper.send("Настройка Wi-FI. Начало");
                        step = 3;
                        break;
                }
                getViewState().goToStep(step);
            }
        }));
    }

    public void sendBugReport(String themes, String messages, File image,File file){
        User user = profileInteractor.getCurrentUser();
        // With no current user, a fixed default phone string is sent instead.
        String phone = "+7 000 000 0000";
        if(user != null){
            phone = user.getPhone();
        }

        String emails = themes;
        // themes is placed before messages, joined by six spaces and a newline.
        String this_messages   = emails + "      \n" + messages ;

        reportInteractor.sendBugReport(new SubRX(new SubRX.IFinally<Void>() {
            @Override
            public void onFinally(Void result, Throwable e) {
                // The loading bar is hidden on success and on failure alike; an error is only
                // logged.
                getViewState().showLoadingBar(false);
                if(e != null ){
                    logE("Не удалось отправить сообщение", e);
                    e.printStackTrace();

                }
            }
        }), "", phone, this_messages, image, file);
    }

    public void onContinueClicked(int currentStep) {
        int step = currentStep + 1;


        // Scenarios 3 and 4 remap the default next step: 1 goes to 2, 2 to 4, 3 or 4 to 5, and 5
        // to 10; other steps go to +1. For example, scenario 3 at step 2 jumps to 4 and skips 3.
        if(scenario == 3 || scenario == 4) {
            switch (currentStep) {
                case 1: step = 2; break;
                case 2: step = 4; break;
                case 3:  case 4: step = 5; break;
                case 5: step = 10; break;
            }
        }

        // Step 4 never navigates directly in any scenario; the Wi-Fi check decides instead, so the
        // remapped value for step 4 goes unused.
        if(currentStep == 4){
            setupConnectionWiFi();
        } else {
            getViewState().goToStep(step);
        }
    }

    /**
     * Checks run in order: Wi-Fi off, then not connected, then the 5 GHz band. A failing check
     * returns without advancing, and only a passing path reaches step 5.
     */
    public void setupConnectionWiFi() {

        boolean wifiEnabled = DeviceServicesUtils.isWifiEnabled(context);
        logD("Is wifi enabled - "+ wifiEnabled);
        if(!wifiEnabled){
            // The dialog action tries to switch Wi-Fi on and reports the outcome, but it does not
            // advance, so the user must continue again.
            getViewState().showConfirmDialogEnabledWiFi((dialog, which) -> {
                boolean enabled = DeviceServicesUtils.enabledWiFi(context);
                logD("Enable wifi programmatically, status = " + enabled);
                if(!enabled){
                    getViewState().showSomeMessage("Не удалось включить WiFi");
                } else {
                    getViewState().showSomeMessage("WiFi включен. Сканирую сети");
                }
            });
                return;
        }

        boolean wiFiConnection = DeviceServicesUtils.isWiFiConnection(context);
        logD("Is wifi connected - "+wiFiConnection);
        if(!wiFiConnection){
            getViewState().showSomeMessage("Выберите WiFi сеть для подключения");
            getViewState().showWiFiListPick();
            return;
        }

        // Below Lollipop the band check is skipped and the flow goes straight to step 5.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getViewState().goToStep(5);
            return;
        }
        boolean is5Ghz = DeviceServicesUtils.is5GHzBandSupported(context);
        if(is5Ghz) {
            getViewState().goToStep(5);
        } else {
            // The device lacks 5 GHz support but the current link is 5 GHz, so the dialog sends
            // the user back to the network list.
            if(DeviceServicesUtils.is5GhzConnection(context)) {
                getViewState().show5GhzUnsupportedDialog((dialog, which) -> getViewState().showWiFiListPick());
            } else {
                getViewState().goToStep(5);
            }
        }
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public void onSkipConfigurationClicked() {
        closeConfigurationScreen();
    }

    public void setEnableBackStack(boolean enableBackStack) {
        this.enableBackStack = enableBackStack;
    }

    public void onCameraConfigured() {
        closeConfigurationScreen();
    }

    public void onBackPressed() {
        closeConfigurationScreen();
    }

    /**
     * Shared by skip, camera-configured and back press.
     */
    private void closeConfigurationScreen(){
        if(!enableBackStack){
            router.openDeviceActivity(context, -1);
        }
        getViewState().closeScreen();
    }
}
