/*
 * Keeps the sign-up form state (phone digits, login, password and the OTT flag), updated by the
 * fragment on every keystroke, and checks it again after each change to switch the send button on
 * or off. onPhoneEntered locks the form and then either sends phone, login and password through
 * the auth interactor or, in OTT mode, asks the host for a bug-report dialog. Results reach the
 * screen only through viewState, which the MVP library can replay to a recreated view. Navigation
 * goes through the router that the fragment sets.
 */
package info.zalvirex.ss.presentation.auth.v3.signup

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor
import info.zalvirex.ss.domain.model.rest.AuthResponse
import info.zalvirex.ss.presentation.auth.v3.IAuthRouter
import info.zalvirex.ss.presentation.common.ABasePresenter

import javax.inject.Inject

@InjectViewState
@PerActivity
class SignUpPresenter @Inject constructor(val authInteractor: IAuthInteractor): ABasePresenter<ISignUpView>() {
    /**
     * Holds the unmasked phone characters from the fragment; validation needs at least ten of
     * them.
     */
    var numberPhone: String = ""
    var router: IAuthRouter? = null
    var login: String = ""
    var password: String = ""
    var useOttSignUp: Boolean = false

    /**
     * Validates again on attach so the button matches the restored fields, and clears a loader
     * left showing by an earlier attach.
     */
    override fun attachView(view: ISignUpView?) {
        super.attachView(view)
        validateUserData()
        viewState.showLoadingBar(false)
    }

    fun onNumberPhoneChanged(phoneNumber: String) {
        numberPhone = phoneNumber
        validateUserData()
    }

    fun onLoginChanged(login: String) {
        this.login = login
        validateUserData()
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        validateUserData()
    }

    private fun validateUserData() {
        // Example: phone "1234567890" (ten characters) with an empty password disables the button
        // in normal mode but enables it in OTT mode, where only the phone counts.
        val enabled: Boolean = when(useOttSignUp) {
            false -> {numberPhone.length >= 10 && login.isNotEmpty() && password.isNotEmpty()}
            true -> {numberPhone.length >= 10}
        }
        viewState.enableSendButton(enabled)
        // Any edit clears the red error styling left by a failed request; in OTT mode the fields
        // keep the dimmed styling showOttSignup gave them.
        if (!useOttSignUp) viewState.showInvalidData(false) // reset error view state
    }

    /**
     * The button is disabled and the loader shown before the request. onFinally, or the OTT report
     * branch, re-enables and hides them whatever the outcome.
     */
    fun onPhoneEntered() {
        viewState.hideKeyboard()
        viewState.enableSendButton(false)
        viewState.showLoadingBar(true)

        when(useOttSignUp) {
            false -> { signUpZalvirex() }
            true -> { createSignUpReport()} // OTT branch, redirect bugreport screen
        }
    }

    fun signUpZalvirex(){
        // An error, or a response whose exists is false, marks the fields red and shows the
        // message. Otherwise the errors are cleared and the router opens the SMS screen with the
        // returned smsLifeTime.
        authInteractor.signUpWithZalviRex(SubRX(object : SubRX.IFinally<AuthResponse> {
            override fun onFinally(response: AuthResponse?, t: Throwable?) {
                viewState.showLoadingBar(false)
                viewState.enableSendButton(true)
                when {
                    t != null -> {
                        viewState.showInvalidData(true)
                        viewState.showErrorMessage(true)
                    }
                    !response!!.exists -> {
                        viewState.showInvalidData(true)
                        viewState.showErrorMessage(true)
                    }
                    else -> {
                        viewState.showInvalidData(false)
                        viewState.showErrorMessage(false)
                        router?.showSmsFragment(response.smsLifeTime, false, true)
                    }
                }

            }
        }), numberPhone, login, password)
    }

    /**
     * No request is sent. The form is unlocked at once and the dialog gets the stored phone
     * prefixed with the literal "7".
     */
    private fun createSignUpReport() {
        viewState.showLoadingBar(false)
        viewState.enableSendButton(true)
        viewState.showBugReport("7$numberPhone")
    }

    /**
     * Follows the same flow as signUpZalvirex but sends only the phone, skips the exists check and
     * passes true as the second argument to showSmsFragment.
     */
    fun signUpOtt() {
        authInteractor.signUpOTT(SubRX(object : SubRX.IFinally<AuthResponse> {
            override fun onFinally(response: AuthResponse?, t: Throwable?) {
                viewState.showLoadingBar(false)
                viewState.enableSendButton(true)
                when {
                    t != null -> {
                        viewState.showInvalidData(true)
                        viewState.showErrorMessage(true)
                    }
                    else -> {
                        viewState.showInvalidData(false)
                        viewState.showErrorMessage(false)
                        router?.showSmsFragment(response?.smsLifeTime!!, true, true)
                    }
                }

            }
        }), numberPhone)
    }

    fun showPrivacy() {
        router?.showPrivacyFragment()
    }

    /**
     * Validation runs before showOttSignup. When OTT mode is switched off, its reset to normal
     * colours is followed by showOttSignup(false), which applies the normal colours again; when it
     * is switched on, the reset is skipped, so the dimmed colours remain.
     */
    fun onOttSignupClicked(useOttSignUp: Boolean) {
        this.useOttSignUp = useOttSignUp
        validateUserData()
        viewState.showErrorMessage(false)
        viewState.showOttSignup(useOttSignUp)
    }

    companion object {
        const val REST_CODE_USER_ALREADY_EXIST = 31
    }
}
