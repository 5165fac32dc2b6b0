/*
 * Tells the MVP library how to fill DeviceActivity's presenter field. The single PresenterField
 * returned by getPresenterFields obtains the presenter from the activity's provide() method and
 * writes it back into target.presenter.
 */
package info.zalvirex.ss.presentation.device;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class DeviceActivity$$PresentersBinder extends PresenterBinder<DeviceActivity> {

    public class presenterBinder extends PresenterField<DeviceActivity> {
        public presenterBinder() {
            // Registers the field named "presenter" with a null tag and DeviceActivityPresenter as
            // its class.
            super("presenter", null, DeviceActivityPresenter.class);
        }

        @Override
        public void bind(DeviceActivity target, MvpPresenter presenter) {
            target.presenter = (DeviceActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeviceActivity target) {
            return target.provide();
        }
    }

    @Override
    public List<PresenterField<DeviceActivity>> getPresenterFields() {
        List<PresenterField<DeviceActivity>> presenters = new ArrayList<>(1);
        presenters.add(new DeviceActivity$$PresentersBinder.presenterBinder());
        return presenters;
    }
}
