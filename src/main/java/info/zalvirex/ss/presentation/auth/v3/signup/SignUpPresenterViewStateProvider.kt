/*
 * Gives the MVP library a new ISignUpView$$State, the view state through which SignUpPresenter's
 * viewState calls pass.
 */
package info.zalvirex.ss.presentation.auth.v3.signup

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>?{
        return  `ISignUpView$$State`()
    }
}
