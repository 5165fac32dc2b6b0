/*
 * Builds and holds the app's object graph. A root component owns the app-wide cached providers:
 * stats, user storage and repository, settings, the HTTP clients and the REST clients. Inner
 * sub-components, one per screen group or background service, each create their own module
 * instances and cached providers on top of those root ones. Builder requires an AppModule and
 * supplies default net and setting modules; the root initialize then wires every root provider
 * without building any object. Each plus method returns a new sub-component whose initialize wires
 * its own providers in dependency order, and whose inject methods push the resulting objects into
 * activities, fragments, widgets, services and workers. Objects are built on the first get().
 * DoubleCheck-wrapped providers then return that same object for the life of the component that
 * owns them, while bugshaker helpers, LogManagers, the launch presenter, AuthService and the
 * unwrapped providers are built again on each call.
 */
package info.zalvirex.ss.app.injections.global;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.Bugshaker;
import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_GetBugReportApiFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_GetBugReportInteractorFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_GetBugReportRepositoryFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_ProvideBugshakerHelperFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_ProvideSensorFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_ProvideSensorManagerFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_ProvideShakeDetectorFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule_ProvideVibratorFactory;
import info.zalvirex.ss.app.bugshaker.injectioins.IBugshakerComponent;
import info.zalvirex.ss.app.bugshaker.repository.LogManager;
import info.zalvirex.ss.app.bugshaker.repository.filesystem.FileSystem;
import info.zalvirex.ss.app.bugshaker.repository.rest.BugReportUploader;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportApi;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportRepository;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_AuthRepositoryFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_AuthRestApiFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_CameraRepositoryFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_DeviceLocalStorageFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_DeviceRepositoryFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_DeviceRestApiFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_EventRepositoryFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_EventRestApiFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_GetCameraRestApiFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_GetZalviRexApiFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_MapperCameraInfoFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_ProvideCameraLocalStorageFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_ProvideDeviceInteractorFactory;
import info.zalvirex.ss.app.injections.appwidget.AppWidgetModule_SetUserProfileInteractorFactory;
import info.zalvirex.ss.app.injections.appwidget.IAppWidgetComponent;
import info.zalvirex.ss.app.injections.auth.AuthModule;
import info.zalvirex.ss.app.injections.auth.AuthModule_AuthRepositoryFactory;
import info.zalvirex.ss.app.injections.auth.AuthModule_AuthRestApiFactory;
import info.zalvirex.ss.app.injections.auth.AuthModule_GetZalviRexApiFactory;
import info.zalvirex.ss.app.injections.auth.IAuthComponent;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.device.DevicesModule_AuthInteractorFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_CameraRepositoryFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_GetCameraRestApiFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_IDeviceLocalStorageFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_IDeviceRestApiFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_MapperCameraInfoFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_ProvideCameraLocalStorageFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_ProvideInteractorFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_RepositoryFactory;
import info.zalvirex.ss.app.injections.device.DevicesModule_RouterFactory;
import info.zalvirex.ss.app.injections.device.IDevicesComponent;
import info.zalvirex.ss.app.injections.device.invite_user.IInviteComponent;
import info.zalvirex.ss.app.injections.device.invite_user.InviteModule;
import info.zalvirex.ss.app.injections.device.invite_user.InviteModule_ProvideRouterFactory;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.event.EventModule_LocalStorageFactory;
import info.zalvirex.ss.app.injections.event.EventModule_PlayEventInteractorFactory;
import info.zalvirex.ss.app.injections.event.EventModule_RepositoryFactory;
import info.zalvirex.ss.app.injections.event.EventModule_RestApiFactory;
import info.zalvirex.ss.app.injections.event.IEventComponent;
import info.zalvirex.ss.app.injections.launch.ILaunchComponent;
import info.zalvirex.ss.app.injections.launch.IPushInteractor;
import info.zalvirex.ss.app.injections.launch.LaunchModule;
import info.zalvirex.ss.app.injections.launch.LaunchModule_HandlerFactory;
import info.zalvirex.ss.app.injections.launch.LaunchModule_ILaunchInteractorFactory;
import info.zalvirex.ss.app.injections.launch.LaunchModule_LaunchRouterFactory;
import info.zalvirex.ss.app.injections.launch.LaunchModule_PushInteractorFactory;
import info.zalvirex.ss.app.injections.location.ILocationComponent;
import info.zalvirex.ss.app.injections.location.LocationModule;
import info.zalvirex.ss.app.injections.location.LocationModule_ProvideGoogleApiClientFactory;
import info.zalvirex.ss.app.injections.onboarding.OnboardingComponent;
import info.zalvirex.ss.app.injections.onboarding.OnboardingModule;
import info.zalvirex.ss.app.injections.onboarding.OnboardingModule_RouterFactory;
import info.zalvirex.ss.app.injections.players.live.ILivePlayerComponent;
import info.zalvirex.ss.app.injections.players.live.LivePlayerModule;
import info.zalvirex.ss.app.injections.players.live.LivePlayerModule_ProvideHandlerFactory;
import info.zalvirex.ss.app.injections.push.IPushComponent;
import info.zalvirex.ss.app.injections.push.PushModule;
import info.zalvirex.ss.app.injections.push.PushModule_EventLocalStorageFactory;
import info.zalvirex.ss.app.injections.push.PushModule_HandlerFactory;
import info.zalvirex.ss.app.injections.push.PushModule_IIntentCreatorFactory;
import info.zalvirex.ss.app.injections.push.PushModule_NotificationCreatorFactory;
import info.zalvirex.ss.app.injections.push.PushModule_NotificationManagerFactory;
import info.zalvirex.ss.app.injections.push.PushModule_PushTokenInteractorFactory;
import info.zalvirex.ss.app.injections.set_home.ISetHomeComponent;
import info.zalvirex.ss.app.injections.set_home.SetHomeModule;
import info.zalvirex.ss.app.injections.set_home.SetHomeModule_SetHomeInteractorFactory;
import info.zalvirex.ss.app.injections.user_list.IUserListComponent;
import info.zalvirex.ss.app.injections.user_list.UserListModule;
import info.zalvirex.ss.app.injections.user_list.UserListModule_SetUserListRouterFactory;
import info.zalvirex.ss.app.injections.user_list.UserListModule_SetUserProfileInteractorFactory;
import info.zalvirex.ss.app.injections.user_profile.IUserProfileComponent;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule_AuthRepositoryFactory;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule_AuthRestApiFactory;
import info.zalvirex.ss.app.injections.user_profile.LogoutModule_GetZalviRexApiFactory;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule_SetUserProfileInteractorFactory;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule_SetUserProfileRouterFactory;
import info.zalvirex.ss.app.injections.user_settings.IUserSettingsComponent;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule_LocalStorageFactory;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule_RepositoryFactory;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule_RestApiFactory;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule_SetCropIwaResultReceiverFactory;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule_SetUserProfileInteractorFactory;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule_SetUserSettingsRouterFactory;
import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.interactors.launch.ILaunchInteractor;
import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;
import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;
import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.IRefreshTokenAPI;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.HeaderInterceptor;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.LoggerInterceptor;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.setting.ISettingMapper;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.ITokenMapper;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user.rest.IUserRestApi;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;
import info.zalvirex.ss.domain.repositories.user_settings.local.IUserSettingsLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.rest.IUserSettingsRestApi;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceRegisterJobIntentService;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceRegisterJobIntentService_MembersInjector;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceTransitionsJobIntentService;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceTransitionsJobIntentService_MembersInjector;
import info.zalvirex.ss.domain.services.location.geofencing.TrackLocationWorker;
import info.zalvirex.ss.domain.services.location.geofencing.TrackLocationWorker_MembersInjector;
import info.zalvirex.ss.domain.services.push.FCMIdWatcher;
import info.zalvirex.ss.domain.services.push.FCMIdWatcher_MembersInjector;
import info.zalvirex.ss.domain.services.push.FCMService;
import info.zalvirex.ss.domain.services.push.FCMService_MembersInjector;
import info.zalvirex.ss.domain.services.push.INotificationCreator;
import info.zalvirex.ss.domain.statistic.AttrsGenerator;
import info.zalvirex.ss.domain.statistic.StatService;
import info.zalvirex.ss.presentation.appwidget.LocationDarkAppWidget;
import info.zalvirex.ss.presentation.appwidget.LocationDarkAppWidget_MembersInjector;
import info.zalvirex.ss.presentation.appwidget.LocationWhiteAppWidget;
import info.zalvirex.ss.presentation.appwidget.LocationWhiteAppWidget_MembersInjector;
import info.zalvirex.ss.presentation.auth.v1.AuthActivity;
import info.zalvirex.ss.presentation.auth.v1.AuthActivity_MembersInjector;
import info.zalvirex.ss.presentation.auth.v1.AuthFinishFragment;
import info.zalvirex.ss.presentation.auth.v1.AuthFinishFragment_MembersInjector;
import info.zalvirex.ss.presentation.auth.v1.AuthFinishPresenter;
import info.zalvirex.ss.presentation.auth.v1.AuthFinishPresenter_Factory;
import info.zalvirex.ss.presentation.auth.v1.AuthService;
import info.zalvirex.ss.presentation.auth.v1.PhoneAuthFragment;
import info.zalvirex.ss.presentation.auth.v1.PhoneAuthFragment_MembersInjector;
import info.zalvirex.ss.presentation.auth.v1.PhoneAuthPresenter;
import info.zalvirex.ss.presentation.auth.v1.PhoneAuthPresenter_Factory;
import info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment;
import info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment_MembersInjector;
import info.zalvirex.ss.presentation.auth.v1.SmsCodePresenter;
import info.zalvirex.ss.presentation.auth.v1.SmsCodePresenter_Factory;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity_MembersInjector;
import info.zalvirex.ss.presentation.auth.v3.AuthRootPresenter;
import info.zalvirex.ss.presentation.auth.v3.AuthRootPresenter_Factory;
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhoneFragment;
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhoneFragment_MembersInjector;
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhonePresenter;
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhonePresenter_Factory;
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpFragment;
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpFragment_MembersInjector;
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpPresenter;
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpPresenter_Factory;
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsFragment;
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsFragment_MembersInjector;
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsPresenter;
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsPresenter_Factory;
import info.zalvirex.ss.presentation.bugshaker.BugReportActivity;
import info.zalvirex.ss.presentation.bugshaker.BugReportActivity_MembersInjector;
import info.zalvirex.ss.presentation.bugshaker.BugReportPresenter;
import info.zalvirex.ss.presentation.bugshaker.BugReportPresenter_Factory;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.DeviceActivityPresenter;
import info.zalvirex.ss.presentation.device.DeviceActivityPresenter_Factory;
import info.zalvirex.ss.presentation.device.DeviceActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraFragment;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraPresenter;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraPresenter_Factory;
import info.zalvirex.ss.presentation.device.camera.invite_user.IInviteUserRouter;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserActivity;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserPresenter;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserPresenter_Factory;
import info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity;
import info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsPresenter;
import info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsPresenter_Factory;
import info.zalvirex.ss.presentation.device.camera.settings.IUserSettingsRouter;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingActivity;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingsPresenter;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingsPresenter_Factory;
import info.zalvirex.ss.presentation.device.camera.settings.choose_address.AddressChooseActivity;
import info.zalvirex.ss.presentation.device.camera.settings.choose_address.AddressChooseActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.settings.choose_address.AddressChoosePresenter;
import info.zalvirex.ss.presentation.device.camera.settings.choose_address.AddressChoosePresenter_Factory;
import info.zalvirex.ss.presentation.device.camera.user_list.IUserListRouter;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListActivity;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListPresenter;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListPresenter_Factory;
import info.zalvirex.ss.presentation.device.events.DeviceEventListFragment;
import info.zalvirex.ss.presentation.device.events.DeviceEventListFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.events.DeviceEventListPresenter;
import info.zalvirex.ss.presentation.device.events.DeviceEventListPresenter_Factory;
import info.zalvirex.ss.presentation.device.events.EventPlayFragment;
import info.zalvirex.ss.presentation.device.events.EventPlayFragmentPresenter;
import info.zalvirex.ss.presentation.device.events.EventPlayFragmentPresenter_Factory;
import info.zalvirex.ss.presentation.device.events.EventPlayFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.list.DeviceListFragment;
import info.zalvirex.ss.presentation.device.list.DeviceListFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity;
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.map.SearchAddressPresenter;
import info.zalvirex.ss.presentation.device.map.SearchAddressPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingPresenter;
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple.AutoDiagnosticMultipleIntroFragment;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple.AutoDiagnosticMultipleIntroFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple.AutoDiagnosticMultipleIntroPresenter;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple.AutoDiagnosticMultipleIntroPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single.AutoDiagnosticSingleIntroFragment;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single.AutoDiagnosticSingleIntroFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single.AutoDiagnosticSingleIntroPresenter;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single.AutoDiagnosticSingleIntroPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutoDiagnosticConfigurationFragment;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutoDiagnosticConfigurationFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutodiagnosticConfigurationPresenter;
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutodiagnosticConfigurationPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.chose_model.SetupCameraChoseModelFragment;
import info.zalvirex.ss.presentation.device.setup.chose_model.SetupCameraChoseModelFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.chose_model.SetupCameraChosemodelPresenter;
import info.zalvirex.ss.presentation.device.setup.chose_model.SetupCameraChosemodelPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompleteFragment;
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompleteFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompletePresenter;
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompletePresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.instruction.SetupCameraStepInstructionFragment;
import info.zalvirex.ss.presentation.device.setup.instruction.SetupCameraStepInstructionFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.instruction.SetupCameraStepInstructionPresenter;
import info.zalvirex.ss.presentation.device.setup.instruction.SetupCameraStepInstructionPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchFragment;
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchPresenter;
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamFragment;
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamPresenter;
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamPresenter_Factory;
import info.zalvirex.ss.presentation.device.setup.wifi.SetupCameraStepWifiFragment;
import info.zalvirex.ss.presentation.device.setup.wifi.SetupCameraStepWifiFragment_MembersInjector;
import info.zalvirex.ss.presentation.device.setup.wifi.SetupCameraStepWifiPresenter;
import info.zalvirex.ss.presentation.device.setup.wifi.SetupCameraStepWifiPresenter_Factory;
import info.zalvirex.ss.presentation.feedback.FeedbackDialogPresenter;
import info.zalvirex.ss.presentation.feedback.FeedbackDialogPresenter_Factory;
import info.zalvirex.ss.presentation.feedback.FeedbackDialohActivity;
import info.zalvirex.ss.presentation.feedback.FeedbackDialohActivity_MembersInjector;
import info.zalvirex.ss.presentation.launch.LaunchActivity;
import info.zalvirex.ss.presentation.launch.LaunchActivity_MembersInjector;
import info.zalvirex.ss.presentation.launch.LaunchPresenter;
import info.zalvirex.ss.presentation.main.DeviceListPresenter;
import info.zalvirex.ss.presentation.main.DeviceListPresenter_Factory;
import info.zalvirex.ss.presentation.onboarding.IOnboardingRouer;
import info.zalvirex.ss.presentation.onboarding.OnboardingActivity;
import info.zalvirex.ss.presentation.onboarding.OnboardingActivity_MembersInjector;
import info.zalvirex.ss.presentation.onboarding.OnboardingPresenter;
import info.zalvirex.ss.presentation.onboarding.OnboardingPresenter_Factory;
import info.zalvirex.ss.presentation.permissions.PermissionsActivity;
import info.zalvirex.ss.presentation.permissions.PermissionsActivity_MembersInjector;
import info.zalvirex.ss.presentation.permissions.PermissionsPresenter;
import info.zalvirex.ss.presentation.permissions.PermissionsPresenter_Factory;
import info.zalvirex.ss.presentation.players.LivePlayerFactory;
import info.zalvirex.ss.presentation.players.LivePlayerFactory_Factory;
import info.zalvirex.ss.presentation.players.archive.ArchivePlayerFrame;
import info.zalvirex.ss.presentation.players.archive.ArchivePlayerFrame_MembersInjector;
import info.zalvirex.ss.presentation.players.archive.ArchivePlayerPresenter;
import info.zalvirex.ss.presentation.players.archive.ArchivePlayerPresenter_Factory;
import info.zalvirex.ss.presentation.players.live.LivePlayerFrame;
import info.zalvirex.ss.presentation.players.live.LivePlayerFrame_MembersInjector;
import info.zalvirex.ss.presentation.players.live.LivePlayerPresenter;
import info.zalvirex.ss.presentation.players.live.LivePlayerPresenter_Factory;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;
import info.zalvirex.ss.presentation.routing.IIntentCreator;
import info.zalvirex.ss.presentation.routing.ILaunchRouter;
import info.zalvirex.ss.presentation.routing.ILogoutRouter;
import info.zalvirex.ss.presentation.user.base.IUserProfileRouter;
import info.zalvirex.ss.presentation.user.base.ProfilePresenter;
import info.zalvirex.ss.presentation.user.base.ProfilePresenter_Factory;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity_MembersInjector;
import info.zalvirex.ss.presentation.user.ott.UserProfileOttFragment;
import info.zalvirex.ss.presentation.user.ott.UserProfileOttFragment_MembersInjector;
import info.zalvirex.ss.presentation.user.ott.UserProfileOttPresenter;
import info.zalvirex.ss.presentation.user.ott.UserProfileOttPresenter_Factory;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragment;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached ITokenMapper. It enters the graph only through the refresh-token API factory, which
   * receives it together with the bare OkHttpClient and Gson.
   */
  private Provider<ITokenMapper> tokenMapperProvider;

  /**
   * Cached StatService handed out by getStatService(). Its factory also holds
   * attrsBuilderProvider, so building the StatService pulls in the AttrsGenerator first, and every
   * later get() on this component returns the same StatService.
   */
  private Provider<StatService> provideStatsProvider;

  /**
   * Cached AttrsGenerator. It is assigned inside the argument list that builds
   * provideStatsProvider, not on a statement of its own, and only the stats factory reads it.
   */
  private Provider<AttrsGenerator> attrsBuilderProvider;

  /**
   * Cached Context from AppModule, read by the launch interactor, the notification manager
   * factories of the push and widget sub-components, the notification creator and the Google API
   * client factory. It is assigned after the user repository, which works because no provider
   * wired before it takes it.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached user local storage, the most widely shared root provider. The header interceptor, the
   * user repository, every device, event, user-settings, auth and bug-report repository, the two
   * event presenters and the notification creator all receive this one provider, so within one
   * root component they all see the same IUserLocalStorage object.
   */
  private Provider<IUserLocalStorage> userLocalStorageProvider;

  /**
   * Cached package-name String. It feeds the launch, device, user profile, user list, user
   * settings and onboarding routers and the push intent creator.
   */
  private Provider<String> providePackageNameProvider;

  /**
   * Cached user REST API built by AppModule over provideRestClientProvider; the user repository is
   * its only consumer.
   */
  private Provider<IUserRestApi> userRestApiProvider;

  /**
   * Cached user repository combining userLocalStorageProvider and userRestApiProvider. The
   * sub-components pass this one provider into their launch, device, auth, profile, user-settings,
   * set-home, event, user-list and push-token interactors, so they all share one IUserRepository
   * per root component.
   */
  private Provider<IUserRepository> userRepositoryProvider;

  /**
   * Cached setting local storage. It is assigned in the middle of the settingRepositoryProvider
   * expression, and besides the setting repository every auth repository factory in the
   * sub-components receives it.
   */
  private Provider<ISettingLocalStorage> settingLocalStorageProvider;

  /**
   * Cached setting mapper. The same provider goes to both the setting local storage factory and
   * the setting repository factory, so both end up with one shared ISettingMapper.
   */
  private Provider<ISettingMapper> settingMapperProvider;

  /**
   * Cached local setting repository, read by the launch interactor, every user-settings
   * interactor, both set-home interactors and the notification creator.
   */
  private Provider<ILocalSettingRepository> settingRepositoryProvider;

  /**
   * Cached Gson shared by the refresh-token API, all five REST client factories, the launch push
   * interactor and the notification creator, so JSON handling across the graph goes through one
   * Gson object.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached header interceptor. Its factory holds the refresh-token API, the user local storage and
   * the logout router providers, so all three must be assigned before it is created.
   */
  private Provider<HeaderInterceptor> hedearInterceptorProvider;

  /**
   * Cached logging interceptor; the intercepted OkHttpClient factory is its only reader.
   */
  private Provider<LoggerInterceptor> loggingInterceptorProvider;

  /**
   * Cached OkHttpClient whose factory receives no interceptor provider. Only the refresh-token API
   * is built on it; the other HTTP-backed REST clients use provideOkHttpClientProvider, and the
   * camera client takes neither.
   */
  private Provider<OkHttpClient> provideOkHttpClientWithOutInterceptorProvider;

  /**
   * Cached refresh-token API built from the bare client, Gson and the token mapper; the header
   * interceptor is its only consumer.
   */
  private Provider<IRefreshTokenAPI> refreshTokenAPIProvider;

  /**
   * Cached logout router from AppModule; the header interceptor factory is its one consumer.
   */
  private Provider<ILogoutRouter> logoutRouterProvider;

  /**
   * Cached OkHttpClient built with the logging and header interceptors. The default, V3, ZalviRex
   * and bug-report REST clients are all built on this one client; the camera REST client factory
   * is not given it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached default REST client. Every sub-component builds its user, device, event and
   * user-settings REST APIs over this one client.
   */
  private Provider<IRestClient> provideRestClientProvider;

  /**
   * Cached REST client read only by the auth REST API factories, one per sub-component that has an
   * auth repository.
   */
  private Provider<IRestClient> provideRestClientV3Provider;

  private Provider<IRestClient> provideZalviRexRestClientProvider;

  /**
   * Cached camera REST client. Its factory gets Gson but neither OkHttpClient provider and no
   * interceptor provider, which sets it apart from the other four clients.
   */
  private Provider<IRestClient> provideCameraRestClientProvider;

  /**
   * Cached REST client read only by the bug-report API factories of the auth, devices and
   * bugshaker sub-components.
   */
  private Provider<IRestClient> getRestClientProvider;

  /**
   * Reached only from Builder.build(). Running initialize here sets every root provider field
   * before the object is returned, and the sub-components depend on that because they read these
   * fields while their own initialize runs.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam, SettingModule settingModuleParam) {
    initialize(appModuleParam, netModuleParam, settingModuleParam);
  }

  /**
   * Starting point for building the graph; each call returns a new Builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every root provider but builds no object; only factories and DoubleCheck wrappers are
   * created here. A factory's create call keeps the provider objects it is handed, so each field
   * must be assigned before any create call that takes it. A field that is still null at that
   * point is captured as null and fails on the first get(). Each DoubleCheck wrapper then holds
   * one instance for the life of this component, and uses double-checked locking so concurrent
   * first calls still yield one instance.
   */
  private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
      final SettingModule settingModuleParam) {
    // Java evaluates arguments before the call, so attrsBuilderProvider is assigned first and the
    // stats factory then receives it. Trace: the first getStatService() reaches the stats factory,
    // which gets the AttrsGenerator and builds the StatService, and DoubleCheck keeps it. A second
    // call returns the kept object without touching the factory.
    this.provideStatsProvider = DoubleCheck.provider(AppModule_ProvideStatsFactory.create(appModuleParam,
            attrsBuilderProvider = DoubleCheck.provider(AppModule_AttrsBuilderFactory.create(appModuleParam))));
    // Assigned early because the header interceptor and user repository factories further down
    // capture this provider.
    this.userLocalStorageProvider = DoubleCheck.provider(AppModule_UserLocalStorageFactory.create(appModuleParam));
    // The logging interceptor, the bare client and Gson take no other provider, and they must
    // exist before the refresh-token API and the intercepted client capture them.
    this.loggingInterceptorProvider = DoubleCheck.provider(NetModule_LoggingInterceptorFactory.create(netModuleParam));
    this.provideOkHttpClientWithOutInterceptorProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientWithOutInterceptorFactory.create(netModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
    // Must be set before the refresh-token factory in the next statement receives it.
    this.tokenMapperProvider = DoubleCheck.provider(NetModule_TokenMapperFactory.create(netModuleParam));
    // Built on the bare client and not on provideOkHttpClientProvider. The intercepted client
    // depends on the header interceptor, which in turn depends on this provider, so using the
    // intercepted client here would close a dependency cycle.
    this.refreshTokenAPIProvider = DoubleCheck.provider(NetModule_RefreshTokenAPIFactory.create(netModuleParam,
            provideOkHttpClientWithOutInterceptorProvider,provideGsonProvider,tokenMapperProvider));
    // The last of the three providers the header interceptor needs.
    this.logoutRouterProvider = DoubleCheck.provider(AppModule_LogoutRouterFactory.create(appModuleParam));
    // All three providers passed here are assigned above. Moving this statement before any of them
    // would capture a null provider, and the interceptor would fail on first use.
    this.hedearInterceptorProvider = DoubleCheck.provider(NetModule_HedearInterceptorFactory.create(netModuleParam,
        refreshTokenAPIProvider,
            userLocalStorageProvider,
            logoutRouterProvider));
    // The nested assignments run innermost first. provideOkHttpClientProvider is set with the
    // logging and header interceptors, then provideRestClientProvider is built over that client
    // and Gson, then userRestApiProvider over the rest client. Both inner fields are kept so that
    // the V3, ZalviRex and bug-report clients and the sub-components can reuse them.
    this.userRestApiProvider = DoubleCheck.provider(AppModule_UserRestApiFactory.create(appModuleParam,
            provideRestClientProvider = DoubleCheck.provider(NetModule_ProvideRestClientFactory.create(netModuleParam,
            provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam,
            loggingInterceptorProvider,
            hedearInterceptorProvider)),
            provideGsonProvider))));
    // Both argument providers were assigned in the statements above.
    this.userRepositoryProvider = DoubleCheck.provider(AppModule_UserRepositoryFactory.create(appModuleParam,
        userLocalStorageProvider,
        userRestApiProvider));
    // No provider created earlier in this method takes the Context, so placing it after them
    // changes nothing.
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(appModuleParam));
    // Evaluation trace: settingMapperProvider is assigned in the innermost call, then
    // settingLocalStorageProvider wraps a factory holding it, and the trailing
    // settingMapperProvider argument is read after both. As a result, the setting repository and
    // the setting local storage hold the same mapper provider.
    this.settingRepositoryProvider = DoubleCheck.provider(SettingModule_SettingRepositoryFactory.create(settingModuleParam,
            settingLocalStorageProvider = DoubleCheck.provider(SettingModule_SettingLocalStorageFactory.create(settingModuleParam,
            settingMapperProvider = DoubleCheck.provider(SettingModule_SettingMapperFactory.create(settingModuleParam)))), settingMapperProvider));
    // Read only by the routers and the push intent creator in the sub-components.
    this.providePackageNameProvider = DoubleCheck.provider(AppModule_ProvidePackageNameFactory.create(appModuleParam));
    // Shares the intercepted OkHttpClient and Gson with the default REST client but is its own
    // cached IRestClient; only auth REST APIs are built on it.
    this.provideRestClientV3Provider = DoubleCheck.provider(NetModule_ProvideRestClientV3Factory.create(netModuleParam, provideOkHttpClientProvider, provideGsonProvider));
    // Separate cached rest client on the same intercepted OkHttpClient. The getZalviRexApiProvider
    // fields in the sub-components read it.
    this.provideZalviRexRestClientProvider = DoubleCheck.provider(NetModule_ProvideZalviRexRestClientFactory.create(netModuleParam, provideOkHttpClientProvider, provideGsonProvider));
    // Unlike the other REST clients, its factory takes only Gson.
    this.provideCameraRestClientProvider = DoubleCheck.provider(NetModule_ProvideCameraRestClientFactory.create(netModuleParam, provideGsonProvider));
    // A further separately cached client over the intercepted OkHttpClient; the bug-report API
    // factories are its only readers.
    this.getRestClientProvider = DoubleCheck.provider(NetModule_GetRestClientFactory.create(netModuleParam, provideOkHttpClientProvider, provideGsonProvider));
  }

  /**
   * Returns the root-cached StatService; the first call builds it and later calls on the same
   * component return that object.
   */
  @Override
  public StatService getStatService() {
    return provideStatsProvider.get();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException for a null module before any
   * sub-component state exists. Each call builds a new ILaunchComponentImpl with its own modules
   * and cached providers. Two calls therefore give two separate launch interactors and device
   * repositories that still share the root user repository and HTTP stack.
   */
  @Override
  public ILaunchComponent plusLaunchComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new ILaunchComponentImpl(bugshakerModule);
  }

  /**
   * Takes no module argument. The live-player sub-component creates its own modules, and none of
   * its injections use a bugshaker module.
   */
  @Override
  public ILivePlayerComponent plusLivePlayerComponent() {
    return new ILivePlayerComponentImpl();
  }

  /**
   * A null module throws NullPointerException. Each call returns a new auth sub-component, so its
   * auth repository, auth interactor and presenters are cached per call, not per app.
   */
  @Override
  public IAuthComponent plusAuthComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IAuthComponentImpl(bugshakerModule);
  }

  /**
   * Each call creates a separate device sub-component. Screens injected from different calls get
   * different DeviceActivityPresenter, device repository and router instances, while screens
   * injected from the same call share them.
   */
  @Override
  public IDevicesComponent plusDeviceActivityComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IDevicesComponentImpl(bugshakerModule);
  }

  /**
   * After the null check, the module reaches the widget injectors, which call it directly for a
   * vibrator on every injection.
   */
  @Override
  public IAppWidgetComponent plusAppWidgetComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IAppWidgetComponentImpl(bugshakerModule);
  }

  /**
   * Null check, then a new invite sub-component with its own device interactor chain and invite
   * router.
   */
  @Override
  public IInviteComponent plusInviteComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IInviteComponentImpl(bugshakerModule);
  }

  /**
   * The module is checked for null and handed to the new event sub-component's constructor.
   */
  @Override
  public IEventComponent plusEventPlayComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IEventComponentImpl(bugshakerModule);
  }

  /**
   * No module argument; neither push injection uses a bugshaker module.
   */
  @Override
  public IPushComponent plusPushComponent() {
    return new IPushComponentImpl();
  }

  /**
   * Both modules are null-checked in argument order, so a null locationModule is reported before a
   * null bugshakerModule. locationModule goes only into initialize, for the Google API client
   * factory.
   */
  @Override
  public ILocationComponent plusLocationComponent(LocationModule locationModule,
      BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(locationModule);
    Preconditions.checkNotNull(bugshakerModule);
    return new ILocationComponentImpl(locationModule, bugshakerModule);
  }

  /**
   * Null check, then a set-home sub-component whose only cached objects are the set-home
   * interactor and the address presenter.
   */
  @Override
  public ISetHomeComponent plusSetHomeComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new ISetHomeComponentImpl(bugshakerModule);
  }

  /**
   * Returns a new profile sub-component; within it the friend profile activity and the self
   * profile fragment receive one shared ProfilePresenter.
   */
  @Override
  public IUserProfileComponent plusUserProfileComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IUserProfileComponentImpl(bugshakerModule);
  }

  /**
   * Null check, then a user-list sub-component with its own event and auth repositories.
   */
  @Override
  public IUserListComponent plusUserListComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IUserListComponentImpl(bugshakerModule);
  }

  /**
   * Null check, then a sub-component covering the user settings and camera settings activities,
   * which share one device interactor and one settings router.
   */
  @Override
  public IUserSettingsComponent plusUserSettingsComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IUserSettingsComponentImpl(bugshakerModule);
  }

  /**
   * Null check, then a sub-component that can inject any ABaseActivity with a new bugshaker
   * helper, and the bug-report activity with its cached presenter.
   */
  @Override
  public IBugshakerComponent plusBugshakerComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new IBugshakerComponentImpl(bugshakerModule);
  }

  /**
   * Null check, then an onboarding sub-component whose onboarding and permissions presenters share
   * one router.
   */
  @Override
  public OnboardingComponent plusOnboardingComponent(BugshakerModule bugshakerModule) {
    Preconditions.checkNotNull(bugshakerModule);
    return new OnboardingComponentImpl(bugshakerModule);
  }

  /**
   * Collects the three root modules before building. appModule is mandatory; build() supplies
   * default instances for the other two when they are unset.
   */
  public static final class Builder {
    /**
     * Mandatory; build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional; build() replaces null with a new NetModule.
     */
    private NetModule netModule;

    /**
     * Optional; build() creates one if it was never set.
     */
    private SettingModule settingModule;

    /**
     * Instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a missing module is caught here and
     * cannot be stored for build() to find. A second call replaces the earlier module. Returns
     * this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule; needed only to supply a NetModule other than the default one.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Same null rule; when it is never called, build() makes a default SettingModule.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * Example: builder().appModule(m).build() with no other setter called. netModule and
     * settingModule are filled with new default instances, stored back on the builder, and a
     * DaggerAppComponent is made from all three. A second build() on the same builder reuses those
     * module objects but creates a new component with its own set of cached providers.
     */
    public AppComponent build() {
      // AppModule is the only module without a default, so a missing one fails here with
      // IllegalStateException naming its class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is written to the builder field, not to a local, so later build() calls on
      // this builder reuse it.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Same default-and-store step as for netModule.
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      return new DaggerAppComponent(appModule, netModule, settingModule);
    }
  }

  /**
   * Launch-screen sub-component. As a non-static inner class it reads the root providers (user
   * repository, REST clients, Gson, settings) through its enclosing DaggerAppComponent. It adds
   * its own cached device, event, user-settings, auth and camera chains, all feeding the
   * LaunchPresenter.
   */
  private final class ILaunchComponentImpl implements ILaunchComponent {
    /**
     * Camera repository; in this sub-component it feeds only the device interactor.
     */
    private Provider<ICameraRepository> cameraRepositoryProvider;

    /**
     * Camera REST API over the root camera client, not wrapped in DoubleCheck, so each get() goes
     * back to the DevicesModule factory.
     */
    private Provider<ICameraRestApi> getCameraRestApiProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls back into the LogoutModule factory; the auth
     * repository is its only consumer here.
     */
    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    /**
     * Device repository. The launch interactor, the user-settings interactor and the device
     * interactor all take this provider, so they share one IDeviceRepository per launch
     * sub-component.
     */
    private Provider<IDeviceRepository> repositoryProvider;

    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IEventLocalStorage> localStorageProvider;

    private Provider<IEventRestApi> restApiProvider;

    /**
     * Event repository, shared by the push interactor and the IUserProfileInteractor.
     */
    private Provider<IEventRepository> repositoryProvider2;

    /**
     * An IUserProfileInteractor from UserProfileModule; despite the similar name, it has a
     * different type from setUserProfileInteractorProvider2.
     */
    private Provider<IUserProfileInteractor> setUserProfileInteractorProvider;

    private Provider<ILaunchInteractor> iLaunchInteractorProvider;

    private Provider<ILaunchRouter> launchRouterProvider;

    private Provider<Handler> handlerProvider;

    /**
     * An IUserSettingsInteractor from UserSettingsModule, built over the user-settings, setting,
     * device and user repositories.
     */
    private Provider<IUserSettingsInteractor> setUserProfileInteractorProvider2;

    private Provider<IUserSettingsLocalStorage> localStorageProvider2;

    private Provider<IUserSettingsRestApi> restApiProvider2;

    /**
     * User-settings repository feeding both setUserProfileInteractorProvider2 and the device
     * interactor.
     */
    private Provider<IUserSettingsRepository> repositoryProvider3;

    private Provider<IPushInteractor> pushInteractorProvider;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    /**
     * Auth interactor built by DevicesModule from the root user repository and this component's
     * auth repository.
     */
    private Provider<IAuthInteractor> authInteractorProvider;

    /**
     * Module instances created once in the constructor; every factory in initialize reads them.
     */
    private final LaunchModule launchModule;

    private final EventModule eventModule;

    private final DevicesModule devicesModule;

    private final UserProfileModule userProfileModule;

    private final LogoutModule logoutModule;

    private final UserSettingsModule userSettingsModule;

    private final BugshakerModule bugshakerModule;

    /**
     * The module fields are assigned before initialize because every create call there reads them;
     * running initialize first would hand null modules to the factories.
     */
    private ILaunchComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.bugshakerModule = bugshakerModuleParam;
      this.launchModule = new LaunchModule();
      this.devicesModule = new DevicesModule();
      this.eventModule = new EventModule();
      this.userProfileModule = new UserProfileModule();
      this.logoutModule = new LogoutModule();
      this.userSettingsModule = new UserSettingsModule();
      initialize(bugshakerModuleParam);
    }

    /**
     * Not cached: every call makes a new Bugshaker from four separate BugshakerModule calls, so
     * each injected activity gets its own instance.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * A new LogManager with its own new FileSystem and BugReportUploader on each call; two
     * injections share none of them.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Builds the helper from a fresh Bugshaker and LogManager each time, with exactly one call per
     * injectLaunchActivity.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * Not cached: each call builds a new LaunchPresenter. Its eight arguments come from
     * DoubleCheck providers, so two presenters from the same component share one handler, router
     * and set of interactors. The arguments are positional and must follow the order of the
     * LaunchPresenter constructor.
     */
    private LaunchPresenter launchPresenter() {
      return new LaunchPresenter(handlerProvider.get(), iLaunchInteractorProvider.get(), launchRouterProvider.get(), pushInteractorProvider.get(), setUserProfileInteractorProvider.get(), setUserProfileInteractorProvider2.get(), provideInteractorProvider.get(), authInteractorProvider.get());
    }

    /**
     * The order follows dependencies. The device repository comes before the launch interactor,
     * the event repository before the push and profile interactors, and the auth repository before
     * both interactors that take it. The user-settings repository and the camera repository come
     * before the device interactor.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.handlerProvider = DoubleCheck.provider(LaunchModule_HandlerFactory.create(launchModule));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      // Combines this component's device storage and REST API with the root user local storage.
      this.repositoryProvider = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      // Takes the root user repository, Context and setting repository plus this component's
      // device repository, which was assigned two statements above.
      this.iLaunchInteractorProvider = DoubleCheck.provider(LaunchModule_ILaunchInteractorFactory.create(launchModule, userRepositoryProvider, contextProvider, settingRepositoryProvider, repositoryProvider));
      // The router needs only the root package name.
      this.launchRouterProvider = DoubleCheck.provider(LaunchModule_LaunchRouterFactory.create(launchModule, providePackageNameProvider));
      this.localStorageProvider = DoubleCheck.provider(EventModule_LocalStorageFactory.create(eventModule));
      this.restApiProvider = DoubleCheck.provider(EventModule_RestApiFactory.create(eventModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(EventModule_RepositoryFactory.create(eventModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      // The push interactor takes the event repository just assigned and the root Gson.
      this.pushInteractorProvider = DoubleCheck.provider(LaunchModule_PushInteractorFactory.create(launchModule, repositoryProvider2, provideGsonProvider));
      // The auth REST API is built over the root V3 client.
      this.authRestApiProvider = DoubleCheck.provider(LogoutModule_AuthRestApiFactory.create(logoutModule, provideRestClientV3Provider));
      this.getZalviRexApiProvider = LogoutModule_GetZalviRexApiFactory.create(logoutModule, provideZalviRexRestClientProvider);
      // Receives the root user and setting local storages as well as the unwrapped ZalviRex API
      // provider from the previous statement.
      this.authRepositoryProvider = DoubleCheck.provider(LogoutModule_AuthRepositoryFactory.create(logoutModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // Needs the event repository and the auth repository; both are assigned above.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserProfileModule_SetUserProfileInteractorFactory.create(userProfileModule, userRepositoryProvider, repositoryProvider2, authRepositoryProvider));
      this.localStorageProvider2 = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider2 = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider3 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider2, userLocalStorageProvider, restApiProvider2));
      // Mixes this component's user-settings and device repositories with the root setting and
      // user repositories.
      this.setUserProfileInteractorProvider2 = DoubleCheck.provider(UserSettingsModule_SetUserProfileInteractorFactory.create(userSettingsModule, repositoryProvider3, settingRepositoryProvider, repositoryProvider, userRepositoryProvider));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // Needs the device, user-settings and camera repositories plus the root user repository; the
      // camera repository is the last of these and is assigned just above.
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider, userRepositoryProvider, repositoryProvider3, cameraRepositoryProvider));
      // Placed last because it needs the auth repository; within this component only
      // launchPresenter() reads it.
      this.authInteractorProvider = DoubleCheck.provider(DevicesModule_AuthInteractorFactory.create(devicesModule, userRepositoryProvider, authRepositoryProvider));
    }

    /**
     * Public entry point; delegates to the private injector, which returns the same instance.
     */
    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    /**
     * Sets the ABaseActivity bugshaker helper first, then the presenter. Both are built during
     * this call, so each injected LaunchActivity gets a new helper and a new presenter over shared
     * cached dependencies.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      LaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      return instance;
    }
  }

  /**
   * Player sub-component. Its live and archive presenters are cached, so all LivePlayerFrames
   * injected from one instance share one LivePlayerPresenter, and all ArchivePlayerFrames share
   * one ArchivePlayerPresenter. Its injections set no bugshaker helper.
   */
  private final class ILivePlayerComponentImpl implements ILivePlayerComponent {
    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider;

    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider2;

    /**
     * One LivePlayerFactory per sub-component, shared by the live and archive presenters.
     */
    private Provider<LivePlayerFactory> livePlayerFactoryProvider;

    /**
     * Handler from LivePlayerModule, also shared by both presenters.
     */
    private Provider<Handler> provideHandlerProvider;

    private Provider<LivePlayerPresenter> livePlayerPresenterProvider;

    private Provider<ArchivePlayerPresenter> archivePlayerPresenterProvider;

    private final DevicesModule devicesModule;

    private final LivePlayerModule livePlayerModule;

    private final UserSettingsModule userSettingsModule;

    /**
     * Creates the three modules before initialize reads them.
     */
    private ILivePlayerComponentImpl() {
      this.livePlayerModule = new LivePlayerModule();
      this.devicesModule = new DevicesModule();
      this.userSettingsModule = new UserSettingsModule();
      initialize();
    }

    /**
     * The factory and handler come first since both presenters need them. The device chain
     * (storage, REST API, repository, user-settings repository, camera repository) follows, ending
     * with the device interactor, and then the two presenters.
     */
    private void initialize() {
      this.livePlayerFactoryProvider = DoubleCheck.provider(LivePlayerFactory_Factory.create());
      this.provideHandlerProvider = DoubleCheck.provider(LivePlayerModule_ProvideHandlerFactory.create(livePlayerModule));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // The device interactor's only consumer here is the live presenter.
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider, userRepositoryProvider, repositoryProvider2, cameraRepositoryProvider));
      // The live presenter takes the device interactor; the archive presenter on the next line
      // does not.
      this.livePlayerPresenterProvider = DoubleCheck.provider(LivePlayerPresenter_Factory.create(livePlayerFactoryProvider, provideHandlerProvider, provideInteractorProvider));
      this.archivePlayerPresenterProvider = DoubleCheck.provider(ArchivePlayerPresenter_Factory.create(livePlayerFactoryProvider, provideHandlerProvider));
    }

    /**
     * Overload for live frames; pushes the cached live presenter.
     */
    @Override
    public void inject(LivePlayerFrame frame) {
      injectLivePlayerFrame(frame);
    }

    /**
     * Overload for archive frames; pushes the cached archive presenter.
     */
    @Override
    public void inject(ArchivePlayerFrame frame) {
      injectArchivePlayerFrame(frame);
    }

    /**
     * Every frame injected from this component receives the same cached presenter object.
     */
    private LivePlayerFrame injectLivePlayerFrame(LivePlayerFrame instance) {
      LivePlayerFrame_MembersInjector.injectPresenter(instance, livePlayerPresenterProvider.get());
      return instance;
    }

    /**
     * Same sharing as for live frames, with the archive presenter.
     */
    private ArchivePlayerFrame injectArchivePlayerFrame(ArchivePlayerFrame instance) {
      ArchivePlayerFrame_MembersInjector.injectPresenter(instance, archivePlayerPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Sub-component for the auth screens of both flows, AuthActivity and AuthRootActivity. Unlike
   * the other sub-components, it takes its auth REST API, getZalviRexApiProvider and auth
   * repository from AuthModule rather than LogoutModule. The auth interactor still comes from
   * DevicesModule.
   */
  private final class IAuthComponentImpl implements IAuthComponent {
    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    /**
     * From AuthModule; not wrapped in DoubleCheck, so each get() calls back into the AuthModule
     * factory.
     */
    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider;

    /**
     * Device interactor; the SmsCodePresenter and the AuthSmsPresenter take it.
     */
    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider2;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    /**
     * Auth interactor shared by AuthService and by the root, SMS, phone, new phone, new SMS and
     * sign-up presenters.
     */
    private Provider<IAuthInteractor> authInteractorProvider;

    private Provider<SmsCodePresenter> smsCodePresenterProvider;

    /**
     * Bug-report API over the root bug-report client, unwrapped.
     */
    private Provider<IBugReportApi> getBugReportApiProvider;

    /**
     * Bug-report repository, unwrapped, over the API above and the root user local storage.
     */
    private Provider<IBugReportRepository> getBugReportRepositoryProvider;

    /**
     * Bug-report interactor, unwrapped; the PhoneAuthPresenter is its only consumer here.
     */
    private Provider<IBugReportInteractor> getBugReportInteractorProvider;

    /**
     * Takes the auth interactor and the bug-report interactor.
     */
    private Provider<PhoneAuthPresenter> phoneAuthPresenterProvider;

    private Provider<AuthRootPresenter> authRootPresenterProvider;

    /**
     * AuthFinishPresenter's factory takes no provider, but it is still cached, so every
     * AuthFinishFragment from this component gets one presenter.
     */
    private Provider<AuthFinishPresenter> authFinishPresenterProvider;

    private Provider<AuthPhonePresenter> authPhonePresenterProvider;

    private Provider<AuthSmsPresenter> authSmsPresenterProvider;

    private Provider<SignUpPresenter> signUpPresenterProvider;

    private final DevicesModule devicesModule;

    private final AuthModule authModule;

    private final UserSettingsModule userSettingsModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Stores the module, creates the three others, then wires providers; bugshaker() and the
     * bug-report factories read bugshakerModule.
     */
    private IAuthComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.bugshakerModule = bugshakerModuleParam;
      this.devicesModule = new DevicesModule();
      this.authModule = new AuthModule();
      this.userSettingsModule = new UserSettingsModule();
      initialize(bugshakerModuleParam);
    }

    /**
     * Not cached; a new Bugshaker per call, as in the other sub-components.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * A new LogManager, FileSystem and BugReportUploader per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper per call; the two auth activity injectors each call it once.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * Not cached: a new AuthService per call over the cached auth interactor; only AuthActivity
     * receives it.
     */
    private AuthService authService() {
      return new AuthService(authInteractorProvider.get());
    }

    /**
     * The auth chain is wired first because authRootPresenterProvider needs the auth interactor
     * right after it. The device and camera chains follow for the device interactor, then the
     * bug-report chain before the phone presenter that takes it.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.authRestApiProvider = DoubleCheck.provider(AuthModule_AuthRestApiFactory.create(authModule, provideRestClientV3Provider));
      // Unwrapped ZalviRex API over the root ZalviRex client.
      this.getZalviRexApiProvider = AuthModule_GetZalviRexApiFactory.create(authModule, provideZalviRexRestClientProvider);
      // The auth repository combines the root user and setting local storages with the auth REST
      // API and the ZalviRex API above.
      this.authRepositoryProvider = DoubleCheck.provider(AuthModule_AuthRepositoryFactory.create(authModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // DevicesModule builds the auth interactor even in this auth sub-component.
      this.authInteractorProvider = DoubleCheck.provider(DevicesModule_AuthInteractorFactory.create(devicesModule, userRepositoryProvider, authRepositoryProvider));
      // Needs only the auth interactor, which is why it can be created before the device chain.
      this.authRootPresenterProvider = DoubleCheck.provider(AuthRootPresenter_Factory.create(authInteractorProvider));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider, userRepositoryProvider, repositoryProvider2, cameraRepositoryProvider));
      // The device interactor was assigned just above; moving this line earlier would capture a
      // null provider.
      this.smsCodePresenterProvider = DoubleCheck.provider(SmsCodePresenter_Factory.create(authInteractorProvider, provideInteractorProvider));
      // The bug-report chain is unwrapped, so only the presenters that hold it are cached.
      this.getBugReportApiProvider = BugshakerModule_GetBugReportApiFactory.create(bugshakerModule, getRestClientProvider);
      this.getBugReportRepositoryProvider = BugshakerModule_GetBugReportRepositoryFactory.create(bugshakerModule, getBugReportApiProvider, userLocalStorageProvider);
      this.getBugReportInteractorProvider = BugshakerModule_GetBugReportInteractorFactory.create(bugshakerModule, getBugReportRepositoryProvider);
      // Uses the unwrapped bug-report interactor from the line above.
      this.phoneAuthPresenterProvider = DoubleCheck.provider(PhoneAuthPresenter_Factory.create(authInteractorProvider, getBugReportInteractorProvider));
      // Takes no provider.
      this.authFinishPresenterProvider = DoubleCheck.provider(AuthFinishPresenter_Factory.create());
      this.authPhonePresenterProvider = DoubleCheck.provider(AuthPhonePresenter_Factory.create(authInteractorProvider));
      // Like the SmsCodePresenter, it needs both the auth interactor and the device interactor.
      this.authSmsPresenterProvider = DoubleCheck.provider(AuthSmsPresenter_Factory.create(authInteractorProvider, provideInteractorProvider));
      this.signUpPresenterProvider = DoubleCheck.provider(SignUpPresenter_Factory.create(authInteractorProvider));
    }

    @Override
    public void inject(AuthActivity activity) {
      injectAuthActivity(activity);
    }

    @Override
    public void inject(AuthRootActivity activity) {
      injectAuthRootActivity(activity);
    }

    @Override
    public void inject(SmsCodeFragment fragment) {
      injectSmsCodeFragment(fragment);
    }

    @Override
    public void inject(PhoneAuthFragment fragment) {
      injectPhoneAuthFragment(fragment);
    }

    @Override
    public void inject(AuthFinishFragment fragment) {
      injectAuthFinishFragment(fragment);
    }

    @Override
    public void inject(AuthPhoneFragment fragment) {
      injectAuthPhoneFragment(fragment);
    }

    @Override
    public void inject(AuthSmsFragment fragment) {
      injectAuthSmsFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    /**
     * AuthActivity gets a bugshaker helper and a new AuthService instead of a presenter.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      AuthActivity_MembersInjector.injectAuthService(instance, authService());
      return instance;
    }

    /**
     * AuthRootActivity gets a bugshaker helper and the cached root presenter.
     */
    private AuthRootActivity injectAuthRootActivity(AuthRootActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      AuthRootActivity_MembersInjector.injectPresenter(instance, authRootPresenterProvider.get());
      return instance;
    }

    /**
     * Fragments get no bugshaker helper, only their cached presenter.
     */
    private SmsCodeFragment injectSmsCodeFragment(SmsCodeFragment instance) {
      SmsCodeFragment_MembersInjector.injectPresenter(instance, smsCodePresenterProvider.get());
      return instance;
    }

    /**
     * Every PhoneAuthFragment from this component shares one PhoneAuthPresenter.
     */
    private PhoneAuthFragment injectPhoneAuthFragment(PhoneAuthFragment instance) {
      PhoneAuthFragment_MembersInjector.injectPresenter(instance, phoneAuthPresenterProvider.get());
      return instance;
    }

    /**
     * The finish presenter is cached like the others even though it has no dependencies.
     */
    private AuthFinishFragment injectAuthFinishFragment(AuthFinishFragment instance) {
      AuthFinishFragment_MembersInjector.injectPresenter(instance, authFinishPresenterProvider.get());
      return instance;
    }

    /**
     * Shares the auth interactor with every other presenter here.
     */
    private AuthPhoneFragment injectAuthPhoneFragment(AuthPhoneFragment instance) {
      AuthPhoneFragment_MembersInjector.injectPresenter(instance, authPhonePresenterProvider.get());
      return instance;
    }

    /**
     * The cached AuthSmsPresenter holds both the auth and device interactors.
     */
    private AuthSmsFragment injectAuthSmsFragment(AuthSmsFragment instance) {
      AuthSmsFragment_MembersInjector.injectPresenter(instance, authSmsPresenterProvider.get());
      return instance;
    }

    /**
     * The sign-up presenter needs only the auth interactor.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectPresenter(instance, signUpPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Device-area sub-component covering the device activity and list, live camera, feedback dialog,
   * camera setup steps, auto-diagnostic screens and two geofence services. Most presenters share
   * one cached device interactor and one device router, so screens injected from the same instance
   * see the same state holders.
   */
  private final class IDevicesComponentImpl implements IDevicesComponent {
    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider;

    /**
     * Device interactor read by every presenter here except the feedback presenter, and by the
     * geofence register service.
     */
    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider2;

    /**
     * Device router shared by the device activity, device list, live camera and setup onboarding
     * presenters.
     */
    private Provider<IDeviceRouter> routerProvider;

    private Provider<DeviceActivityPresenter> deviceActivityPresenterProvider;

    private Provider<IEventLocalStorage> localStorageProvider2;

    private Provider<IEventRestApi> restApiProvider2;

    /**
     * Event repository; the IUserProfileInteractor is its only consumer.
     */
    private Provider<IEventRepository> repositoryProvider3;

    private Provider<IAuthRestApi> authRestApiProvider;

    /**
     * Auth repository shared by the IUserProfileInteractor and the auth interactor.
     */
    private Provider<IAuthRepository> authRepositoryProvider;

    private Provider<FeedbackDialogPresenter> feedbackDialogPresenterProvider;

    /**
     * IUserProfileInteractor used by the feedback, live camera and setup onboarding presenters and
     * by both geofence services.
     */
    private Provider<IUserProfileInteractor> setUserProfileInteractorProvider;

    private Provider<DeviceListPresenter> deviceListPresenterProvider;

    /**
     * IUserSettingsInteractor used by the live camera, setup-complete and multiple-intro
     * diagnostic presenters.
     */
    private Provider<IUserSettingsInteractor> setUserProfileInteractorProvider2;

    /**
     * The live camera presenter is the only consumer of this auth interactor.
     */
    private Provider<IAuthInteractor> authInteractorProvider;

    private Provider<DeviceLiveCameraPresenter> deviceLiveCameraPresenterProvider;

    /**
     * Unwrapped bug-report chain feeding the live camera and setup onboarding presenters.
     */
    private Provider<IBugReportApi> getBugReportApiProvider;

    private Provider<IBugReportRepository> getBugReportRepositoryProvider;

    private Provider<IBugReportInteractor> getBugReportInteractorProvider;

    private Provider<SetupOnboardingPresenter> setupOnboardingPresenterProvider;

    private Provider<SetupCameraStepInstructionPresenter> setupCameraStepInstructionPresenterProvider;

    private Provider<SetupCameraStepSearchPresenter> setupCameraStepSearchPresenterProvider;

    private Provider<SetupCameraStepStreamPresenter> setupCameraStepStreamPresenterProvider;

    private Provider<SetupCameraStepWifiPresenter> setupCameraStepWifiPresenterProvider;

    private Provider<SetupCameraStepCompletePresenter> setupCameraStepCompletePresenterProvider;

    private Provider<AutoDiagnosticSingleIntroPresenter> autoDiagnosticSingleIntroPresenterProvider;

    private Provider<AutodiagnosticConfigurationPresenter> autodiagnosticConfigurationPresenterProvider;

    private Provider<AutoDiagnosticMultipleIntroPresenter> autoDiagnosticMultipleIntroPresenterProvider;

    private Provider<SetupCameraChosemodelPresenter> setupCameraChosemodelPresenterProvider;

    private final DevicesModule devicesModule;

    private final EventModule eventModule;

    private final UserSettingsModule userSettingsModule;

    private final UserProfileModule userProfileModule;

    private final LogoutModule logoutModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Assigns the module fields before initialize reads them.
     */
    private IDevicesComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.bugshakerModule = bugshakerModuleParam;
      this.devicesModule = new DevicesModule();
      this.userSettingsModule = new UserSettingsModule();
      this.userProfileModule = new UserProfileModule();
      this.eventModule = new EventModule();
      this.logoutModule = new LogoutModule();
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call; each activity injection makes its own.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper; called once by each activity injector in this class.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The device chain is wired first since almost everything needs the device interactor, then
     * the router and the activity presenter. The event and auth chains follow for the
     * IUserProfileInteractor, then the user-settings and auth interactors and the bug-report
     * chain, all before the presenters that take them.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // Needs the device, user-settings and camera repositories wired just above plus the root
      // user repository.
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider, userRepositoryProvider, repositoryProvider2, cameraRepositoryProvider));
      // The router takes the root package name.
      this.routerProvider = DoubleCheck.provider(DevicesModule_RouterFactory.create(devicesModule, providePackageNameProvider));
      // Needs the device interactor and the router, the two lines above.
      this.deviceActivityPresenterProvider = DoubleCheck.provider(DeviceActivityPresenter_Factory.create(provideInteractorProvider, routerProvider));
      this.localStorageProvider2 = DoubleCheck.provider(EventModule_LocalStorageFactory.create(eventModule));
      this.restApiProvider2 = DoubleCheck.provider(EventModule_RestApiFactory.create(eventModule, provideRestClientProvider));
      this.repositoryProvider3 = DoubleCheck.provider(EventModule_RepositoryFactory.create(eventModule, localStorageProvider2, userLocalStorageProvider, restApiProvider2));
      this.authRestApiProvider = DoubleCheck.provider(LogoutModule_AuthRestApiFactory.create(logoutModule, provideRestClientV3Provider));
      this.getZalviRexApiProvider = LogoutModule_GetZalviRexApiFactory.create(logoutModule, provideZalviRexRestClientProvider);
      // The auth repository takes the root user and setting local storages, this component's auth
      // REST API and the unwrapped ZalviRex API.
      this.authRepositoryProvider = DoubleCheck.provider(LogoutModule_AuthRepositoryFactory.create(logoutModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // Needs the event and auth repositories assigned above.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserProfileModule_SetUserProfileInteractorFactory.create(userProfileModule, userRepositoryProvider, repositoryProvider3, authRepositoryProvider));
      this.feedbackDialogPresenterProvider = DoubleCheck.provider(FeedbackDialogPresenter_Factory.create(setUserProfileInteractorProvider));
      // Shares the interactor and router with the device activity presenter.
      this.deviceListPresenterProvider = DoubleCheck.provider(DeviceListPresenter_Factory.create(provideInteractorProvider, routerProvider));
      // Combines this component's user-settings and device repositories with the root setting and
      // user repositories.
      this.setUserProfileInteractorProvider2 = DoubleCheck.provider(UserSettingsModule_SetUserProfileInteractorFactory.create(userSettingsModule, repositoryProvider2, settingRepositoryProvider, repositoryProvider, userRepositoryProvider));
      // Reuses the auth repository that the IUserProfileInteractor also holds.
      this.authInteractorProvider = DoubleCheck.provider(DevicesModule_AuthInteractorFactory.create(devicesModule, userRepositoryProvider, authRepositoryProvider));
      this.getBugReportApiProvider = BugshakerModule_GetBugReportApiFactory.create(bugshakerModule, getRestClientProvider);
      this.getBugReportRepositoryProvider = BugshakerModule_GetBugReportRepositoryFactory.create(bugshakerModule, getBugReportApiProvider, userLocalStorageProvider);
      this.getBugReportInteractorProvider = BugshakerModule_GetBugReportInteractorFactory.create(bugshakerModule, getBugReportRepositoryProvider);
      // Widest presenter here, with six dependencies; every one of them is assigned in the lines
      // above, which is why it comes this late.
      this.deviceLiveCameraPresenterProvider = DoubleCheck.provider(DeviceLiveCameraPresenter_Factory.create(provideInteractorProvider, setUserProfileInteractorProvider2, authInteractorProvider, setUserProfileInteractorProvider, routerProvider, getBugReportInteractorProvider));
      // Takes the router, the device interactor, the bug-report interactor and the
      // IUserProfileInteractor.
      this.setupOnboardingPresenterProvider = DoubleCheck.provider(SetupOnboardingPresenter_Factory.create(routerProvider, provideInteractorProvider, getBugReportInteractorProvider, setUserProfileInteractorProvider));
      // The setup-step presenters below each take the shared device interactor, so the steps of
      // one setup run work on the same interactor object.
      this.setupCameraStepInstructionPresenterProvider = DoubleCheck.provider(SetupCameraStepInstructionPresenter_Factory.create(provideInteractorProvider));
      this.setupCameraStepSearchPresenterProvider = DoubleCheck.provider(SetupCameraStepSearchPresenter_Factory.create(provideInteractorProvider));
      this.setupCameraStepStreamPresenterProvider = DoubleCheck.provider(SetupCameraStepStreamPresenter_Factory.create(provideInteractorProvider));
      this.setupCameraStepWifiPresenterProvider = DoubleCheck.provider(SetupCameraStepWifiPresenter_Factory.create(provideInteractorProvider));
      // The complete step also takes the IUserSettingsInteractor.
      this.setupCameraStepCompletePresenterProvider = DoubleCheck.provider(SetupCameraStepCompletePresenter_Factory.create(provideInteractorProvider, setUserProfileInteractorProvider2));
      this.autoDiagnosticSingleIntroPresenterProvider = DoubleCheck.provider(AutoDiagnosticSingleIntroPresenter_Factory.create(provideInteractorProvider));
      this.autodiagnosticConfigurationPresenterProvider = DoubleCheck.provider(AutodiagnosticConfigurationPresenter_Factory.create(provideInteractorProvider));
      // The multiple-intro diagnostic presenter takes the IUserSettingsInteractor as well.
      this.autoDiagnosticMultipleIntroPresenterProvider = DoubleCheck.provider(AutoDiagnosticMultipleIntroPresenter_Factory.create(provideInteractorProvider, setUserProfileInteractorProvider2));
      this.setupCameraChosemodelPresenterProvider = DoubleCheck.provider(SetupCameraChosemodelPresenter_Factory.create(provideInteractorProvider));
    }

    @Override
    public void inject(DeviceActivity activity) {
      injectDeviceActivity(activity);
    }

    @Override
    public void inject(FeedbackDialohActivity activity) {
      injectFeedbackDialohActivity(activity);
    }

    @Override
    public void inject(DeviceListFragment fragment) {
      injectDeviceListFragment(fragment);
    }

    @Override
    public void inject(DeviceLiveCameraFragment fragment) {
      injectDeviceLiveCameraFragment(fragment);
    }

    @Override
    public void inject(SetupOnboardingActivity activity) {
      injectSetupOnboardingActivity(activity);
    }

    @Override
    public void inject(SetupCameraStepInstructionFragment fragment) {
      injectSetupCameraStepInstructionFragment(fragment);
    }

    @Override
    public void inject(SetupCameraStepSearchFragment fragment) {
      injectSetupCameraStepSearchFragment(fragment);
    }

    @Override
    public void inject(SetupCameraStepStreamFragment fragment) {
      injectSetupCameraStepStreamFragment(fragment);
    }

    @Override
    public void inject(SetupCameraStepWifiFragment fragment) {
      injectSetupCameraStepWifiFragment(fragment);
    }

    @Override
    public void inject(SetupCameraStepCompleteFragment fragment) {
      injectSetupCameraStepCompleteFragment(fragment);
    }

    @Override
    public void inject(AutoDiagnosticSingleIntroFragment fragment) {
      injectAutoDiagnosticSingleIntroFragment(fragment);
    }

    @Override
    public void inject(AutoDiagnosticConfigurationFragment fragment) {
      injectAutoDiagnosticConfigurationFragment(fragment);
    }

    @Override
    public void inject(AutoDiagnosticMultipleIntroFragment fragment) {
      injectAutoDiagnosticMultipleIntroFragment(fragment);
    }

    @Override
    public void inject(SetupCameraChoseModelFragment fragment) {
      injectSetupCameraChoseModelFragment(fragment);
    }

    /**
     * Geofence transition service; gets no presenter, only an interactor and a repository.
     */
    @Override
    public void inject(GeofenceTransitionsJobIntentService service) {
      injectGeofenceTransitionsJobIntentService(service);
    }

    /**
     * Geofence register service; gets the device interactor and the IUserProfileInteractor.
     */
    @Override
    public void inject(GeofenceRegisterJobIntentService service) {
      injectGeofenceRegisterJobIntentService(service);
    }

    /**
     * Activity injectors set a fresh bugshaker helper first, then the cached presenter.
     */
    private DeviceActivity injectDeviceActivity(DeviceActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      DeviceActivity_MembersInjector.injectPresenter(instance, deviceActivityPresenterProvider.get());
      return instance;
    }

    /**
     * The feedback activity gets the cached feedback presenter, which holds only the
     * IUserProfileInteractor.
     */
    private FeedbackDialohActivity injectFeedbackDialohActivity(FeedbackDialohActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      FeedbackDialohActivity_MembersInjector.injectPresenter(instance, feedbackDialogPresenterProvider.get());
      return instance;
    }

    /**
     * Fragment injectors here set no bugshaker helper.
     */
    private DeviceListFragment injectDeviceListFragment(DeviceListFragment instance) {
      DeviceListFragment_MembersInjector.injectPresenter(instance, deviceListPresenterProvider.get());
      return instance;
    }

    /**
     * Every live camera fragment from this component shares one DeviceLiveCameraPresenter.
     */
    private DeviceLiveCameraFragment injectDeviceLiveCameraFragment(DeviceLiveCameraFragment instance) {
      DeviceLiveCameraFragment_MembersInjector.injectPresenter(instance, deviceLiveCameraPresenterProvider.get());
      return instance;
    }

    /**
     * The setup activity gets a helper and the cached SetupOnboardingPresenter.
     */
    private SetupOnboardingActivity injectSetupOnboardingActivity(SetupOnboardingActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      SetupOnboardingActivity_MembersInjector.injectPresenter(instance, setupOnboardingPresenterProvider.get());
      return instance;
    }

    private SetupCameraStepInstructionFragment injectSetupCameraStepInstructionFragment(SetupCameraStepInstructionFragment instance) {
      SetupCameraStepInstructionFragment_MembersInjector.injectPresenter(instance, setupCameraStepInstructionPresenterProvider.get());
      return instance;
    }

    private SetupCameraStepSearchFragment injectSetupCameraStepSearchFragment(SetupCameraStepSearchFragment instance) {
      SetupCameraStepSearchFragment_MembersInjector.injectPresenter(instance, setupCameraStepSearchPresenterProvider.get());
      return instance;
    }

    private SetupCameraStepStreamFragment injectSetupCameraStepStreamFragment(SetupCameraStepStreamFragment instance) {
      SetupCameraStepStreamFragment_MembersInjector.injectPresenter(instance, setupCameraStepStreamPresenterProvider.get());
      return instance;
    }

    private SetupCameraStepWifiFragment injectSetupCameraStepWifiFragment(SetupCameraStepWifiFragment instance) {
      SetupCameraStepWifiFragment_MembersInjector.injectPresenter(instance, setupCameraStepWifiPresenterProvider.get());
      return instance;
    }

    private SetupCameraStepCompleteFragment injectSetupCameraStepCompleteFragment(SetupCameraStepCompleteFragment instance) {
      SetupCameraStepCompleteFragment_MembersInjector.injectPresenter(instance, setupCameraStepCompletePresenterProvider.get());
      return instance;
    }

    private AutoDiagnosticSingleIntroFragment injectAutoDiagnosticSingleIntroFragment(AutoDiagnosticSingleIntroFragment instance) {
      AutoDiagnosticSingleIntroFragment_MembersInjector.injectPresenter(instance, autoDiagnosticSingleIntroPresenterProvider.get());
      return instance;
    }

    private AutoDiagnosticConfigurationFragment injectAutoDiagnosticConfigurationFragment(AutoDiagnosticConfigurationFragment instance) {
      AutoDiagnosticConfigurationFragment_MembersInjector.injectPresenter(instance, autodiagnosticConfigurationPresenterProvider.get());
      return instance;
    }

    private AutoDiagnosticMultipleIntroFragment injectAutoDiagnosticMultipleIntroFragment(AutoDiagnosticMultipleIntroFragment instance) {
      AutoDiagnosticMultipleIntroFragment_MembersInjector.injectPresenter(instance, autoDiagnosticMultipleIntroPresenterProvider.get());
      return instance;
    }

    private SetupCameraChoseModelFragment injectSetupCameraChoseModelFragment(SetupCameraChoseModelFragment instance) {
      SetupCameraChoseModelFragment_MembersInjector.injectPresenter(instance, setupCameraChosemodelPresenterProvider.get());
      return instance;
    }

    /**
     * Receives the cached IUserProfileInteractor and the device repository itself, not the device
     * interactor.
     */
    private GeofenceTransitionsJobIntentService injectGeofenceTransitionsJobIntentService(GeofenceTransitionsJobIntentService instance) {
      GeofenceTransitionsJobIntentService_MembersInjector.injectProfileInteractor(instance, setUserProfileInteractorProvider.get());
      GeofenceTransitionsJobIntentService_MembersInjector.injectDeviceRepository(instance, repositoryProvider.get());
      return instance;
    }

    /**
     * Receives the cached device interactor and the IUserProfileInteractor.
     */
    private GeofenceRegisterJobIntentService injectGeofenceRegisterJobIntentService(GeofenceRegisterJobIntentService instance) {
      GeofenceRegisterJobIntentService_MembersInjector.injectDeviceInteractor(instance, provideInteractorProvider.get());
      GeofenceRegisterJobIntentService_MembersInjector.injectProfileInteractor(instance, setUserProfileInteractorProvider.get());
      return instance;
    }
  }

  /**
   * Home-screen widget and location-worker sub-component. Its event, auth, device and camera
   * chains come from AppWidgetModule, event local storage and the notification manager come from
   * PushModule, and user-settings storage comes from UserSettingsModule. Its injections set no
   * bugshaker helper.
   */
  private final class IAppWidgetComponentImpl implements IAppWidgetComponent {
    private Provider<IEventLocalStorage> eventLocalStorageProvider;

    private Provider<IEventRestApi> eventRestApiProvider;

    private Provider<IEventRepository> eventRepositoryProvider;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    private Provider<IUserProfileInteractor> setUserProfileInteractorProvider;

    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> deviceLocalStorageProvider;

    private Provider<IDeviceRestApi> deviceRestApiProvider;

    private Provider<IDeviceRepository> deviceRepositoryProvider;

    private Provider<IDeviceInteractor> provideDeviceInteractorProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider;

    /**
     * Module instances created in the constructor and read throughout initialize.
     */
    private final AppWidgetModule appWidgetModule;

    private final PushModule pushModule;

    private final UserSettingsModule userSettingsModule;

    private final BugshakerModule bugshakerModule;

    /**
     * bugshakerModule is assigned before initialize; the widget injectors read it later for the
     * vibrator.
     */
    private IAppWidgetComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.appWidgetModule = new AppWidgetModule();
      this.pushModule = new PushModule();
      this.userSettingsModule = new UserSettingsModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * The event and auth chains are wired first for the profile interactor, then the device,
     * user-settings and camera chains for the device interactor, and the notification manager
     * last.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      // Event local storage from PushModule, not EventModule or AppWidgetModule.
      this.eventLocalStorageProvider = DoubleCheck.provider(PushModule_EventLocalStorageFactory.create(pushModule));
      this.eventRestApiProvider = DoubleCheck.provider(AppWidgetModule_EventRestApiFactory.create(appWidgetModule, provideRestClientProvider));
      // The event repository combines the PushModule storage, the root user storage and the
      // AppWidgetModule event REST API.
      this.eventRepositoryProvider = DoubleCheck.provider(AppWidgetModule_EventRepositoryFactory.create(appWidgetModule, eventLocalStorageProvider, userLocalStorageProvider, eventRestApiProvider));
      this.authRestApiProvider = DoubleCheck.provider(AppWidgetModule_AuthRestApiFactory.create(appWidgetModule, provideRestClientV3Provider));
      // Unwrapped ZalviRex API from AppWidgetModule.
      this.getZalviRexApiProvider = AppWidgetModule_GetZalviRexApiFactory.create(appWidgetModule, provideZalviRexRestClientProvider);
      this.authRepositoryProvider = DoubleCheck.provider(AppWidgetModule_AuthRepositoryFactory.create(appWidgetModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // The profile interactor needs the root user repository and the event and auth repositories
      // from the lines above.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(AppWidgetModule_SetUserProfileInteractorFactory.create(appWidgetModule, userRepositoryProvider, eventRepositoryProvider, authRepositoryProvider));
      this.deviceLocalStorageProvider = DoubleCheck.provider(AppWidgetModule_DeviceLocalStorageFactory.create(appWidgetModule));
      this.deviceRestApiProvider = DoubleCheck.provider(AppWidgetModule_DeviceRestApiFactory.create(appWidgetModule, provideRestClientProvider));
      this.deviceRepositoryProvider = DoubleCheck.provider(AppWidgetModule_DeviceRepositoryFactory.create(appWidgetModule, deviceLocalStorageProvider, userLocalStorageProvider, deviceRestApiProvider));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.getCameraRestApiProvider = AppWidgetModule_GetCameraRestApiFactory.create(appWidgetModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(AppWidgetModule_MapperCameraInfoFactory.create(appWidgetModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(AppWidgetModule_ProvideCameraLocalStorageFactory.create(appWidgetModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(AppWidgetModule_CameraRepositoryFactory.create(appWidgetModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // Needs the device, user-settings and camera repositories, all assigned above.
      this.provideDeviceInteractorProvider = DoubleCheck.provider(AppWidgetModule_ProvideDeviceInteractorFactory.create(appWidgetModule, deviceRepositoryProvider, userRepositoryProvider, repositoryProvider, cameraRepositoryProvider));
      // The notification manager is built from the root Context through the PushModule factory.
      this.notificationManagerProvider = DoubleCheck.provider(PushModule_NotificationManagerFactory.create(pushModule, contextProvider));
    }

    /**
     * White widget overload; same wiring as the dark one.
     */
    @Override
    public void inject(LocationWhiteAppWidget widget) {
      injectLocationWhiteAppWidget(widget);
    }

    /**
     * Dark widget overload.
     */
    @Override
    public void inject(LocationDarkAppWidget widget) {
      injectLocationDarkAppWidget(widget);
    }

    /**
     * The worker gets only the device interactor.
     */
    @Override
    public void inject(TrackLocationWorker worker) {
      injectTrackLocationWorker(worker);
    }

    /**
     * The profile and device interactors and the notification manager are cached. The vibrator is
     * not: provideVibrator is called directly on each injection.
     */
    private LocationWhiteAppWidget injectLocationWhiteAppWidget(LocationWhiteAppWidget instance) {
      LocationWhiteAppWidget_MembersInjector.injectProfileInteractor(instance, setUserProfileInteractorProvider.get());
      LocationWhiteAppWidget_MembersInjector.injectDeviceInteractor(instance, provideDeviceInteractorProvider.get());
      LocationWhiteAppWidget_MembersInjector.injectVibrator(instance, BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
      LocationWhiteAppWidget_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      return instance;
    }

    /**
     * Same four injections as the white widget, from the same cached interactors.
     */
    private LocationDarkAppWidget injectLocationDarkAppWidget(LocationDarkAppWidget instance) {
      LocationDarkAppWidget_MembersInjector.injectProfileInteractor(instance, setUserProfileInteractorProvider.get());
      LocationDarkAppWidget_MembersInjector.injectDeviceInteractor(instance, provideDeviceInteractorProvider.get());
      LocationDarkAppWidget_MembersInjector.injectVibrator(instance, BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
      LocationDarkAppWidget_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      return instance;
    }

    /**
     * The worker receives the same cached device interactor that the widgets get.
     */
    private TrackLocationWorker injectTrackLocationWorker(TrackLocationWorker instance) {
      TrackLocationWorker_MembersInjector.injectDeviceInteractor(instance, provideDeviceInteractorProvider.get());
      return instance;
    }

    /**
     * Declared after the methods but assigned in initialize like the other providers; Java lets
     * methods use a field declared later in the class body.
     */
    private Provider<NotificationManager> notificationManagerProvider;
  }

  /**
   * Invite sub-component: a device interactor chain plus an invite router, feeding one cached
   * InviteUserPresenter.
   */
  private final class IInviteComponentImpl implements IInviteComponent {
    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider;

    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider2;

    private Provider<IInviteUserRouter> provideRouterProvider;

    private Provider<InviteUserPresenter> inviteUserPresenterProvider;

    private final DevicesModule devicesModule;

    private final UserSettingsModule userSettingsModule;

    private final InviteModule inviteModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Module fields are set before initialize reads them.
     */
    private IInviteComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.bugshakerModule = bugshakerModuleParam;
      this.devicesModule = new DevicesModule();
      this.userSettingsModule = new UserSettingsModule();
      this.inviteModule = new InviteModule();
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each InviteUserActivity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The device chain goes first, then the router and the presenter that needs both.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // Needs the device, user-settings and camera repositories and the root user repository.
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider, userRepositoryProvider, repositoryProvider2, cameraRepositoryProvider));
      // The invite router factory takes the module alone, unlike the other routers, which take the
      // package name.
      this.provideRouterProvider = DoubleCheck.provider(InviteModule_ProvideRouterFactory.create(inviteModule));
      // The presenter takes the device interactor and the invite router.
      this.inviteUserPresenterProvider = DoubleCheck.provider(InviteUserPresenter_Factory.create(provideInteractorProvider, provideRouterProvider));
    }

    @Override
    public void inject(InviteUserActivity activity) {
      injectInviteUserActivity(activity);
    }

    /**
     * Helper first, then the cached presenter.
     */
    private InviteUserActivity injectInviteUserActivity(InviteUserActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      InviteUserActivity_MembersInjector.injectPresenter(instance, inviteUserPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Event sub-component for event playback and the device event list. Both presenters share one
   * play-event interactor and also receive the root user local storage directly. Its injections
   * set no bugshaker helper.
   */
  private final class IEventComponentImpl implements IEventComponent {
    private Provider<IEventLocalStorage> localStorageProvider;

    private Provider<IEventRestApi> restApiProvider;

    private Provider<IEventRepository> repositoryProvider;

    /**
     * Play-event interactor shared by both presenters.
     */
    private Provider<IEventInteractor> playEventInteractorProvider;

    private Provider<EventPlayFragmentPresenter> eventPlayFragmentPresenterProvider;

    private Provider<IDeviceRouter> routerProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider2;

    private Provider<IUserSettingsRestApi> restApiProvider2;

    private Provider<IUserSettingsRepository> repositoryProvider2;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider3;

    private Provider<IUserSettingsInteractor> setUserProfileInteractorProvider;

    private Provider<DeviceEventListPresenter> deviceEventListPresenterProvider;

    private final EventModule eventModule;

    private final DevicesModule devicesModule;

    private final UserSettingsModule userSettingsModule;

    /**
     * Creates the event, devices and user-settings modules before initialize reads them.
     */
    private IEventComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.eventModule = new EventModule();
      this.devicesModule = new DevicesModule();
      this.userSettingsModule = new UserSettingsModule();
      initialize(bugshakerModuleParam);
    }

    /**
     * The event chain comes first for the play presenter, then the router and the user-settings
     * and device repositories needed by the IUserSettingsInteractor, which the list presenter
     * takes last.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.localStorageProvider = DoubleCheck.provider(EventModule_LocalStorageFactory.create(eventModule));
      this.restApiProvider = DoubleCheck.provider(EventModule_RestApiFactory.create(eventModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(EventModule_RepositoryFactory.create(eventModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      // Built from this component's event repository and the root user repository.
      this.playEventInteractorProvider = DoubleCheck.provider(EventModule_PlayEventInteractorFactory.create(eventModule, repositoryProvider, userRepositoryProvider));
      // Also receives the root user local storage directly, not only through the repository.
      this.eventPlayFragmentPresenterProvider = DoubleCheck.provider(EventPlayFragmentPresenter_Factory.create(playEventInteractorProvider, userLocalStorageProvider));
      // Device router, which only the event list presenter reads.
      this.routerProvider = DoubleCheck.provider(DevicesModule_RouterFactory.create(devicesModule, providePackageNameProvider));
      this.localStorageProvider2 = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider2 = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider2, userLocalStorageProvider, restApiProvider2));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider3 = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      // Combines the user-settings and device repositories with the root setting and user
      // repositories.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserSettingsModule_SetUserProfileInteractorFactory.create(userSettingsModule, repositoryProvider2, settingRepositoryProvider, repositoryProvider3, userRepositoryProvider));
      // Needs the router, the play interactor, the root user storage and the
      // IUserSettingsInteractor; all of them are assigned above.
      this.deviceEventListPresenterProvider = DoubleCheck.provider(DeviceEventListPresenter_Factory.create(routerProvider, playEventInteractorProvider, userLocalStorageProvider, setUserProfileInteractorProvider));
    }

    @Override
    public void inject(EventPlayFragment fragment) {
      injectEventPlayFragment(fragment);
    }

    @Override
    public void inject(DeviceEventListFragment fragment) {
      injectDeviceEventListFragment(fragment);
    }

    /**
     * Each EventPlayFragment from this component gets the same cached presenter.
     */
    private EventPlayFragment injectEventPlayFragment(EventPlayFragment instance) {
      EventPlayFragment_MembersInjector.injectPresenter(instance, eventPlayFragmentPresenterProvider.get());
      return instance;
    }

    /**
     * Each DeviceEventListFragment gets the same cached list presenter.
     */
    private DeviceEventListFragment injectDeviceEventListFragment(DeviceEventListFragment instance) {
      DeviceEventListFragment_MembersInjector.injectPresenter(instance, deviceEventListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Push-messaging sub-component for the token watcher and the message service. It builds a
   * notification creator over the root Context, Gson, user storage and settings plus its own event
   * storage, user-settings interactor and intent creator.
   */
  private final class IPushComponentImpl implements IPushComponent {
    /**
     * Push-token interactor over the root user repository.
     */
    private Provider<IRegisterPushTokenInteractor> pushTokenInteractorProvider;

    /**
     * Handler from PushModule; only FCMIdWatcher receives it.
     */
    private Provider<Handler> handlerProvider;

    /**
     * Notification manager built from the root Context.
     */
    private Provider<NotificationManager> notificationManagerProvider;

    /**
     * Event local storage from PushModule, passed to the notification creator.
     */
    private Provider<IEventLocalStorage> eventLocalStorageProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider2;

    private Provider<IUserSettingsInteractor> setUserProfileInteractorProvider;

    /**
     * Intent creator built from the root package name.
     */
    private Provider<IIntentCreator> iIntentCreatorProvider;

    /**
     * Notification creator; FCMService receives it.
     */
    private Provider<INotificationCreator> notificationCreatorProvider;

    private final PushModule pushModule;

    private final UserSettingsModule userSettingsModule;

    private final DevicesModule devicesModule;

    /**
     * Creates the modules before initialize reads them.
     */
    private IPushComponentImpl() {
      this.pushModule = new PushModule();
      this.userSettingsModule = new UserSettingsModule();
      this.devicesModule = new DevicesModule();
      initialize();
    }

    /**
     * The token interactor, handler, notification manager and event storage come first, then the
     * user-settings and device chains for the IUserSettingsInteractor, then the intent creator,
     * all before the notification creator that takes them.
     */
    private void initialize() {
      this.pushTokenInteractorProvider = DoubleCheck.provider(PushModule_PushTokenInteractorFactory.create(pushModule, userRepositoryProvider));
      this.handlerProvider = DoubleCheck.provider(PushModule_HandlerFactory.create(pushModule));
      this.notificationManagerProvider = DoubleCheck.provider(PushModule_NotificationManagerFactory.create(pushModule, contextProvider));
      this.eventLocalStorageProvider = DoubleCheck.provider(PushModule_EventLocalStorageFactory.create(pushModule));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      // Combines the user-settings and device repositories with the root setting and user
      // repositories.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserSettingsModule_SetUserProfileInteractorFactory.create(userSettingsModule, repositoryProvider, settingRepositoryProvider, repositoryProvider2, userRepositoryProvider));
      this.iIntentCreatorProvider = DoubleCheck.provider(PushModule_IIntentCreatorFactory.create(pushModule, providePackageNameProvider));
      // Takes eight providers: the root Context, Gson, user storage and setting repository, plus
      // this component's event storage, user-settings interactor and intent creator, all assigned
      // above.
      this.notificationCreatorProvider = DoubleCheck.provider(PushModule_NotificationCreatorFactory.create(pushModule, contextProvider, provideGsonProvider, userLocalStorageProvider, eventLocalStorageProvider, setUserProfileInteractorProvider, settingRepositoryProvider, iIntentCreatorProvider));
    }

    @Override
    public void inject(FCMIdWatcher watcher) {
      injectFCMIdWatcher(watcher);
    }

    @Override
    public void inject(FCMService service) {
      injectFCMService(service);
    }

    /**
     * FCMIdWatcher gets the cached token interactor and handler.
     */
    private FCMIdWatcher injectFCMIdWatcher(FCMIdWatcher instance) {
      FCMIdWatcher_MembersInjector.injectIRegisterPushTokenInteractor(instance, pushTokenInteractorProvider.get());
      FCMIdWatcher_MembersInjector.injectHandler(instance, handlerProvider.get());
      return instance;
    }

    /**
     * FCMService gets the cached notification manager and notification creator.
     */
    private FCMService injectFCMService(FCMService instance) {
      FCMService_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
      FCMService_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
      return instance;
    }
  }

  /**
   * Address search sub-component. It builds a user-settings interactor and a set-home interactor
   * for SearchAddressPresenter, and a Google API client from the LocationModule passed in.
   */
  private final class ILocationComponentImpl implements ILocationComponent {
    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider2;

    private Provider<IUserSettingsInteractor> setUserProfileInteractorProvider;

    private Provider<ISetHomeInteractor> setHomeInteractorProvider;

    private Provider<SearchAddressPresenter> searchAddressPresenterProvider;

    /**
     * Google API client built from the root Context by the caller's LocationModule.
     */
    private Provider<GoogleApiClient> provideGoogleApiClientProvider;

    private final UserSettingsModule userSettingsModule;

    private final DevicesModule devicesModule;

    private final SetHomeModule setHomeModule;

    private final BugshakerModule bugshakerModule;

    /**
     * locationModule is passed straight to initialize and not kept as a field; bugshakerModule is
     * kept for the helper.
     */
    private ILocationComponentImpl(LocationModule locationModule, BugshakerModule bugshakerModuleParam) {
      this.userSettingsModule = new UserSettingsModule();
      this.devicesModule = new DevicesModule();
      this.setHomeModule = new SetHomeModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(locationModule, bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each SearchAddressActivity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The user-settings and device chains come first for the IUserSettingsInteractor, then the
     * set-home interactor, the presenter that takes both, and the Google API client.
     */
    private void initialize(final LocationModule locationModule,
        final BugshakerModule bugshakerModuleParam) {
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      // Combines the user-settings and device repositories with the root setting and user
      // repositories.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserSettingsModule_SetUserProfileInteractorFactory.create(userSettingsModule, repositoryProvider, settingRepositoryProvider, repositoryProvider2, userRepositoryProvider));
      // The set-home interactor needs only the root user and setting repositories.
      this.setHomeInteractorProvider = DoubleCheck.provider(SetHomeModule_SetHomeInteractorFactory.create(setHomeModule, userRepositoryProvider, settingRepositoryProvider));
      // Takes the IUserSettingsInteractor and the set-home interactor.
      this.searchAddressPresenterProvider = DoubleCheck.provider(SearchAddressPresenter_Factory.create(setUserProfileInteractorProvider, setHomeInteractorProvider));
      // Reads the locationModule parameter directly, since it is not stored on the instance.
      this.provideGoogleApiClientProvider = DoubleCheck.provider(LocationModule_ProvideGoogleApiClientFactory.create(locationModule, contextProvider));
    }

    @Override
    public void inject(SearchAddressActivity activity) {
      injectSearchAddressActivity(activity);
    }

    /**
     * Sets the helper, then the cached presenter, then the cached Google API client.
     */
    private SearchAddressActivity injectSearchAddressActivity(SearchAddressActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      SearchAddressActivity_MembersInjector.injectPresenter(instance, searchAddressPresenterProvider.get());
      SearchAddressActivity_MembersInjector.injectGoogleApiClient(instance, provideGoogleApiClientProvider.get());
      return instance;
    }
  }

  /**
   * Set-home sub-component with one interactor over the root user and setting repositories and one
   * presenter for AddressChooseActivity.
   */
  private final class ISetHomeComponentImpl implements ISetHomeComponent {
    private Provider<ISetHomeInteractor> setHomeInteractorProvider;

    private Provider<AddressChoosePresenter> addressChoosePresenterProvider;

    private final SetHomeModule setHomeModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Stores the module and creates SetHomeModule before initialize reads it.
     */
    private ISetHomeComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.setHomeModule = new SetHomeModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each AddressChooseActivity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * Two providers in dependency order: the interactor, then the presenter.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      // Same factory as the location sub-component uses, but a separate cached instance, since
      // each sub-component has its own SetHomeModule and DoubleCheck.
      this.setHomeInteractorProvider = DoubleCheck.provider(SetHomeModule_SetHomeInteractorFactory.create(setHomeModule, userRepositoryProvider, settingRepositoryProvider));
      this.addressChoosePresenterProvider = DoubleCheck.provider(AddressChoosePresenter_Factory.create(setHomeInteractorProvider));
    }

    @Override
    public void inject(AddressChooseActivity activity) {
      injectAddressChooseActivity(activity);
    }

    /**
     * Helper first, then the cached AddressChoosePresenter.
     */
    private AddressChooseActivity injectAddressChooseActivity(AddressChooseActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      AddressChooseActivity_MembersInjector.injectPresenter(instance, addressChoosePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Profile sub-component for the friend profile activity and the self and OTT profile fragments.
   * The friend and self screens share one ProfilePresenter, and both fragments share one crop
   * result receiver.
   */
  private final class IUserProfileComponentImpl implements IUserProfileComponent {
    private Provider<IEventLocalStorage> localStorageProvider;

    private Provider<IEventRestApi> restApiProvider;

    private Provider<IEventRepository> repositoryProvider;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    private Provider<IUserProfileInteractor> setUserProfileInteractorProvider;

    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider2;

    /**
     * Declared before localStorageProvider2 and restApiProvider2 but assigned after them; only the
     * assignment order in initialize matters.
     */
    private Provider<IUserSettingsRepository> repositoryProvider3;

    private Provider<IUserSettingsLocalStorage> localStorageProvider2;

    private Provider<IUserSettingsRestApi> restApiProvider2;

    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IUserProfileRouter> setUserProfileRouterProvider;

    private Provider<ProfilePresenter> profilePresenterProvider;

    /**
     * Crop result receiver shared by the self profile and OTT profile fragments.
     */
    private Provider<CropIwaResultReceiver> setCropIwaResultReceiverProvider;

    private Provider<UserProfileOttPresenter> userProfileOttPresenterProvider;

    private final UserProfileModule userProfileModule;

    private final EventModule eventModule;

    private final LogoutModule logoutModule;

    private final DevicesModule devicesModule;

    private final UserSettingsModule userSettingsModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Creates the modules and stores the bugshaker module before initialize reads them.
     */
    private IUserProfileComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.userProfileModule = new UserProfileModule();
      this.eventModule = new EventModule();
      this.logoutModule = new LogoutModule();
      this.devicesModule = new DevicesModule();
      this.userSettingsModule = new UserSettingsModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each FriendProfileActivity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The event and auth chains come first for the IUserProfileInteractor, then the device,
     * user-settings and camera chains for the device interactor, then the router, the two
     * presenters and the crop receiver.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.localStorageProvider = DoubleCheck.provider(EventModule_LocalStorageFactory.create(eventModule));
      this.restApiProvider = DoubleCheck.provider(EventModule_RestApiFactory.create(eventModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(EventModule_RepositoryFactory.create(eventModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.authRestApiProvider = DoubleCheck.provider(LogoutModule_AuthRestApiFactory.create(logoutModule, provideRestClientV3Provider));
      this.getZalviRexApiProvider = LogoutModule_GetZalviRexApiFactory.create(logoutModule, provideZalviRexRestClientProvider);
      this.authRepositoryProvider = DoubleCheck.provider(LogoutModule_AuthRepositoryFactory.create(logoutModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // Needs the root user repository and the event and auth repositories assigned above.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserProfileModule_SetUserProfileInteractorFactory.create(userProfileModule, userRepositoryProvider, repositoryProvider, authRepositoryProvider));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      this.localStorageProvider2 = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider2 = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider3 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider2, userLocalStorageProvider, restApiProvider2));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // Needs the device, user-settings and camera repositories and the root user repository.
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider2, userRepositoryProvider, repositoryProvider3, cameraRepositoryProvider));
      // Profile router over the root package name, shared by both presenters.
      this.setUserProfileRouterProvider = DoubleCheck.provider(UserProfileModule_SetUserProfileRouterFactory.create(userProfileModule, providePackageNameProvider));
      // ProfilePresenter takes the IUserProfileInteractor, the device interactor and the router.
      this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(setUserProfileInteractorProvider, provideInteractorProvider, setUserProfileRouterProvider));
      // From UserSettingsModule even though this is the profile sub-component.
      this.setCropIwaResultReceiverProvider = DoubleCheck.provider(UserSettingsModule_SetCropIwaResultReceiverFactory.create(userSettingsModule));
      // Takes the same three dependencies as ProfilePresenter but is a different cached presenter.
      this.userProfileOttPresenterProvider = DoubleCheck.provider(UserProfileOttPresenter_Factory.create(setUserProfileInteractorProvider, provideInteractorProvider, setUserProfileRouterProvider));
    }

    @Override
    public void inject(FriendProfileActivity activity) {
      injectFriendProfileActivity(activity);
    }

    @Override
    public void inject(SelfProfileFragment fragment) {
      injectSelfProfileFragment(fragment);
    }

    @Override
    public void inject(UserProfileOttFragment fragment) {
      injectUserProfileOttFragment(fragment);
    }

    /**
     * Helper first, then the shared ProfilePresenter.
     */
    private FriendProfileActivity injectFriendProfileActivity(FriendProfileActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      FriendProfileActivity_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      return instance;
    }

    /**
     * Gets the same ProfilePresenter object as FriendProfileActivity when both are injected from
     * the same component instance, plus the shared crop receiver.
     */
    private SelfProfileFragment injectSelfProfileFragment(SelfProfileFragment instance) {
      SelfProfileFragment_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      SelfProfileFragment_MembersInjector.injectCropResultReceiver(instance, setCropIwaResultReceiverProvider.get());
      return instance;
    }

    /**
     * Sets the crop receiver before the presenter, the reverse of the self profile injector.
     */
    private UserProfileOttFragment injectUserProfileOttFragment(UserProfileOttFragment instance) {
      UserProfileOttFragment_MembersInjector.injectCropResultReceiver(instance, setCropIwaResultReceiverProvider.get());
      UserProfileOttFragment_MembersInjector.injectPresenter(instance, userProfileOttPresenterProvider.get());
      return instance;
    }
  }

  /**
   * User-list sub-component whose presenter gets an IUserProfileInteractor from UserListModule,
   * built over the event and auth repositories, and a user-list router.
   */
  private final class IUserListComponentImpl implements IUserListComponent {
    private Provider<IEventLocalStorage> localStorageProvider;

    private Provider<IEventRestApi> restApiProvider;

    private Provider<IEventRepository> repositoryProvider;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    private Provider<IUserProfileInteractor> setUserProfileInteractorProvider;

    private Provider<IUserListRouter> setUserListRouterProvider;

    private Provider<UserListPresenter> userListPresenterProvider;

    private final UserListModule userListModule;

    private final EventModule eventModule;

    private final LogoutModule logoutModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Creates the modules before initialize reads them.
     */
    private IUserListComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.userListModule = new UserListModule();
      this.eventModule = new EventModule();
      this.logoutModule = new LogoutModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each UserListActivity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The event chain comes first, then the auth chain, the interactor that needs both, the router
     * and finally the presenter.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.localStorageProvider = DoubleCheck.provider(EventModule_LocalStorageFactory.create(eventModule));
      this.restApiProvider = DoubleCheck.provider(EventModule_RestApiFactory.create(eventModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(EventModule_RepositoryFactory.create(eventModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.authRestApiProvider = DoubleCheck.provider(LogoutModule_AuthRestApiFactory.create(logoutModule, provideRestClientV3Provider));
      this.getZalviRexApiProvider = LogoutModule_GetZalviRexApiFactory.create(logoutModule, provideZalviRexRestClientProvider);
      this.authRepositoryProvider = DoubleCheck.provider(LogoutModule_AuthRepositoryFactory.create(logoutModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // Built by UserListModule, not UserProfileModule, from the root user repository and the
      // event and auth repositories.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserListModule_SetUserProfileInteractorFactory.create(userListModule, userRepositoryProvider, repositoryProvider, authRepositoryProvider));
      // The router takes the root package name.
      this.setUserListRouterProvider = DoubleCheck.provider(UserListModule_SetUserListRouterFactory.create(userListModule, providePackageNameProvider));
      // The presenter takes the interactor and the router.
      this.userListPresenterProvider = DoubleCheck.provider(UserListPresenter_Factory.create(setUserProfileInteractorProvider, setUserListRouterProvider));
    }

    @Override
    public void inject(UserListActivity activity) {
      injectUserListActivity(activity);
    }

    /**
     * Helper first, then the cached presenter.
     */
    private UserListActivity injectUserListActivity(UserListActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      UserListActivity_MembersInjector.injectPresenter(instance, userListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Settings sub-component for user settings and camera settings. Both presenters share one device
   * interactor and one settings router, and the user settings activity also gets a crop result
   * receiver.
   */
  private final class IUserSettingsComponentImpl implements IUserSettingsComponent {
    private Provider<CropIwaResultReceiver> setCropIwaResultReceiverProvider;

    private Provider<IDeviceLocalStorage> iDeviceLocalStorageProvider;

    private Provider<IDeviceRestApi> iDeviceRestApiProvider;

    private Provider<IDeviceRepository> repositoryProvider;

    private Provider<IUserSettingsLocalStorage> localStorageProvider;

    private Provider<IUserSettingsRestApi> restApiProvider;

    private Provider<IUserSettingsRepository> repositoryProvider2;

    private Provider<ICameraRepository> cameraRepositoryProvider;

    private Provider<ICameraRestApi> getCameraRestApiProvider;

    private Provider<ICameraInfoMapper> mapperCameraInfoProvider;

    private Provider<ICameraLocalStorage> provideCameraLocalStorageProvider;

    private Provider<IDeviceInteractor> provideInteractorProvider;

    private Provider<IEventLocalStorage> localStorageProvider2;

    private Provider<IEventRestApi> restApiProvider2;

    private Provider<IEventRepository> repositoryProvider3;

    private Provider<IAuthRestApi> authRestApiProvider;

    private Provider<IZalviRexLKRestApi> getZalviRexApiProvider;

    private Provider<IAuthRepository> authRepositoryProvider;

    /**
     * IUserProfileInteractor; only the user settings presenter takes it.
     */
    private Provider<IUserProfileInteractor> setUserProfileInteractorProvider;

    /**
     * IUserSettingsInteractor; also taken only by the user settings presenter.
     */
    private Provider<IUserSettingsInteractor> setUserProfileInteractorProvider2;

    private Provider<IUserSettingsRouter> setUserSettingsRouterProvider;

    private Provider<UserSettingsPresenter> userSettingsPresenterProvider;

    private Provider<CameraSettingsPresenter> cameraSettingsPresenterProvider;

    private final UserSettingsModule userSettingsModule;

    private final DevicesModule devicesModule;

    private final UserProfileModule userProfileModule;

    private final EventModule eventModule;

    private final LogoutModule logoutModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Creates the five modules and stores the bugshaker module before initialize.
     */
    private IUserSettingsComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.userSettingsModule = new UserSettingsModule();
      this.devicesModule = new DevicesModule();
      this.userProfileModule = new UserProfileModule();
      this.eventModule = new EventModule();
      this.logoutModule = new LogoutModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each activity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The crop receiver comes first, then the device, user-settings and camera chains for the
     * device interactor, then the event and auth chains for the IUserProfileInteractor, then the
     * IUserSettingsInteractor, the router and the two presenters.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.setCropIwaResultReceiverProvider = DoubleCheck.provider(UserSettingsModule_SetCropIwaResultReceiverFactory.create(userSettingsModule));
      this.iDeviceLocalStorageProvider = DoubleCheck.provider(DevicesModule_IDeviceLocalStorageFactory.create(devicesModule));
      this.iDeviceRestApiProvider = DoubleCheck.provider(DevicesModule_IDeviceRestApiFactory.create(devicesModule, provideRestClientProvider));
      this.repositoryProvider = DoubleCheck.provider(DevicesModule_RepositoryFactory.create(devicesModule, iDeviceLocalStorageProvider, userLocalStorageProvider, iDeviceRestApiProvider));
      this.localStorageProvider = DoubleCheck.provider(UserSettingsModule_LocalStorageFactory.create(userSettingsModule));
      this.restApiProvider = DoubleCheck.provider(UserSettingsModule_RestApiFactory.create(userSettingsModule, provideRestClientProvider));
      this.repositoryProvider2 = DoubleCheck.provider(UserSettingsModule_RepositoryFactory.create(userSettingsModule, localStorageProvider, userLocalStorageProvider, restApiProvider));
      this.getCameraRestApiProvider = DevicesModule_GetCameraRestApiFactory.create(devicesModule, provideCameraRestClientProvider);
      this.mapperCameraInfoProvider = DoubleCheck.provider(DevicesModule_MapperCameraInfoFactory.create(devicesModule));
      this.provideCameraLocalStorageProvider = DoubleCheck.provider(DevicesModule_ProvideCameraLocalStorageFactory.create(devicesModule, mapperCameraInfoProvider));
      this.cameraRepositoryProvider = DoubleCheck.provider(DevicesModule_CameraRepositoryFactory.create(devicesModule, getCameraRestApiProvider, provideCameraLocalStorageProvider));
      // Needs the device, user-settings and camera repositories and the root user repository.
      this.provideInteractorProvider = DoubleCheck.provider(DevicesModule_ProvideInteractorFactory.create(devicesModule, repositoryProvider, userRepositoryProvider, repositoryProvider2, cameraRepositoryProvider));
      this.localStorageProvider2 = DoubleCheck.provider(EventModule_LocalStorageFactory.create(eventModule));
      this.restApiProvider2 = DoubleCheck.provider(EventModule_RestApiFactory.create(eventModule, provideRestClientProvider));
      this.repositoryProvider3 = DoubleCheck.provider(EventModule_RepositoryFactory.create(eventModule, localStorageProvider2, userLocalStorageProvider, restApiProvider2));
      this.authRestApiProvider = DoubleCheck.provider(LogoutModule_AuthRestApiFactory.create(logoutModule, provideRestClientV3Provider));
      this.getZalviRexApiProvider = LogoutModule_GetZalviRexApiFactory.create(logoutModule, provideZalviRexRestClientProvider);
      this.authRepositoryProvider = DoubleCheck.provider(LogoutModule_AuthRepositoryFactory.create(logoutModule, userLocalStorageProvider, authRestApiProvider, settingLocalStorageProvider, getZalviRexApiProvider));
      // Needs the root user repository and the event and auth repositories assigned above.
      this.setUserProfileInteractorProvider = DoubleCheck.provider(UserProfileModule_SetUserProfileInteractorFactory.create(userProfileModule, userRepositoryProvider, repositoryProvider3, authRepositoryProvider));
      // Combines the user-settings and device repositories with the root setting and user
      // repositories.
      this.setUserProfileInteractorProvider2 = DoubleCheck.provider(UserSettingsModule_SetUserProfileInteractorFactory.create(userSettingsModule, repositoryProvider2, settingRepositoryProvider, repositoryProvider, userRepositoryProvider));
      // Router over the root package name, shared by both presenters.
      this.setUserSettingsRouterProvider = DoubleCheck.provider(UserSettingsModule_SetUserSettingsRouterFactory.create(userSettingsModule, providePackageNameProvider));
      // Takes the device interactor, both interactor providers and the router; all are assigned
      // above.
      this.userSettingsPresenterProvider = DoubleCheck.provider(UserSettingsPresenter_Factory.create(provideInteractorProvider, setUserProfileInteractorProvider, setUserProfileInteractorProvider2, setUserSettingsRouterProvider));
      // Takes only the device interactor and the router.
      this.cameraSettingsPresenterProvider = DoubleCheck.provider(CameraSettingsPresenter_Factory.create(provideInteractorProvider, setUserSettingsRouterProvider));
    }

    @Override
    public void inject(UserSettingActivity activity) {
      injectUserSettingActivity(activity);
    }

    @Override
    public void inject(CameraSettingsActivity activity) {
      injectCameraSettingsActivity(activity);
    }

    /**
     * Sets the helper, then the crop receiver, then the cached presenter.
     */
    private UserSettingActivity injectUserSettingActivity(UserSettingActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      UserSettingActivity_MembersInjector.injectCropResultReceiver(instance, setCropIwaResultReceiverProvider.get());
      UserSettingActivity_MembersInjector.injectPresenter(instance, userSettingsPresenterProvider.get());
      return instance;
    }

    /**
     * Helper first, then the cached camera settings presenter.
     */
    private CameraSettingsActivity injectCameraSettingsActivity(CameraSettingsActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      CameraSettingsActivity_MembersInjector.injectPresenter(instance, cameraSettingsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Bug-report sub-component. Its bug-report API, repository and interactor are not cached; only
   * the BugReportPresenter is.
   */
  private final class IBugshakerComponentImpl implements IBugshakerComponent {
    /**
     * Unwrapped, so each get() calls back into the BugshakerModule factory with the root
     * bug-report client.
     */
    private Provider<IBugReportApi> getBugReportApiProvider;

    /**
     * Unwrapped, over the API above and the root user local storage.
     */
    private Provider<IBugReportRepository> getBugReportRepositoryProvider;

    /**
     * Unwrapped; the presenter below is its only consumer.
     */
    private Provider<IBugReportInteractor> getBugReportInteractorProvider;

    /**
     * Cached, so every BugReportActivity from this component gets one presenter.
     */
    private Provider<BugReportPresenter> bugReportPresenterProvider;

    private final BugshakerModule bugshakerModule;

    /**
     * Stores the module before initialize, which reads it through the field.
     */
    private IBugshakerComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper on each call; both injectors use it.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The chain is wired API, repository, interactor, presenter, each capturing the one before.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.getBugReportApiProvider = BugshakerModule_GetBugReportApiFactory.create(bugshakerModule, getRestClientProvider);
      this.getBugReportRepositoryProvider = BugshakerModule_GetBugReportRepositoryFactory.create(bugshakerModule, getBugReportApiProvider, userLocalStorageProvider);
      this.getBugReportInteractorProvider = BugshakerModule_GetBugReportInteractorFactory.create(bugshakerModule, getBugReportRepositoryProvider);
      // Only the presenter is wrapped in DoubleCheck in this sub-component.
      this.bugReportPresenterProvider = DoubleCheck.provider(BugReportPresenter_Factory.create(getBugReportInteractorProvider));
    }

    /**
     * Accepts any ABaseActivity and sets only its bugshaker helper.
     */
    @Override
    public void inject(ABaseActivity activity) {
      injectABaseActivity(activity);
    }

    /**
     * The bug-report activity gets a helper and the cached presenter.
     */
    @Override
    public void inject(BugReportActivity activity) {
      injectBugReportActivity(activity);
    }

    /**
     * Only the base-class field is set, because the declared type is ABaseActivity.
     */
    private ABaseActivity injectABaseActivity(ABaseActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      return instance;
    }

    /**
     * Helper first, then the cached presenter.
     */
    private BugReportActivity injectBugReportActivity(BugReportActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      BugReportActivity_MembersInjector.injectPresenter(instance, bugReportPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Onboarding sub-component whose onboarding and permissions presenters share one router.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    /**
     * Router over the root package name.
     */
    private Provider<IOnboardingRouer> routerProvider;

    private Provider<OnboardingPresenter> onboardingPresenterProvider;

    private Provider<PermissionsPresenter> permissionsPresenterProvider;

    private final OnboardingModule onboardingModule;

    private final BugshakerModule bugshakerModule;

    /**
     * Creates OnboardingModule and stores the bugshaker module before initialize.
     */
    private OnboardingComponentImpl(BugshakerModule bugshakerModuleParam) {
      this.onboardingModule = new OnboardingModule();
      this.bugshakerModule = bugshakerModuleParam;
      initialize(bugshakerModuleParam);
    }

    /**
     * New Bugshaker per call.
     */
    private Bugshaker bugshaker() {
      return new Bugshaker(BugshakerModule_ProvideSensorManagerFactory.provideSensorManager(bugshakerModule), BugshakerModule_ProvideShakeDetectorFactory.provideShakeDetector(bugshakerModule), BugshakerModule_ProvideSensorFactory.provideSensor(bugshakerModule), BugshakerModule_ProvideVibratorFactory.provideVibrator(bugshakerModule));
    }

    /**
     * New LogManager per call.
     */
    private LogManager logManager() {
      return new LogManager(new FileSystem(), new BugReportUploader());
    }

    /**
     * Fresh helper for each activity injection.
     */
    private IBugshakerHelper iBugshakerHelper() {
      return BugshakerModule_ProvideBugshakerHelperFactory.provideBugshakerHelper(bugshakerModule, bugshaker(), logManager());
    }

    /**
     * The router is wired first since both presenters capture it.
     */
    private void initialize(final BugshakerModule bugshakerModuleParam) {
      this.routerProvider = DoubleCheck.provider(OnboardingModule_RouterFactory.create(onboardingModule, providePackageNameProvider));
      // Holds the same cached router as the permissions presenter.
      this.onboardingPresenterProvider = DoubleCheck.provider(OnboardingPresenter_Factory.create(routerProvider));
      // Shares the router provider from the first statement in this method.
      this.permissionsPresenterProvider = DoubleCheck.provider(PermissionsPresenter_Factory.create(routerProvider));
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(PermissionsActivity activity) {
      injectPermissionsActivity(activity);
    }

    /**
     * Helper first, then the cached onboarding presenter.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      OnboardingActivity_MembersInjector.injectPresenter(instance, onboardingPresenterProvider.get());
      return instance;
    }

    /**
     * Helper first, then the cached permissions presenter.
     */
    private PermissionsActivity injectPermissionsActivity(PermissionsActivity instance) {
      ABaseActivity_MembersInjector.injectBugshakerHelper(instance, iBugshakerHelper());
      PermissionsActivity_MembersInjector.injectPresenter(instance, permissionsPresenterProvider.get());
      return instance;
    }
  }
}
