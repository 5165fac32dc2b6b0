/*
 * Declares the screen contract a presenter drives: user and payment display, name and avatar
 * modes, the apply button, three separate loading indicators and a view lock, on top of the list
 * operations from IListView. SkipStrategy at type level means these calls aren't kept for a view
 * that attaches later.
 */
package info.zalvirex.ss.presentation.user.ott

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.domain.model.data.PaymentOttInfo
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.presentation.common.IListView

@StateStrategyType(SkipStrategy::class)
interface IUserProfileOttView : IListView<DeviceItem> {
    fun showCurrentUserInfo(currentUser: User)
    fun showPaymentInfo(paymentOttInfo: PaymentOttInfo)

    fun showViewNameMode(viewMode: Int)
    fun showViewAvatarMode(viewMode: Int)
    fun enableBtnApply(enable: Boolean)

    fun showPaymentInfoDialog()

    fun showLoadingPayment(show: Boolean)
    fun showLoadingDevices(show: Boolean)
    fun showLoadingApply(show: Boolean)

    fun lockViews(isLocked: Boolean, paymentOttInfo: PaymentOttInfo?, visibleBtnApply: Boolean)

}
