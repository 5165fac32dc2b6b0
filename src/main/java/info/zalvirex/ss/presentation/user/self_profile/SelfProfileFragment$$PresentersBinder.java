/*
 * Connects the fragment's presenter field to the MVP library: getPresenterFields reports one
 * field, providePresenter asks the fragment for its presenter instance, and bind writes the
 * library-managed instance back into the fragment's field.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import info.zalvirex.ss.presentation.user.base.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

public class SelfProfileFragment$$PresentersBinder extends PresenterBinder<SelfProfileFragment> {
    @Override
    public List<PresenterField<SelfProfileFragment>> getPresenterFields() {
        // The list is sized for exactly one entry because the fragment has a single presenter
        // field.
        List<PresenterField<SelfProfileFragment>> list = new ArrayList<PresenterField<SelfProfileFragment>>(1);

        list.add(new presenterBinder());

        return list;
    }

    public class presenterBinder extends PresenterField<SelfProfileFragment> {

        public presenterBinder() {
            // Identifies the field by the tag "presenter" and the ProfilePresenter class.
            super("presenter", null, ProfilePresenter.class);
        }

        @Override public void bind(SelfProfileFragment target, MvpPresenter presenter) {
            target.presenter = (ProfilePresenter)presenter;
        }

        @Override public MvpPresenter<?> providePresenter(SelfProfileFragment target) {
            // Delegates to the fragment, which returns its injected presenter, so injection must
            // have run before this is called.
            return target.providePresenter();
        }
    }
}
