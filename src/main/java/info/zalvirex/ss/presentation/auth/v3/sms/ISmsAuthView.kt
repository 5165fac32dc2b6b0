/*
 * Lists the screen operations the presenter drives. The class-level SkipStrategy applies to every
 * method declared here.
 */
package info.zalvirex.ss.presentation.auth.v3.sms

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import info.zalvirex.ss.presentation.common.IView

@StateStrategyType(value = SkipStrategy::class)
interface ISmsAuthView: IView {
    /**
     * The presenter also passes 0 while a resend is in flight. The default of 1 applies to calls
     * made through this interface.
     */
    fun setStateBtnRetry(state: Int = 1) // 1-BTN_RETRY; 2-BTN_SEND;
    fun showProgressTime(timeToEndSms: Long)
    fun showErrorInvalidCode(show: Boolean)
    fun startTimer()
    fun stopTimer()
    fun enableSendButton(enable: Boolean)
}
