/*
 * Tells Moxy which view-state class to create for AuthRootPresenter: a new IAuthRootView$$State on
 * each call.
 */
package info.zalvirex.ss.presentation.auth.v3

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IAuthRootView$$State`()
}
