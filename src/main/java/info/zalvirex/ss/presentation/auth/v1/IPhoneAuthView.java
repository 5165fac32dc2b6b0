/*
 * Declares the calls a phone-number screen accepts beyond IView: toggling the send button, the
 * toolbar, a call-request dialog and a status dialog. The three annotated calls use SkipStrategy,
 * so they are not replayed to a view that attaches later.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.view.View;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.presentation.common.IView;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;

public interface IPhoneAuthView extends IView {

    /**
     * This call has no strategy annotation; the state class pairs it with AddToEndStrategy.
     */
    void enableSendButton(boolean enable);

    @StateStrategyType(SkipStrategy.class)
    void showToolbar(boolean show);

    @StateStrategyType(SkipStrategy.class)
    void showSubmitCallRequestDialog(String phoneNumber, DialogCallRequestInterface dialogCallRequestInterface);

    @StateStrategyType(SkipStrategy.class)
    void showStatusDialogRequest(int status, View.OnClickListener onClickListener);
}
