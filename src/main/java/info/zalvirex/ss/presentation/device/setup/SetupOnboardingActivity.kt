/*
 * Runs a camera setup flow as pages of a ViewPager that cannot be swiped, so only code in this
 * activity changes the page. The scenario comes from the launching intent and decides which page
 * follows camera search, camera configuration and Wi-Fi setup. initPresenter gives the presenter
 * the activity, the scenario and the backstack flag, and provide() hands the same injected
 * presenter to Moxy. After that, presenter callbacks and user actions move the pager through
 * goToStep or by setting currentItem directly. Once a search fails, isCameraNotFoundBefore moves
 * the autodiagnostic scenarios from the direct route onto the manual one.
 */
package info.zalvirex.ss.presentation.device.setup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.snackbar.Snackbar

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.AActivityForResult
import info.zalvirex.ss.presentation.common.Action
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.DeviceActivity
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutoDiagnosticConfigurationFragment
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompleteFragment
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchFragment
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamFragment

import kotlinx.android.synthetic.main.activity_onboarding_setup_camera.*

import javax.inject.Inject

@Layout(R.layout.activity_onboarding_setup_camera)
class SetupOnboardingActivity : AActivityForResult(), SetupOnboardingView, ISetupOnboardingRouter {
    /**
     * Keeps the most recent snackbar so a page change can dismiss it. Each call to
     * showSnackMessage replaces it.
     */
    var snackbar: Snackbar? = null
    @InjectPresenter
    @Inject
    lateinit var presenter: SetupOnboardingPresenter
    /**
     * onCameraNotFounded sets this, and nothing here clears it. When it is true, autodiagnostic
     * scenarios go to page 6 instead of 10 after a search, and to page 7 instead of completion
     * after configuration.
     */
    var isCameraNotFoundBefore : Boolean =false
    @ProvidePresenter
    fun provide(): SetupOnboardingPresenter {
        return presenter
    }

