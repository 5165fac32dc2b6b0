/*
 * Tells Moxy how to attach SmsCodePresenter to SmsCodeFragment. getPresenterFields returns a list
 * with one field binder. That binder's providePresenter gets the presenter from the fragment's
 * provide method, and bind writes the presenter back into the fragment's presenter field.
 */
package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SmsCodeFragment$$PresentersBinder extends PresenterBinder<info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment> {
  @Override
  public List<PresenterField<info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment>> getPresenterFields() {
    List<PresenterField<info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment>> result = new ArrayList<>(1);
    result.add(new presenterBinder());
     return result;
   }

  /**
  * Wraps field with {@link InjectPresenter}
  */
  public class presenterBinder extends PresenterField<info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment> {
    public presenterBinder() {
      // Registers the binder under the tag "presenter" for the SmsCodePresenter type.
      super("presenter", null, SmsCodePresenter.class);
    }

    @Override
    public void bind(info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment target, MvpPresenter presenter) {
      // The cast holds because providePresenter supplies the fragment's own SmsCodePresenter.
      target.presenter = (SmsCodePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment target) {
      // Delegates to the @ProvidePresenter method, so the presenter used is the one Dagger
      // injected into the fragment.
      return target.provide();
    }
  }
}
