/*
 * Tells the MVP library how to fill the activity's presenter field: getPresenterFields returns a
 * single field descriptor. Its providePresenter hands back the activity's own presenter instance,
 * and its bind writes the chosen presenter into the activity.
 */
package info.zalvirex.ss.presentation.permissions;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PermissionsActivity$$PresentersBinder extends PresenterBinder<PermissionsActivity> {
    @Override
    public List<PresenterField<PermissionsActivity>> getPresenterFields() {
        List<PresenterField<PermissionsActivity>> res = new ArrayList<>(1);

        presenterBinder presenterBind = new presenterBinder();
        res.add(presenterBind);

        return res;
    }

    public class presenterBinder extends PresenterField<PermissionsActivity> {
        public presenterBinder() {
            super("presenter", null, PermissionsPresenter.class);
        }

        @Override
        public void bind(PermissionsActivity target, MvpPresenter presenter) {
            target.presenter = (PermissionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PermissionsActivity target) {
            // Returns whatever the activity's provide() returns, which is its Dagger-injected
            // field. Injection must therefore have run before the library asks, or null comes
            // back.
            return target.provide();
        }
    }
}
