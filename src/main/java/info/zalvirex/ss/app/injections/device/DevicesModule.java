/*
 * Supplies Dagger with the device screens' objects: routing, REST access, local storage, a camera
 * mapper, repositories and interactors. The bindings feed one another. A request for
 * IDeviceInteractor pulls in the device repository, which is built on device storage, user storage
 * and the device API. It also pulls in the camera repository, which is built on the camera API and
 * on camera storage that uses the mapper. The user and settings repositories come from bindings
 * outside this module. Every method but getCameraRestApi is @PerActivity, so each component
 * instance holds one shared object per binding.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.auth.AuthInteractor;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.DeviceInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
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
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;
import info.zalvirex.ss.presentation.routing.DeviceRouter;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;

import javax.inject.Named;

import org.mapstruct.factory.Mappers;

@Module
public class DevicesModule {
    /**
     * The "named_package_name" qualifier means Dagger matches this only to a String bound under
     * that exact name, never to an unqualified String.
     */
    @Provides
    @PerActivity
    IDeviceRouter router(@Named("named_package_name") String packageName) {
        return new DeviceRouter(packageName);
    }

    /**
     * MapStruct's Mappers.getMapper looks up the implementation of ICameraInfoMapper by its class.
     * The scope keeps one mapper per component instance, and provideCameraLocalStorage receives
     * that same mapper.
     */
    @Provides
    @PerActivity
    ICameraInfoMapper mapperCameraInfo() {
        return Mappers.getMapper(ICameraInfoMapper.class);
    }

    /**
     * This takes the unqualified IRestClient, which is a separate binding from the
     * "INJECT_NAMED_CAMERA_API" client that the camera API uses.
     */
    @Provides
    @PerActivity
    IDeviceRestApi iDeviceRestApi(IRestClient client) {
        return new DeviceRestApi(client);
    }

    /**
     * This method has no scope annotation, so every request for ICameraRestApi builds a new
     * CameraRestApi. Because cameraRepository is scoped, that path asks only once per component
     * instance.
     */
    @Provides
    ICameraRestApi getCameraRestApi(@Named("INJECT_NAMED_CAMERA_API") IRestClient client) {
        return new CameraRestApi(client);

    }

    /**
     * There are no parameters, so this storage depends on nothing else in the graph.
     */
    @Provides
    @PerActivity
    IDeviceLocalStorage iDeviceLocalStorage() {
        return new DeviceLocalStorageRealm();
    }

    @Provides
    @PerActivity
    ICameraLocalStorage provideCameraLocalStorage(ICameraInfoMapper mapper) {
        return new CameraLocalStorage(mapper);
    }

    /**
     * IUserLocalStorage is not bound in this module, so Dagger resolves it from another module of
     * the component or from its parent.
     */
    @Provides
    @PerActivity
    IDeviceRepository repository(IDeviceLocalStorage localStorage, IUserLocalStorage userLocalStorage, IDeviceRestApi api) {
        return new DeviceRepository(localStorage, userLocalStorage, api);
    }

    @Provides
    @PerActivity
    ICameraRepository cameraRepository(ICameraRestApi restApi, ICameraLocalStorage localStorage) {
        return new CameraRepository(restApi, localStorage);
    }

    /**
     * Each argument must exist before the constructor runs. So building the interactor first
     * creates both repositories and everything beneath them.
     */
    @Provides
    @PerActivity
    IDeviceInteractor provideInteractor(IDeviceRepository deviceRepository, IUserRepository userRepository, IUserSettingsRepository userSettingsRepository,
                                        ICameraRepository cameraRepository) {
        return new DeviceInteractor(deviceRepository, userRepository, userSettingsRepository, cameraRepository);
    }

    /**
     * IUserRepository and IAuthRepository both come from bindings outside this module.
     */
    @Provides
    @PerActivity
    IAuthInteractor authInteractor(IUserRepository userRepository, IAuthRepository authRepository) {
        return new AuthInteractor(userRepository, authRepository);
    }

}
