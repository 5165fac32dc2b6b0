/*
 * Declares the calls a presenter can make on the phone auth screen, adding send-button, dialog and
 * demo-button control to IView; SkipStrategy drops these calls while no view is attached.
 */
package info.zalvirex.ss.presentation.auth.v3.phone

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import info.zalvirex.ss.presentation.common.IView

@StateStrategyType(value = SkipStrategy::class)
interface IPhoneAuthView : IView {
    fun enableSendButton(enable: Boolean)
    fun showSubmitCallRequestDialog(phoneNumber: String, onPhoneEntered: (phoneNumber: String) -> Unit)
    fun showStatusDialogRequest(status: Int, onBackClicked: () -> Unit)
    fun setStateBtnDemo(state: Int = 1)
}
