/*
 * Runs the sign-up screen: it forwards each edit of phone, login, password and the OTT switch to
 * SignUpPresenter and draws whatever state the presenter pushes back through the ISignUpView
 * methods. The phone number comes in as a fragment argument. It is copied into the presenter
 * before the layout is inflated and written into the masked field once the view exists. The
 * presenter is injected, then handed to the MVP library through provide(). initPresenter gives it
 * a context and, only under AuthRootActivity, a router. Login and password each have a "fake" twin
 * field that mirrors every keystroke, and showOttSignup swaps which field of each pair is visible.
 */
package info.zalvirex.ss.presentation.auth.v3.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.rallerel.eac.eacmaskededittext.MaskedEditText

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity
import info.zalvirex.ss.presentation.auth.v3.IAuthRouter
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.afterTextChanged
import info.zalvirex.ss.presentation.common.hideKeyboard
import info.zalvirex.ss.presentation.common.makeLinks
import info.zalvirex.ss.presentation.common.setVisibility

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_auth_signup.view.*

@Layout(R.layout.fragment_auth_signup)
class SignUpFragment : ABaseFragmentMvp(), ISignUpView {
    // Dagger fills this in inject(), and provide() returns the same instance, so the MVP library
    // binds the injected presenter rather than building its own.
    @InjectPresenter @Inject lateinit var presenter: SignUpPresenter

    companion object {
        private const val PHONE = "number_phone"

        /**
         * Puts the phone under PHONE in a one-entry bundle; onCreateView reads it back.
         */
        fun newInstance(phone: String): SignUpFragment {
            val fragment = SignUpFragment()
            val bundle = Bundle(1)
            bundle.putString(PHONE, phone)
            fragment.arguments = bundle
            return fragment
        }
    }

    @ProvidePresenter
    fun provide(): SignUpPresenter {
        return presenter
    }

    override fun inject() {
        AppController.getAuthComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.context = context
        // Under any other host the router stays null, and the presenter's router?. calls then
        // navigate nowhere.
        if (activity is AuthRootActivity) {
            presenter.router = activity as IAuthRouter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before inflation so onViewCreated can read presenter.numberPhone. If the
        // arguments lack PHONE, getString returns null and the !! throws.
        if (arguments != null) {
            presenter.numberPhone = arguments!!.getString(PHONE)!!
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun enableSendButton(enable: Boolean) {
        requireView().btnApply.isEnabled = enable
    }


    override fun showNumberPhone(phoneNumber: String) {
        if (phoneNumber == null) {
            return
        }
        requireView().metPhone.setText(phoneNumber)
        requireView().etLogin.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is filled before the change listener is attached, so this first fill does not
        // call onNumberPhoneChanged.
        requireView().metPhone.setText(presenter.numberPhone)
        requireView().btnApply.setOnClickListener { presenter.onPhoneEntered() }
        requireView().metPhone.setOnTextChangedListener(
                object : MaskedEditText.OnTextChangedListener {
                    override fun change(s: String?, s1: String?) {
                        // The presenter gets the unmasked text, so its ten-character minimum
                        // counts input characters rather than mask symbols.
                        presenter.onNumberPhoneChanged(requireView().metPhone.unmaskedText)
                    }
                }
        )
        requireView().etLogin.afterTextChanged {
            presenter.onLoginChanged(it)
            // Keeps the fake twin equal to the real field, so the same text shows when
            // showOttSignup swaps them.
            requireView().etLoginFake.setText(it)
        }
        requireView().etPassword.afterTextChanged {
            presenter.onPasswordChanged(it)
            requireView().etPasswordFake.setText(it)
        }
        requireView().tvPrivacy.makeLinks(Pair(resources.getString(R.string.auth_privacy_link), View.OnClickListener {
            presenter.showPrivacy()
        }))
        requireView().etLogin.requestFocus()
        requireView().clRoot.setOnClickListener { activity.hideKeyboard() }
        // Tapping the whole row flips the switch, which fires the listener set below.
        requireView().flOttUser.setOnClickListener {
            requireView().scOttUser.isChecked = !requireView().scOttUser.isChecked
        }
        // The switch is restored from the presenter before its listener exists, so restoring does
        // not call onOttSignupClicked again.
        requireView().scOttUser.isChecked = presenter.useOttSignUp
        requireView().scOttUser.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onOttSignupClicked(isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as ABaseActivity).setToolbarTitle("Регистрация")
        (activity as ABaseActivity).showBackArrowInToolBar(true)
        // ADJUST_RESIZE shrinks the window above the soft keyboard instead of letting the keyboard
        // cover the bottom of the form.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // The presenter calls this with false on every normal-mode edit, which sets black text and
    // accent underlines again after a failed request turned them red.
    override fun showInvalidData(show: Boolean) {
        val editColor = if (show) R.color.color_error else R.color.black
        val viewColor = if (show) R.color.color_error else R.color.colorAccent
        requireView().etLogin.setTextColor(resources.getColor(editColor))
        requireView().etPassword.setTextColor(resources.getColor(editColor))
        requireView().vLoginLine.setBackgroundColor(resources.getColor(viewColor))
        requireView().vPasswordLine.setBackgroundColor(resources.getColor(viewColor))
    }

    override fun showErrorMessage(show: Boolean) {
        requireView().tvErrorTitle.setVisibility(show)
        requireView().tvErrorDescription.setVisibility(show)
    }

    override fun showLoadingBar(show: Boolean) {
        // requireView throws IllegalStateException when the view is gone. The exception is caught
        // and printed, so a late presenter callback does not crash.
        try {
            requireView().btnContinueTitle.setVisibility(!show)
            requireView().skvLoader.setVisibility(show)
            requireView().btnApply.isEnabled = !show
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // OTT mode dims the labels, text and underlines, shows the fake fields in place of the real
    // ones, and hides the keyboard because the focused inputs disappear.
    override fun showOttSignup(show: Boolean) {
        val color = if (show) R.color.description_settings_item_disabled else R.color.description_settings_item
        val editColor = if (show) R.color.description_settings_item_disabled else R.color.black
        val viewColor = if (show) R.color.description_settings_item_disabled else R.color.colorAccent
        requireView().tvLoginFlatLabel.setTextColor(resources.getColor(color))
        requireView().etLogin.setTextColor(resources.getColor(editColor))
        requireView().tvPasswordFlatLabel.setTextColor(resources.getColor(color))
        requireView().etPassword.setTextColor(resources.getColor(editColor))
        requireView().vLoginLine.setBackgroundColor(resources.getColor(viewColor))
        requireView().vPasswordLine.setBackgroundColor(resources.getColor(viewColor))
        requireView().etPasswordFake.setVisibility(show)
        requireView().etPassword.setVisibility(!show)
        requireView().etLoginFake.setVisibility(show)
        requireView().etLogin.setVisibility(!show)
        if (show) {
            hideKeyboard(requireView().etPassword)
            hideKeyboard(requireView().etLogin)
        }
    }

    // The cast throws if the host activity is not an ABaseActivity.
    override fun showBugReport(phone: String) {
        (activity as ABaseActivity).showBugshakerDialog(phone)
    }
}
