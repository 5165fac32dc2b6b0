/*
 * Gives the MVP library a new IFeedbackDialogView$$State to hold the view commands of
 * FeedbackDialogPresenter.
 */
package info.zalvirex.ss.presentation.feedback

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedbackDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IFeedbackDialogView$$State`()

}
