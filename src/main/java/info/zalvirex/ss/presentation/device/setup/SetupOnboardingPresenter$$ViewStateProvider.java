/*
 * Supplies SetupOnboardingPresenter's view state, making a new SetupOnboardingView$$State on every
 * getViewState call.
 */
package info.zalvirex.ss.presentation.device.setup;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SetupOnboardingPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SetupOnboardingView$$State();
  }
}
