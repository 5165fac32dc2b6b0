/*
 * Lists the sign-up screen calls a presenter can make beyond IView, each taking either a phone
 * string or a boolean flag.
 */
package info.zalvirex.ss.presentation.auth.v3.signup

import info.zalvirex.ss.presentation.common.IView

interface ISignUpView : IView {

    fun showNumberPhone(phoneNumber: String)

    fun enableSendButton(enable: Boolean)

    fun showInvalidData(show: Boolean)

    fun showErrorMessage(show: Boolean)

    fun showBugReport(phone: String)

    fun showOttSignup(show: Boolean)
}
