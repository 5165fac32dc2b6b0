/*
 * Tells Moxy which LaunchActivity field holds its presenter. getPresenterFields returns a single
 * binder for the field named presenter. That binder gets the instance from the activity's
 * provide() and writes the attached presenter back into the field with a cast.
 */
package info.zalvirex.ss.presentation.launch;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity$$PresentersBinder extends PresenterBinder<LaunchActivity> {
  @Override
  public List<PresenterField<LaunchActivity>> getPresenterFields() {
    List<PresenterField<LaunchActivity>> presenters = new ArrayList<>(1);

    presenters.add(new presenterBinder());

    return presenters;
  }

  public class presenterBinder extends PresenterField<LaunchActivity> {
    public presenterBinder() {
      super("presenter", null, LaunchPresenter.class);
    }

    @Override
    public void bind(LaunchActivity target, MvpPresenter presenter) {
      target.presenter = (LaunchPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LaunchActivity target) {
      // Delegates to the activity's @ProvidePresenter method, which returns the injected field.
      return target.provide();
    }
  }
}
