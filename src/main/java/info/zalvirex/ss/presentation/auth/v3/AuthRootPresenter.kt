/*
 * Activity-scoped presenter for the authentication flow, built by Dagger with an auth interactor.
 * It defines button-state codes 0 to 3 and holds a router that the activity sets.
 */
package info.zalvirex.ss.presentation.auth.v3

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor
import info.zalvirex.ss.presentation.common.ABasePresenter

import javax.inject.Inject

@PerActivity
@InjectViewState
class AuthRootPresenter @Inject constructor(val authInteractor: IAuthInteractor) :
    ABasePresenter<IAuthRootView>() {


    companion object {
        const val STATE_BUTTON_LOADING = 0
        const val STATE_BUTTON_NORMAL = 1
        const val STATE_BUTTON_DISABLED = 2
        const val STATE_BUTTON_SUCCESS = 3
    }

    var router: IAuthRouter? = null



}
