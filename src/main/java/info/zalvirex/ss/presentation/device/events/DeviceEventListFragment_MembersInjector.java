/*
 * Dagger members injector for the fragment. injectMembers takes a presenter from the provider on
 * each call and assigns it through the static injectPresenter, which writes the fragment's
 * presenter field.
 */
package info.zalvirex.ss.presentation.device.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceEventListFragment_MembersInjector implements MembersInjector<DeviceEventListFragment> {
    private final Provider<DeviceEventListPresenter> presenterProvider;

    public DeviceEventListFragment_MembersInjector(Provider<DeviceEventListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeviceEventListFragment> create(Provider<DeviceEventListPresenter> presenterProvider) {
        return new DeviceEventListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DeviceEventListFragment instance) {
        // The provider is asked on every call, so whether fragments share a presenter depends on
        // how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(DeviceEventListFragment instance, DeviceEventListPresenter presenter) {
        instance.presenter = presenter;
    }
}
