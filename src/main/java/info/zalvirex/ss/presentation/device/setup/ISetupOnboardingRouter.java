/*
 * Navigation callbacks for camera setup onboarding: continuing, skipping, picking and configuring
 * a camera, finishing Wi-Fi setup, sending bug reports and opening a full map to change location.
 */
package info.zalvirex.ss.presentation.device.setup;

public interface ISetupOnboardingRouter{

    void onContinueClicked();
    void sendBugReport(String emails, String message);
    void onSkipConfigurationClicked();
    void onSetupCameraClicked();
    void onCameraFounded();
    void onCameraNotFounded();
    void onCameraChoosenForSetup(int scenario, String cameraModel);
    void onCompleteConfiguration();
    void onWiFiConfigured();
    void onCameraConfigured();
    void showFullMapForChangeLocation();
    void onChosenModelCamera(String model);

}
