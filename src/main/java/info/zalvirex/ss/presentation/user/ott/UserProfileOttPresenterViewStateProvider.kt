package info.zalvirex.ss.presentation.user.ott

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Provides the view state for [UserProfileOttPresenter]
 */
class `UserProfileOttPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * @return fresh instance of ViewState
     */
    override fun getViewState(): MvpViewState<out MvpView> = `IUserProfileOttView$$State`()
}
