/*
 * Hosts the authentication screens in one container and switches fragments when AuthRootPresenter
 * calls its router methods. Dagger injects the presenter, Moxy obtains it through provide(), and
 * initPresenter gives it the activity as both context and router. The phone screen is the only one
 * shown without a back-stack entry, so Back from it leaves the activity, while Back from any later
 * screen returns to the one before it.
 */
package info.zalvirex.ss.presentation.auth.v3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhoneFragment
import info.zalvirex.ss.presentation.auth.v3.privacy.PrivacyFragment
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpFragment
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsFragment
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.onboarding.OnboardingActivity

import javax.inject.Inject

@Layout(R.layout.activity_auth)
class AuthRootActivity : ABaseActivity(), IAuthRootView, IAuthRouter {

    /**
     * Dagger fills this field, and provide() hands the same instance to Moxy, so inject must have
     * run before Moxy asks or the lateinit read throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AuthRootPresenter

    @ProvidePresenter
    fun provide(): AuthRootPresenter = presenter

    override fun inject() {
        AppController.getAuthComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar arrow logs a statistics event and then acts like the system Back key,
        // popping the fragment back stack or finishing the activity when the stack is empty.
        findViewById<ImageView>(R.id.ivArrowBack).setOnClickListener {
            StatHelper.send("Авторизация. Подтверждение номера. Назад")
            onBackPressed()
        }
        // A restored activity keeps its restored fragment and back stack.
        if (savedInstanceState == null) {
            showPhoneFragment()
        }
        // Tapping the toolbar or the empty root area closes the soft keyboard; toolbar may be
        // absent, hence the safe call.
        toolbar?.setOnClickListener { hideKeyboard() }
        findViewById<CoordinatorLayout>(R.id.clRoot).setOnClickListener { hideKeyboard() }
    }

    override fun initPresenter() {
        presenter.setContext(this)
        // Navigation requests reach the activity through this reference, so they work only after
        // initPresenter has run; until then router stays null.
        presenter.router = this
    }

    override fun showPhoneFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, AuthPhoneFragment())
            .commit()
    }

    override fun showSignUpFragment(phone: String) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, SignUpFragment.newInstance(phone))
            .addToBackStack(SmsCodeFragment::class.java.canonicalName)
            .commit()
    }

    override fun showSmsFragment(smsLifetime: Long, useOtt: Boolean, registrateUser: Boolean) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.container,
                AuthSmsFragment.newInstance(smsLifetime, useOtt, registrateUser)
            )
            .addToBackStack(SmsCodeFragment::class.java.canonicalName)
            .commit()
    }

    override fun showPrivacyFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, PrivacyFragment())
            .addToBackStack(SmsCodeFragment::class.java.canonicalName)
            .commit()
    }

    override fun setToolbarTitle(title: String?) {
        findViewById<TextView>(R.id.tvTitleToolbar).text = title
    }

    override fun showBackArrowInToolBar(show: Boolean) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift when the
        // arrow is hidden.
        findViewById<ImageView>(R.id.ivArrowBack).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun openOnboarding() {
        Intent(this, OnboardingActivity::class.java).apply {
            `package` = this@AuthRootActivity.packageName
            startActivity(this)
        }
        // Finishing removes the auth screen from the task, so Back from onboarding does not return
        // here.
        finish()
    }

}
