/*
 * Collects the Wi-Fi SSID and password for the camera setup step and passes them to the presenter,
 * then shows the loading and connection-error states the presenter asks for. inject fills the
 * lateinit presenter from the devices component, and initPresenter reads it, so initPresenter only
 * works after inject. Both fields share one text watcher that enables the apply button through
 * isCorrectly. A click sends the values to onWifiParamsEntered, and the presenter answers through
 * showSsid, showLoadingBar and showErrorConnectWifi.
 */
package info.zalvirex.ss.presentation.device.setup.wifi

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.wang.avi.AVLoadingIndicatorView

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.common.TextWatcherAdapter
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity

import javax.inject.Inject

@Layout(R.layout.fragment_setup_camera_step_wifi)
class SetupCameraStepWifiFragment: ABaseFragmentMvp(), ISetupCameraStepWifiView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SetupCameraStepWifiPresenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(context)
        val activity = activity
        // Router, scenario and device id are set only when the host is a SetupOnboardingActivity;
        // under any other host they stay unassigned.
        if (activity != null && activity is SetupOnboardingActivity) {
            presenter.router = activity
            presenter.scenario = activity.getScenario()
            presenter.currentDevId = activity.getIdDevice()
        }
    }

    /**
     * Returning the injected instance makes Moxy use the Dagger-built presenter rather than
     * creating its own.
     */
    @ProvidePresenter
    fun provide(): SetupCameraStepWifiPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single watcher serves both fields, so editing either one rechecks the pair.
        val watcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                requireView().findViewById<FrameLayout>(R.id.btnApply).isEnabled = isCorrectly()
            }
        }
        requireView().findViewById<EditText>(R.id.etSsid).addTextChangedListener(watcher)
        requireView().findViewById<EditText>(R.id.etPassword).addTextChangedListener(watcher)

        requireView().findViewById<FrameLayout>(R.id.btnApply).setOnClickListener {
            // The SSID is trimmed like in isCorrectly; the password is passed exactly as typed.
            val ssid = requireView().findViewById<EditText>(R.id.etSsid).text.toString().trim()
            val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
            presenter.onWifiParamsEntered(ssid, password)
        }
    }

    override fun showSsid(ssid: String) {
        requireView().findViewById<EditText>(R.id.etSsid).setText(ssid)
    }

    /**
     * Both values are trimmed only for this check, so " a " counts as length 1 and passes, yet the
     * click handler still sends " a " as the password.
     */
    private fun isCorrectly(): Boolean {
        val ssid = requireView().findViewById<EditText>(R.id.etSsid).text.toString().trim().length
        val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString().trim().length

        return ssid >= 1 && password >= 1
    }

    override fun showLoadingBar(show: Boolean) {
        // requireView throws once the view is gone, so a late call from the presenter is logged
        // here instead of crashing.
        try {

            setVisibility(requireView().findViewById<TextView>(R.id.btnContinueTitle), !show)
            setVisibility(requireView().findViewById<AVLoadingIndicatorView>(R.id.skvLoader), show)

            // Disabling the button while loading stops repeated submissions until the presenter
            // hides the loader.
            requireView().findViewById<FrameLayout>(R.id.btnApply).isEnabled = !show
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showErrorConnectWifi(show: Boolean) {
        // The same button serves as the retry, so pressing it in the error state calls
        // onWifiParamsEntered again with the current field values.
        requireView().findViewById<TextView>(R.id.btnContinueTitle).text = if (show) "Повторить" else  "Далее"
        setVisibility(requireView().findViewById<TextView>(R.id.tvErrorMessage), show)
        setVisibility(requireView().findViewById<TextView>(R.id.tvErrorInstructionTitle), show)
        setVisibility(requireView().findViewById<LinearLayout>(R.id.tvErrorInstruction), show)

        val activity = activity
        if (activity != null && activity is SetupOnboardingActivity) {
            // The pager indicator is hidden while the error instructions are shown and restored
            // when they are hidden.
            activity.showPagerIndicator(!show)
        }

        // дожидаемся пока произойдет layout
        requireView().findViewById<NestedScrollView>(R.id.nsvContainer).scrollBy(0, 1)

        // Animates scrollY to the container's bottom over 700 ms so the newly shown error block
        // comes into view.
        ObjectAnimator.ofInt(requireView().findViewById<NestedScrollView>(R.id.nsvContainer), "scrollY", requireView().findViewById<NestedScrollView>(R.id.nsvContainer).bottom)
            .setDuration(700)
            .start()
    }
}
