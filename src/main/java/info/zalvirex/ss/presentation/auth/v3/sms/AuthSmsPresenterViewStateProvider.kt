/*
 * Supplies the presenter with a new ISmsAuthViewState, through which its viewState calls are
 * recorded and forwarded.
 */
package info.zalvirex.ss.presentation.auth.v3.sms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AuthSmsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ISmsAuthViewState()
}
