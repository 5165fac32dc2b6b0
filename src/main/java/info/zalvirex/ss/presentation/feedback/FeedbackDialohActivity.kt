/*
 * Hosts a paged feedback flow: a pager filled with FeedbackDialogFragment pages, a page-indicator
 * control, a next button and a back arrow. User input goes to FeedbackDialogPresenter, which
 * answers through the IFeedbackDialogView methods here. showNextPage advances the indicator,
 * setupView relabels the button and wires the page fragment to the presenter, and closeDialog
 * finishes the activity. The presenter is injected by Dagger and handed to Moxy through provide,
 * so injection has to come first.
 */
package info.zalvirex.ss.presentation.feedback

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.onboarding.PageControllerView

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_feedback_dialog_container.*

@Layout(R.layout.activity_feedback_dialog_container)
class FeedbackDialohActivity : ABaseActivity(), IFeedbackDialogView, PageControllerView.OnStateListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: FeedbackDialogPresenter

    // Moxy takes the presenter from here instead of constructing one; if inject has not run yet,
    // reading the lateinit field throws UninitializedPropertyAccessException.
    @ProvidePresenter
    fun provide() = presenter

    public override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {

        val fragmentManager = supportFragmentManager
        val pagerAdapter = FeedbackDialogPagerAdapter(fragmentManager)
        viewPager.adapter = pagerAdapter

        // The indicator is bound to the same pager, and its listener callbacks arrive in
        // onScreenShowed and onCompleteClicked below.
        pcvOnboarding.setListener(this)
        pcvOnboarding.setViewPager(viewPager)

        //add button next clickListener
        btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                presenter.onNextClicled()
            }
        })

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        // Taps on either background view hide the keyboard of the current page.
        container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideKeyboard()
            }
        })

        cvContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideKeyboard()
            }
        })

    }

    override fun hideKeyboard() {
        val fragmentManager = supportFragmentManager
        // Finds the current page's fragment by a tag built from the pager id and the page index;
        // if no such fragment is attached yet, nothing happens.
        val fragmentByTag = fragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.currentItem) ?: return
        (fragmentByTag as FeedbackDialogFragment).hideKeyboard()
    }

    override fun showNextPage() {
        pcvOnboarding.onNextClicled()
    }

    override fun onScreenShowed(position: Int) {
        presenter.onScreenShowed(position)
    }

    override fun onCompleteClicked() {
        presenter.onCompleteClicked()
    }

    override fun onSkipClicked(positionScreen: Int) {

    }

    override fun overridePendingTransitionEnter() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun overridePendingTransitionExit() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun setupView(page: Int) {
        // Page 2 shows the complete label and every other page shows the next label; for example,
        // pages 0 and 1 both read next.
        btnNext.setText(if (page != 2) R.string.btn_next else R.string.btn_complete)

        val fragmentByTag = supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page) ?: return
        // Only when moving to page 1 is page 0 told that it is hidden.
        if (page - 1 == 0) {
            val prevFragment = supportFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (page - 1))
            (prevFragment as FeedbackDialogFragment).onPageHidden()
        }

        val onboardingFragment = fragmentByTag as FeedbackDialogFragment

        onboardingFragment.setupView()
        // From now on the presenter receives this page's option and comment changes.
        onboardingFragment.feedbackOptionChangedListener = presenter

    }

    override fun closeDialog() {
        finish()
    }

    interface IFeedbackOptionChangedListener {
        fun isOldChecked(isOldChecked: Boolean)
        fun isOwnChecked(isOwnChecked: Boolean)
        fun isHomeChecked(isHomeChecked: Boolean)
        fun isChildrenChecked(isChildrenChecked: Boolean)
        fun onCommentChanged(comment: String)
    }
}
