/*
 * Lets Moxy find and fill the activity's presenter field. getPresenterFields returns one field
 * descriptor. Moxy asks that descriptor for a presenter through providePresenter and hands the
 * result back to bind, which casts it into the field.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which field holds the presenter and how to obtain it.
 */
public class UserListActivity$$PresentersBinder extends PresenterBinder<UserListActivity> {
    @Override
    public List<PresenterField<UserListActivity>> getPresenterFields() {
        List<PresenterField<UserListActivity>> list = new ArrayList<>(1);

        list.add(new presenterBinder());

        return list;
    }

    public class presenterBinder extends PresenterField<UserListActivity> {
        public presenterBinder() {
            super("presenter", null, UserListPresenter.class);
        }

        @Override
        public void bind(UserListActivity target, MvpPresenter presenter) {
            // The cast succeeds because providePresenter below returns a UserListPresenter.
            target.presenter = (UserListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserListActivity target) {
            // Delegates to provide(), so Moxy gets the Dagger-built presenter.
            return target.provide();
        }
    }
}
