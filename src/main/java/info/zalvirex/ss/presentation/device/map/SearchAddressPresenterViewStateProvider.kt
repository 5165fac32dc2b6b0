/*
 * Supplies the view state for SearchAddressPresenter, creating a new ISearchAddressView$$State on
 * each getViewState call.
 */
package info.zalvirex.ss.presentation.device.map

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `ISearchAddressView$$State`()
    }
}