    /**
     * onCreate overwrites the default with the intent's "device_model" extra, and
     * onChosenModelCamera overwrites it with the user's pick.
     */
    var camModel = "luna"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        ivSkip.setOnClickListener {
            onSkipConfigurationClicked()
        }
        // A result with request code 777 counts as a finished camera configuration and is reported
        // as handled with true. Every other request code returns false.
        addOnActivityResultListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?):
                    Boolean {
                if (requestCode == 777) {
                    presenter.onCameraConfigured()
                    return true
                }
                return false
            }
        })
        camModel = getModelDevice()
    }

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    /**
     * If the scenario extra is missing, the presenter receives SCENARIO_SETUP_ALL. If the
     * backstack extra is missing, it receives false.
     */
    override fun initPresenter() {
        presenter.setContext(this)
        presenter.setScenario(getScenario())
        presenter.setEnableBackStack(isEnableBackstack())
    }

    private fun setupViewPager() {
        val fragmentManager = supportFragmentManager
        val scenario = getScenario()
        val adapter = SetupOnboardingPagerAdapter(fragmentManager, scenario)
        viewPager.adapter = adapter
        // Consuming every touch disables swiping, so pages change only through setCurrentItem
        // calls.
        viewPager.setOnTouchListener { v, event -> true }

        // Autodiagnostic scenarios hide the indicator, but it is still attached to the pager
        // below.
        if (getScenario() == SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC ||
                getScenario() == SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC) {
            pageIndicatorView.visibility = View.INVISIBLE
        }

        pageIndicatorView.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Clears a snackbar left over from the previous page so it does not linger on the
                // new one.
                if (snackbar != null && snackbar?.isShown == true) {
                    snackbar?.dismiss()
                }
                // Finds the page fragment by its "android:switcher:<pager id>:<position>" tag. If
                // no fragment has that tag, no start hook runs.
                @SuppressLint("ResourceType")
                val fragmentReview: Fragment? = supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" +
                        viewPager.getCurrentItem())

                fragmentReview?.let {
                    // Only these four pages get a start hook. Each cast throws if the fragment at
                    // that position has another type.
                    when (viewPager.getCurrentItem()) {
                        SetupOnboardingPagerAdapter.PAGE_5_SEARCH_CAMERA -> (it as SetupCameraStepSearchFragment).onStartSearchCamera()
                        SetupOnboardingPagerAdapter.PAGE_6_API_CAMERA_PARAMS -> (it as SetupCameraStepStreamFragment).onStartSetupCamera()
                        SetupOnboardingPagerAdapter.PAGE_10_AUTO_DIAGNOSTIC_SINGLE_CONFIGURATION -> (it as AutoDiagnosticConfigurationFragment).onStartSetupCamera()
                        SetupOnboardingPagerAdapter.PAGE_9_COMPLETE_CONFIGURATION -> (it as SetupCameraStepCompleteFragment).onShowCompleteConfiguration()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    override fun onContinueClicked() {
        // The presenter picks the next step from the index of the current page.
        presenter.onContinueClicked(viewPager.currentItem)
    }

    override fun onSetupCameraClicked() {
        // SCENARIO_SETUP_WIFI equals 2, so this selects page index 2.
        viewPager.currentItem = SCENARIO_SETUP_WIFI
    }

    override fun onSkipConfigurationClicked() {
        // Statistics are sent only for the two autodiagnostic scenarios. The presenter is notified
        // in every scenario.
        when (getScenario()) {
            SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC -> StatHelper.send("Самодиагностика. Начало. Одна камера. Пропустить")
            SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC -> StatHelper.send("Самодиагностика. Начало. Несколько камер. Пропустить")
        }
        presenter.onSkipConfigurationClicked()
    }


    override fun onCameraChoosenForSetup(deviceId: Int, camModel: String) {
        // Stores the choice in this activity's own intent, so getIdDevice and getModelDevice
        // return it later. The camModel field is not updated here.
        intent.putExtra("device_id", deviceId)
        intent.putExtra("device_model", camModel)
        viewPager.currentItem = SCENARIO_SETUP_WIFI
    }


    override fun onCameraFounded() {
        // Example: in scenario 3, with no failed search yet, this goes to page 10. After a failed
        // search it goes to page 6. Scenario 1 goes to 6, scenario 2 to 7, and any unknown value
        // to page 1.
        goToStep(
                when (getScenario()) {
                    SCENARIO_SETUP_ALL -> 6
                    SCENARIO_SETUP_WIFI -> 7
                    SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC  -> if (!isCameraNotFoundBefore) 10 else 6
                    SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC  -> if (!isCameraNotFoundBefore) 10 else 6
                    else -> 1
                }
        )
    }

    override fun onCameraNotFounded() {
        // Records the failure before leaving so that onCameraFounded and onCameraConfigured later
        // take the manual route.
        isCameraNotFoundBefore = true
        goToStep(3)
    }

    override fun onCameraConfigured() {
        when (getScenario()) {
            SCENARIO_SETUP_WIFI -> StatHelper.send("Настройка Wi-FI. Форма")
            SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC -> StatHelper.send("Самодиагностика. Установка. Wi-Fi. Форма")
            SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC -> StatHelper.send("Самодиагностика. Установка. Wi-Fi. Форма")
            else -> StatHelper.send("Установка камеры. Wi-Fi. Форма")
        }

        // Example: scenario 1 goes to page 7. Scenario 3 or 4 after a failed search also goes to
        // page 7, and without a failed search it completes at once. Scenario 2 and other values
        // only send the statistic and stay on the current page.
        if (getScenario() == SCENARIO_SETUP_ALL ||
                (getScenario() == SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC && isCameraNotFoundBefore) ||
                (getScenario() == SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC && isCameraNotFoundBefore) ) {
            goToStep(7)
        } else if ( (getScenario() == SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC && !isCameraNotFoundBefore) ||
                (getScenario() == SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC && !isCameraNotFoundBefore) ) {
            onCompleteConfiguration()
        }
    }

    override fun onWiFiConfigured() {
        viewPager.currentItem = 8
    }

    override fun onCompleteConfiguration() {
        // CLEAR_TASK together with NEW_TASK starts DeviceActivity at the root of a fresh task,
        // which removes this setup screen without calling finish. setPackage limits the intent to
        // this app.
        val newIntent = Intent(this, DeviceActivity::class.java)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        newIntent.setPackage(applicationContext.packageName)
        startActivity(newIntent)

    }

    override fun showSnackMessage(message: String?, snackAction: Action?) {
        // A null message falls back to the generic loading error. LENGTH_INDEFINITE keeps the bar
        // visible until its action runs or a page change dismisses it.
        val messageText = message ?: getString(R.string.error_while_loading)
        // Anchors to the first child of the content view. The cast throws if that child is not a
        // ViewGroup.
        snackbar = Snackbar.make((findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup,
                messageText, Snackbar.LENGTH_INDEFINITE)

        val snackView = snackbar?.view ?: return
        snackView.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_bg))
        val textView = snackView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.BLACK)

        if (snackAction != null) {
            // The button runs the Action's execute. Without an action the bar has no button.
            snackbar?.setAction(snackAction.buttonText, View.OnClickListener { snackAction.execute() })
        }
        snackbar!!.show()
    }

    override fun goToStep(step: Int) {
        viewPager.setCurrentItem(step)
    }

    override fun showConfirmDialogEnabledWiFi(positiveClickListener: (DialogInterface.OnClickListener)) {
        AlertDialog.Builder(this)
                .setMessage("Для работы приложения необходимо включить WiFi")
                .setPositiveButton("Включить", positiveClickListener)
                .setNegativeButton("Отмена", null)
                .show()
    }

    override fun showWiFiListPick() {
        // The picker's result comes back in onActivityResult under REQUEST_CODE_WIFI_SETTINGS.
        startActivityForResult(
                Intent("android.net.wifi.PICK_WIFI_NETWORK"),
                REQUEST_CODE_WIFI_SETTINGS
        )
    }

    override fun show5GhzUnsupportedDialog(positiveClickListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
                .setMessage("Камера не работает в диапазоне этой сети. Выберите сеть 2,4 Ггц")
                .setPositiveButton("Выбрать", positiveClickListener)
                .setNegativeButton("Отмена", null)
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the Wi-Fi picker shows the message and starts the connection.
        // Cancelled or unrelated results only reach super.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_WIFI_SETTINGS) {
            showSomeMessage("Подключение установлено")

            presenter.setupConnectionWiFi()
        }
    }

    /**
     * The value is read from the intent on every call, so later changes to the intent are seen. A
     * missing extra yields SCENARIO_SETUP_ALL (1).
     */
    fun getScenario(): Int {
        return intent.getIntExtra(SCENARIO_KEY, SCENARIO_SETUP_ALL)
    }

    fun isEnableBackstack(): Boolean {
        return intent.getBooleanExtra(ENABLE_HISTORY_BACKSTACK, false)
    }

    fun getIdDevice(): Int {
        // Returns -1 when neither the launching intent nor onCameraChoosenForSetup supplied an id.
        return intent.getIntExtra("device_id", -1)
    }

    fun getModelDevice(): String {
        return intent.getStringExtra("device_model") ?: "luna"
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Scenarios 1 to 4 are compared with getScenario(). The value 2 also serves as a page index in
     * onSetupCameraClicked and onCameraChoosenForSetup.
     */
    companion object {
        const val SCENARIO_SETUP_ALL = 1
        const val SCENARIO_SETUP_WIFI = 2
        const val SCENARIO_SETUP_CAMERA_SINGLE_AUTODIAGNOSTIC = 3
        const val SCENARIO_SETUP_CAMERA_MULTIPLE_AUTODIAGNOSTIC = 4
        const val SCENARIO_KEY = "SCENARIO_KEY"

        private const val REQUEST_CODE_WIFI_SETTINGS = 10001
        const val ENABLE_HISTORY_BACKSTACK = "ENABLE_HISTORY_BACKSTACK"
    }

    /**
     * Deliberately does nothing on this screen.
     */
    override fun sendBugReport(title: String, message: String) {
        //nothing
    }

    override fun showFullMapForChangeLocation() {
        SearchAddressActivity.Runner.show(1, this)
    }

    override fun onChosenModelCamera(model: String) {
        camModel = model
        // Passes 1 for "luna" and 0 for any other model, in the argument where onContinueClicked
        // otherwise receives the current page index.
        presenter.onContinueClicked(if (model == "luna") 1 else 0)
    }

    override fun onBackPressed() {
        // super is not called, so back alone never finishes the activity. Closing happens when the
        // presenter calls closeScreen.
        presenter.onBackPressed()
    }

    /**
     * Lets the indicator be shown or hidden at runtime, including undoing the hiding done in
     * setupViewPager for autodiagnostic scenarios.
     */
    fun showPagerIndicator(visible: Boolean) = pageIndicatorView.setVisibility(visible)
}
