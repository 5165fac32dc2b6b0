/*
 * Shows the SMS-code step and forwards its input to AuthSmsPresenter. newInstance packs the code
 * lifetime and two flags into the arguments. initPresenter copies them, and the router, into the
 * presenter. The view listeners pass code edits, apply clicks and retry clicks to the presenter,
 * which drives the screen back through the view methods; each of those looks up its views again on
 * every call.
 */
package info.zalvirex.ss.presentation.auth.v3.sms

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.rallerel.eac.splitcharsview.SplitCharsView

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity
import info.zalvirex.ss.presentation.auth.v3.IAuthRouter
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility

import javax.inject.Inject

/**
 * SMS-code step: the 4-character code, the countdown of its lifetime and, once that ends, a resend.
 */
@Layout(R.layout.fragment_auth_sms)
class AuthSmsFragment : ABaseFragmentMvp(), ISmsAuthView {

    /**
     * Dagger fills this in inject(). provide() hands that instance to Moxy, whose binder then
     * writes the presenter it keeps back into this field.
     */
    @InjectPresenter @Inject
    lateinit var presenter: AuthSmsPresenter

    companion object {
        private const val SMS_LIFETIME = "sms_lifetime"
        private const val USE_OTT = "use_ott"
        private const val REGISTRATE_USER = "registrate_user"

        fun newInstance(smsLifetime: Long, useOtt: Boolean, registrateUser: Boolean): AuthSmsFragment {
            val fragment = AuthSmsFragment()
            val bundle = Bundle(3)
            bundle.putLong(SMS_LIFETIME, smsLifetime)
            bundle.putBoolean(USE_OTT, useOtt)
            bundle.putBoolean(REGISTRATE_USER, registrateUser)
            fragment.arguments = bundle
            return fragment
        }
    }

    @ProvidePresenter
    fun provide(): AuthSmsPresenter = presenter

    override fun inject() {
        AppController.getAuthComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(context)
        if (activity is AuthRootActivity) {
            // The router is set only under AuthRootActivity; under any other host it stays as the
            // presenter had it.
            presenter.router = activity as IAuthRouter
        }
        // Without arguments nothing is copied. A missing lifetime key keeps the presenter's
        // current value, while a missing flag reads as false.
        arguments?.let {
            presenter.lifeTimeSmsCode = it.getLong(SMS_LIFETIME, presenter.lifeTimeSmsCode)
            presenter.useOtt = it.getBoolean(USE_OTT)
            presenter.registrateUser = it.getBoolean(REGISTRATE_USER)
        }
    }

    /**
     * requireView throws while the fragment has no view, so the view methods below work only
     * between onViewCreated and onDestroyView.
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scvSmsCode = find<SplitCharsView>(R.id.scvSmsCode)
        // Every edit passes the current text, while apply sends the text as it stands at the
        // moment of the click.
        scvSmsCode.setOnChangeListener { presenter.onSmsCodeChanged(it.text) }
        find<View>(R.id.btnApply).setOnClickListener { presenter.onSmsEntered(scvSmsCode.text) }
        find<View>(R.id.btnRetry).setOnClickListener { presenter.retrySms() }
    }

    override fun onResume() {
        super.onResume()
        (activity as ABaseActivity).setToolbarTitle("Подтверждение номера")
        (activity as ABaseActivity).showBackArrowInToolBar(true)
    }

    /** 0 shows the resend loader, 1 the resend button, 2 neither (the code may be sent). */
    override fun setStateBtnRetry(state: Int) {
        // Any state other than 0 or 1 hides both, not only 2.
        setVisibility(find(R.id.pbRetry), state == 0)
        setVisibility(find(R.id.btnRetry), state == 1)
    }

    override fun showProgressTime(timeToEndSms: Long) {
        // Splits the value as seconds into minutes and zero-padded seconds: 125 gives 2:05, and 59
        // gives 0:59.
        val time = String.format("%d:%02d", timeToEndSms / 60, timeToEndSms % 60)
        find<TextView>(R.id.tvTimer).text = getString(R.string.message_info_sms_time_valid, time)
    }

    override fun showErrorInvalidCode(show: Boolean) {
        setVisibility(find(R.id.tvError), show)
    }

    override fun startTimer() {
        // Only toggles the timer text; its content comes from showProgressTime.
        setVisibility(find(R.id.tvTimer), true)
    }

    override fun stopTimer() {
        setVisibility(find(R.id.tvTimer), false)
    }

    override fun enableSendButton(enable: Boolean) {
        find<View>(R.id.btnApply).isEnabled = enable
    }

    override fun showLoadingBar(show: Boolean) {
        setVisibility(find(R.id.btnContinueTitle), !show)
        setVisibility(find(R.id.skvLoader), show)
        // Ending the loading enables apply again, whatever enableSendButton last set.
        find<View>(R.id.btnApply).isEnabled = !show
    }
}
