/*
 * Contract for the invite screen's presenter: the view passes the typed phone digits to
 * onPhoneEntered.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import info.zalvirex.ss.presentation.common.IPresentable;

public interface IInviteUserPresenter extends IPresentable {

    void onPhoneEntered(String phone);
}
