/*
 * Wires the widget-side object graph for a Dagger component. REST APIs are built over injected
 * IRestClient instances, repositories combine a local storage with a REST API, and interactors
 * combine repositories. Dagger fills each provider's parameters from other bindings, so asking for
 * one object pulls in a chain: IDeviceInteractor needs ICameraRepository, which needs the camera
 * REST API and ICameraLocalStorage, which in turn needs the MapStruct mapper. @PerActivity
 * bindings yield one instance per component, while the ZalviRex and camera REST APIs are built
 * anew on every request. The IRestClient instances, IUserLocalStorage, IUserRepository,
 * IUserSettingsRepository, IEventLocalStorage and ISettingLocalStorage are not bound here, so the
 * component must supply them from other bindings.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.device.DeviceInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.event.EventInteractor;
import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user.UserProfileInteractor;
import info.zalvirex.ss.domain.repositories.auth.AuthRepository;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.AuthRestApi;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.camera.CameraRepository;
import info.zalvirex.ss.domain.repositories.camera.ICameraInfoMapper;
import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.camera.local.CameraLocalStorage;
import info.zalvirex.ss.domain.repositories.camera.local.ICameraLocalStorage;
import info.zalvirex.ss.domain.repositories.camera.rest.CameraRestApi;
import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.device.DeviceRepository;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.device.local.DeviceLocalStorageRealm;
import info.zalvirex.ss.domain.repositories.device.local.IDeviceLocalStorage;
import info.zalvirex.ss.domain.repositories.device.rest.DeviceRestApi;
import info.zalvirex.ss.domain.repositories.device.rest.IDeviceRestApi;
import info.zalvirex.ss.domain.repositories.event.EventRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.event.rest.EventRestApi;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.ZalviRexRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;

import javax.inject.Named;

import org.mapstruct.factory.Mappers;

/**
 * The module has no fields or constructor arguments. Its instance only serves as the receiver that
 * each factory calls the provider methods on.
 */
@dagger.Module
public class AppWidgetModule {


  @Provides
  @PerActivity
  IDeviceRestApi deviceRestApi(IRestClient client) {
    // Takes the unqualified IRestClient, unlike the auth, ZalviRex and camera APIs, which ask for
    // @Named clients. Adding a qualifier here would change which client the device calls go
    // through.
    return new DeviceRestApi(client);
  }

  @Provides
  @PerActivity
  IDeviceLocalStorage deviceLocalStorage() {
    // Has no dependencies. Being scoped, the same storage is handed to deviceRepository for the
    // life of the component.
    return new DeviceLocalStorageRealm();
  }

  @Provides
  @PerActivity
  IDeviceRepository deviceRepository(IDeviceLocalStorage deviceLocalStorage,
           IUserLocalStorage userLocalStorage,
           IDeviceRestApi deviceRestApi) {
    // Arguments go in the order of the DeviceRepository constructor: device storage, user storage,
    // then the REST API.
    return new DeviceRepository(deviceLocalStorage, userLocalStorage, deviceRestApi);
  }

  @Provides
  @PerActivity
  IDeviceInteractor provideDeviceInteractor(IDeviceRepository repository,
                  IUserRepository userRepository,
                  IUserSettingsRepository userSettingsRepository,
                  ICameraRepository cameraRepository) {
    // Because DeviceInteractor takes ICameraRepository, building it also builds the whole camera
    // branch: the camera REST API, the camera local storage and the mapper.
    return new DeviceInteractor(repository,userRepository, userSettingsRepository,
            cameraRepository);
  }

  @Provides
  @PerActivity
  IEventRestApi eventRestApi(IRestClient client) {
    // Like the device API, this one uses the unqualified IRestClient binding.
    return new EventRestApi(client);
  }

  @Provides
  @PerActivity
  IEventRepository eventRepository(IEventLocalStorage eventLocalStorage ,
            IUserLocalStorage userLocalStorage,
            IEventRestApi eventRestApi) {
    // IEventLocalStorage has no provider in this module, so it has to come from another binding in
    // the same component.
    return new EventRepository(eventLocalStorage, userLocalStorage, eventRestApi);
  }

  @Provides
  @PerActivity
  IEventInteractor eventInteractor(IEventRepository repository, IUserRepository userRepository) {
    // Combines the scoped event repository with the user repository from the wider component.
    return new EventInteractor(repository,userRepository );
  }

  //AuthRepository
  @Provides
  @PerActivity
  IAuthRepository authRepository(IUserLocalStorage localStorage,
                                 IAuthRestApi authRestApi,
                                 ISettingLocalStorage settingLocalStorage,
                                 IZalviRexLKRestApi zalviRexLKRestApi) {
    // Combines user storage and settings storage with two REST APIs that sit on different named
    // clients: the V3 client for auth and the ZalviRex client.
    return new AuthRepository(localStorage, authRestApi,
                              settingLocalStorage,
                              zalviRexLKRestApi);
  }

  //AuthRestApi
  @Provides
  @PerActivity
  IAuthRestApi authRestApi(@Named("INJECT_NAMED_REST_API_V3") IRestClient client){
    // Requires the IRestClient qualified "INJECT_NAMED_REST_API_V3". If the component binds no
    // client under that exact name, Dagger cannot resolve this parameter.
    return new AuthRestApi(client);
  }

  //ZalviRexRestApi
  @Provides
  IZalviRexLKRestApi getZalviRexApi(@Named("INJECT_NAMED_ZALVIREX_LK") IRestClient client) {
    // Unscoped, so every request builds a new ZalviRexRestApi. The scoped AuthRepository keeps the
    // one it was given for its lifetime.
    return new ZalviRexRestApi(client);
  }

  //UserProfileInteractor
  @Provides
  @PerActivity
  IUserProfileInteractor setUserProfileInteractor(IUserRepository userRepository,
                                                  IEventRepository eventRepository,
                                                  IAuthRepository authRepository) {
    // Depends on both the event repository and the auth repository. Building it for the first time
    // in a component therefore also builds the event REST API, the auth REST API and one ZalviRex
    // API instance.
    return new UserProfileInteractor(userRepository,eventRepository,authRepository);

  }

  //CameraRepository
  @Provides
  @PerActivity
  ICameraRepository cameraRepository(ICameraRestApi cameraRestApi,
                                     ICameraLocalStorage cameraLocalStorage) {
    // Pairs an unscoped REST API with scoped local storage. The repository itself is scoped, so it
    // keeps the single camera API instance it received when first built.
    return new CameraRepository(cameraRestApi, cameraLocalStorage);
  }
  //CameraLocalStorage
  @Provides
  @PerActivity
  ICameraLocalStorage provideCameraLocalStorage(ICameraInfoMapper mapper){
    // Receives the scoped mapper from mapperCameraInfo, so all camera storage in a component
    // shares one mapper.
    return new CameraLocalStorage(mapper);
  }

  //Camera API
  @Provides
  ICameraRestApi getCameraRestApi(@Named("INJECT_NAMED_CAMERA_API") IRestClient restClient) {
    // Unscoped like the ZalviRex API. Each request builds a new CameraRestApi over the
    // "INJECT_NAMED_CAMERA_API" client.
    return new CameraRestApi(restClient);
  }

  //mapper CameraInfo
  @Provides
  @PerActivity
  ICameraInfoMapper mapperCameraInfo() {
    // MapStruct finds the implementation class for the interface through the class loader and
    // instantiates it by reflection, throwing a runtime exception if it cannot. Scoping keeps that
    // lookup to once per component.
    return Mappers.getMapper(ICameraInfoMapper.class);
  }
}
