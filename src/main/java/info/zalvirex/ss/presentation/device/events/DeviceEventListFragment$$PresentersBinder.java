/*
 * Tells the Moxy MVP framework how to attach a presenter to DeviceEventListFragment.
 * getPresenterFields returns one field descriptor; its providePresenter asks the fragment's
 * provide() for the instance, and its bind writes that instance into the fragment's presenter
 * field.
 */
package info.zalvirex.ss.presentation.device.events;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class DeviceEventListFragment$$PresentersBinder extends PresenterBinder<DeviceEventListFragment> {
    @Override
    public List<PresenterField<DeviceEventListFragment>> getPresenterFields() {
        List<PresenterField<DeviceEventListFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<DeviceEventListFragment> {
        public presenterBinder() {
            super("presenter", null, DeviceEventListPresenter.class);
        }

        @Override
        public void bind(DeviceEventListFragment target, MvpPresenter presenter) {
            target.presenter = (DeviceEventListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeviceEventListFragment delegated) {
            // This returns whatever the fragment's presenter field holds, so inject() must have
            // filled it before the framework asks.
            return delegated.provide();
        }
    }
}
