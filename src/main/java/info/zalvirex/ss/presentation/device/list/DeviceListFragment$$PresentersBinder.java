/*
 * Moxy binder for DeviceListFragment. It declares the single presenter field named "presenter",
 * asks the fragment for an instance through provide() and writes the resolved presenter back into
 * that field. Because provide() returns the field Dagger filled, a newly created presenter is the
 * Dagger-injected one.
 */
package info.zalvirex.ss.presentation.device.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import info.zalvirex.ss.presentation.main.DeviceListPresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment$$PresentersBinder extends PresenterBinder<DeviceListFragment> {

    @Override
    public List<PresenterField<DeviceListFragment>> getPresenterFields() {
        List<PresenterField<DeviceListFragment>> presenters = new ArrayList<PresenterField<DeviceListFragment>>(
            1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<DeviceListFragment> {

        public presenterBinder() {
            super("presenter", null, DeviceListPresenter.class);
        }

        @Override
        public void bind(DeviceListFragment target, MvpPresenter presenter) {
            // The cast relies on the field declaring DeviceListPresenter as its class.
            target.presenter = (DeviceListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeviceListFragment target) {
            return target.provide();
        }

    }
}
