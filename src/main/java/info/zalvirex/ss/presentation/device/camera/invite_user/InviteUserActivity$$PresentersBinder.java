/*
 * Tells Moxy how to fill InviteUserActivity.presenter. getPresenterFields returns one field
 * descriptor: its providePresenter asks the activity for the Dagger-injected presenter, and its
 * bind writes the presenter back into the field.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class InviteUserActivity$$PresentersBinder extends PresenterBinder<InviteUserActivity> {
    @Override
    public List<PresenterField<InviteUserActivity>> getPresenterFields() {
        List<PresenterField<InviteUserActivity>> list = new ArrayList<>(1);

        list.add(new presenterBinder());

        return list;
    }

    public class presenterBinder extends PresenterField<InviteUserActivity> {
        public presenterBinder() {
            // Tag presenter, a null presenter id, and InviteUserPresenter as the class to store.
            super("presenter", null, InviteUserPresenter.class);
        }

        @Override
        public void bind(InviteUserActivity target, MvpPresenter presenter) {
            target.presenter = (InviteUserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(InviteUserActivity target) {
            return target.provide();
        }
    }
}
