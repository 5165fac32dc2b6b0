/*
 * Declares how the auth screen switches between its phone and SMS-code fragments.
 */
package info.zalvirex.ss.presentation.auth.v1;

import info.zalvirex.ss.presentation.common.IView;

public interface IAuthView extends IView {

    void showPhoneFragment();

    void showSmsFragment();

}
