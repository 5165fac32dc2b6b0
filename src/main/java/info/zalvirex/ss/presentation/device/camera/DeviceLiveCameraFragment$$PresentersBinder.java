/*
 * Connects DeviceLiveCameraFragment to the Moxy presenter framework. getPresenterFields reports a
 * single presenter field, and that field's binder gets the presenter from the fragment's provide
 * method and writes it back into the fragment's presenter field. provide returns whatever is
 * already in that field, so injection has to fill it before the framework asks for a presenter.
 */
package info.zalvirex.ss.presentation.device.camera;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class DeviceLiveCameraFragment$$PresentersBinder extends PresenterBinder<DeviceLiveCameraFragment> {
    @Override
    public List<PresenterField<DeviceLiveCameraFragment>> getPresenterFields() {
        // The capacity of one matches the single field added below.
        List<PresenterField<DeviceLiveCameraFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<DeviceLiveCameraFragment> {
        public presenterBinder() {
            super("presenter", null, DeviceLiveCameraPresenter.class);
        }

        @Override
        public void bind(DeviceLiveCameraFragment target, MvpPresenter presenter) {
            // The cast assumes the framework returns the instance that providePresenter supplied
            // for this field.
            target.presenter = (DeviceLiveCameraPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeviceLiveCameraFragment target) {
            return target.provide();
        }
    }
}
