/*
 * Declares the Dagger subcomponent that injects the device-related activities, fragments and
 * geofencing job services. It combines DevicesModule with six other modules into one graph.
 * Bindings those modules need but do not provide, such as the user repositories, are resolved from
 * the parent component. Because the subcomponent carries @PerActivity, one instance of it holds a
 * single copy of each @PerActivity binding. For example, a DeviceActivity and a DeviceListFragment
 * injected through the same instance share one IDeviceInteractor, while two separate instances
 * each build their own.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.launch.LaunchModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceRegisterJobIntentService;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceTransitionsJobIntentService;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraFragment;
import info.zalvirex.ss.presentation.device.list.DeviceListFragment;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple.AutoDiagnosticMultipleIntroFragment;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single.AutoDiagnosticSingleIntroFragment;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutoDiagnosticConfigurationFragment;
import info.zalvirex.ss.presentation.device.setup.chose_model.SetupCameraChoseModelFragment;
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompleteFragment;
import info.zalvirex.ss.presentation.device.setup.instruction.SetupCameraStepInstructionFragment;
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchFragment;
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamFragment;
import info.zalvirex.ss.presentation.device.setup.wifi.SetupCameraStepWifiFragment;
import info.zalvirex.ss.presentation.feedback.FeedbackDialohActivity;

/**
 * Each listed module's bindings join this subcomponent's graph. A type bound in two of these
 * modules, or again in the parent, would be rejected as a duplicate binding.
 */
@Subcomponent(modules = {
        DevicesModule.class,
        UserSettingsModule.class,
        BugshakerModule.class,
        UserProfileModule.class,
        EventModule.class,
        LaunchModule.class,
        LogoutModule.class
})
@PerActivity
public interface IDevicesComponent {

    // This member-injection method fills the @Inject fields and methods of the service passed in.
    // That service receives the same @PerActivity objects as any screen injected through this same
    // component instance.
    void inject(GeofenceRegisterJobIntentService geofenceRegisterJobIntentService);

    void inject(GeofenceTransitionsJobIntentService geofenceTransitionsJobIntentService);

    // The activity and the fragments below it all share one component instance, so they receive
    // the same scoped repositories, interactors and router.
    void inject(DeviceActivity deviceActivity);

    void inject(DeviceLiveCameraFragment deviceLiveCameraFragment);

    void inject(DeviceListFragment deviceListFragment);

    // The onboarding activity and the setup and auto-diagnostic fragments that follow draw on this
    // same graph. Any field they inject must have a binding reachable from the listed modules or
    // the parent.
    void inject(SetupOnboardingActivity setupOnboardingActivity);

    void inject(AutoDiagnosticMultipleIntroFragment autoDiagnosticMultipleIntroFragment);

    void inject(AutoDiagnosticSingleIntroFragment autoDiagnosticSingleIntroFragment);

    void inject(AutoDiagnosticConfigurationFragment autoDiagnosticConfigurationFragment);

    void inject(SetupCameraChoseModelFragment setupCameraChoseModelFragment);

    void inject(SetupCameraStepCompleteFragment setupCameraStepCompleteFragment);

    void inject(SetupCameraStepInstructionFragment setupCameraStepInstructionFragment);

    void inject(SetupCameraStepSearchFragment setupCameraStepSearchFragment);

    void inject(SetupCameraStepStreamFragment setupCameraStepStreamFragment);

    void inject(SetupCameraStepWifiFragment setupCameraStepWifiFragment);

    // Each method takes one concrete class, so a subclass passed in has only the fields declared
    // on that class injected, not its own extra fields.
    void inject(FeedbackDialohActivity feedbackDialohActivity);


}
