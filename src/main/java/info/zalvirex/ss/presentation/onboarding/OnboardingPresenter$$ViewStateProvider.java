/*
 * Gives the MVP library the view state for OnboardingPresenter, a new IView$$State that the
 * presenter reaches through getViewState().
 */
package info.zalvirex.ss.presentation.onboarding;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import info.zalvirex.ss.presentation.common.IView$$State;

public class OnboardingPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IView$$State();
    }
}
