/*
 * Tells the Moxy MVP library how to fill the fragment's single presenter field. getPresenterFields
 * returns one field descriptor. Its providePresenter asks the fragment for the presenter, and its
 * bind writes the presenter the library hands back into the fragment's presenter field.
 */
package info.zalvirex.ss.presentation.device.events;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class EventPlayFragment$$PresentersBinder extends PresenterBinder<EventPlayFragment> {

    public class presenterBinder extends PresenterField<EventPlayFragment> {
        public presenterBinder() {
            super("presenter", null, EventPlayFragmentPresenter.class);
        }

        @Override
        public void bind(EventPlayFragment target, MvpPresenter presenter) {
            target.presenter = (EventPlayFragmentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EventPlayFragment target) {
            // Delegates to the fragment's provide(), which returns the already injected presenter,
            // so the library reuses that instance instead of constructing one.
            return target.provide();
        }
    }

    @Override
    public List<PresenterField<EventPlayFragment>> getPresenterFields() {
        List<PresenterField<EventPlayFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new presenterBinder());
        return presenterFields;
    }
}
