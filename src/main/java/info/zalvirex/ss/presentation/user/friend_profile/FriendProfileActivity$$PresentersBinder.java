/*
 * Tells the MVP library how to obtain and assign the activity's single presenter.
 * getPresenterFields returns one field descriptor. That descriptor fetches the presenter from the
 * activity's providePresenter method and writes the bound instance back into the activity's
 * presenter field.
 */
package info.zalvirex.ss.presentation.user.friend_profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import info.zalvirex.ss.presentation.user.base.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class FriendProfileActivity$$PresentersBinder extends PresenterBinder<FriendProfileActivity> {
    @Override
    public List<PresenterField<FriendProfileActivity>> getPresenterFields() {
        List<PresenterField<FriendProfileActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<FriendProfileActivity> {
        public presenterBinder() {
            // Uses the field name "presenter" as the tag, passes null as the second argument and
            // names ProfilePresenter as the presenter class.
            super("presenter", null, ProfilePresenter.class);
        }

        @Override
        public void bind(FriendProfileActivity target, MvpPresenter presenter) {
            target.presenter = (ProfilePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FriendProfileActivity target) {
            // The activity returns its injected presenter, so injection must already have run when
            // this is called; otherwise null is provided.
            return target.providePresenter();
        }
    }
}
