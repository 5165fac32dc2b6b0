/*
 * Declares the SMS-code step of auth: filling the code and phone, toggling the send and retry
 * buttons, and the resend timer and error displays.
 */
package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.presentation.common.IView;

public interface IAuthSmsCodeView extends IView {

    /**
     * Methods without an annotation use AddToEndStrategy in IAuthSmsCodeView$$State, so their
     * calls are replayed to reattached views.
     */
    void fillSmsCode(String code);

    @StateStrategyType(SkipStrategy.class)
    void showToolbar(boolean showBackArrow);

    void enableSendButton(boolean isSend);

    void enableSendRetryButton(boolean isSend);

    @StateStrategyType(SkipStrategy.class)
    void showErrorInvalidCode();

    @StateStrategyType(SkipStrategy.class)
    void showProgressTime(int timeResetSms);

    @StateStrategyType(SkipStrategy.class)
    void stopTimer();

    void fillPhone(String value);

    @StateStrategyType(SkipStrategy.class)
    void showTimerAfterError(int position, boolean isErrorCode);

}
