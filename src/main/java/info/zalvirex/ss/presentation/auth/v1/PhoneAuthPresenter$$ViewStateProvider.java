/*
 * Supplies the view state for the phone-auth presenter: every getViewState call builds a new
 * IPhoneAuthView$$State.
 */
package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PhoneAuthPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IPhoneAuthView$$State();
  }
}
