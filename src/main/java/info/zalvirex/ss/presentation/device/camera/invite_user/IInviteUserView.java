/*
 * Invite-screen view contract: it adds a send-button toggle to the shared IView calls, and the
 * AddToEndStrategy annotation makes that toggle replay on a screen that reattaches.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.presentation.common.IView;

public interface IInviteUserView extends IView{

    @StateStrategyType(AddToEndStrategy.class)
    void enableSendButton(boolean isEnabled);
}
