/*
 * Puts a DeviceLiveCameraPresenter into the fragment's presenter field. The injector keeps the
 * Provider and asks it for a presenter each time injectMembers runs. Whether the same instance
 * comes back depends on how that provider is scoped.
 */
package info.zalvirex.ss.presentation.device.camera;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter field from a Provider. The field must not be private.
 */
public final class DeviceLiveCameraFragment_MembersInjector implements MembersInjector<DeviceLiveCameraFragment> {
    private final Provider<DeviceLiveCameraPresenter> presenterProvider;

    public DeviceLiveCameraFragment_MembersInjector(Provider<DeviceLiveCameraPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeviceLiveCameraFragment> create(Provider<DeviceLiveCameraPresenter> presenterProvider) {
        return new DeviceLiveCameraFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeviceLiveCameraFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a component can assign a presenter it already holds without building an injector.
     */
    public static void injectPresenter(DeviceLiveCameraFragment instance, DeviceLiveCameraPresenter presenter) {
        instance.presenter = presenter;
    }
}
