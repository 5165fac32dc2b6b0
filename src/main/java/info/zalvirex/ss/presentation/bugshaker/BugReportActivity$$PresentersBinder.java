/*
 * Tells the MVP library which presenter field BugReportActivity has and how to fill it.
 * getPresenterFields returns a list with a single entry, describing the field named presenter with
 * no tag and the type BugReportPresenter. providePresenter returns whatever the activity's
 * getPresenter gives at that moment, which is the injected field. This means the library uses the
 * Dagger-supplied instance instead of building its own. bind writes the library's instance back
 * into the field.
 */
package info.zalvirex.ss.presentation.bugshaker;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class BugReportActivity$$PresentersBinder extends PresenterBinder<BugReportActivity> {
    public class presenterBinder extends PresenterField<BugReportActivity> {
        public presenterBinder() {
            super("presenter", null, BugReportPresenter.class);
        }

        @Override
        public void bind(BugReportActivity target, MvpPresenter presenter) {
            target.presenter = (BugReportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BugReportActivity target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<PresenterField<BugReportActivity>> getPresenterFields() {
        List<PresenterField<BugReportActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
