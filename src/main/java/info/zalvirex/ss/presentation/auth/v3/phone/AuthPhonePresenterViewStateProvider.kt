/*
 * Supplies AuthPhonePresenter's view state by returning a new IPhoneAuthView$$State on every call.
 */
package info.zalvirex.ss.presentation.auth.v3.phone

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AuthPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
   override fun getViewState(): MvpViewState<out MvpView> {
      return `IPhoneAuthView$$State`()
   }
}
