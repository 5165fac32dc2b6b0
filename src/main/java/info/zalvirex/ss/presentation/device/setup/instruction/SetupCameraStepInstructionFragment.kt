/*
 * Shows one numbered step of a camera setup walkthrough. The page number passed in through
 * newInstance arguments picks the layout and, for some pages, a picture that depends on the camera
 * model. The fragment gets its presenter from Dagger, hands that same instance to Moxy, and points
 * the presenter's router at the hosting SetupOnboardingActivity. A Continue press goes from
 * fragment to presenter to router, so the activity decides what comes next.
 */
package info.zalvirex.ss.presentation.device.setup.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import butterknife.ButterKnife
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity

import javax.inject.Inject

@Layout(value = R.layout.fragment_setup_camera_step_instruction_assembly)
class SetupCameraStepInstructionFragment : ABaseFragmentMvp(), IView {

    /**
     * Stays 0 when the fragment is created without arguments, which selects the assembly layout
     * and no picture override.
     */
    private var page: Int = 0

    @InjectPresenter
    @Inject
    lateinit var presenter: SetupCameraStepInstructionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or empty arguments leave page at its default; only newInstance writes the key.
        if (arguments != null && arguments!!.size() != 0) {
            page = arguments!!.getInt(PAGE)
        }
    }

    /**
     * Moxy calls this to obtain the presenter, so the Dagger-injected field is reused instead of a
     * new instance; inject must have filled it first or the lateinit read throws.
     */
    @ProvidePresenter
    fun provide(): SetupCameraStepInstructionPresenter {
        return presenter
    }

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    /**
     * When the host is not a SetupOnboardingActivity the router is left unset and Continue clicks
     * do nothing.
     */
    override fun initPresenter() {
        presenter.setContext(context)
        val activity: FragmentActivity? = activity
        if (activity != null && activity is SetupOnboardingActivity) {
            presenter.router = activity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var layoutId: Int? = R.layout.fragment_setup_camera_step_instruction_assembly
        // Page number selects the instruction layout; unknown pages fall back to assembly
        when (page) {
            1 -> layoutId = R.layout.fragment_setup_camera_step_instruction_assembly
            2 -> layoutId = R.layout.fragment_setup_camera_step_instruction_power
            3 -> layoutId = R.layout.fragment_setup_camera_step_instruction_network
            4 -> layoutId = R.layout.fragment_setup_camera_step_instruction_wifi
            8 -> layoutId = R.layout.fragment_setup_camera_step_instruction_wire_extract
        }
        // Inflates with the activity's inflater, so the fragment must be attached here; the root
        // view keeps the page number as its tag.
        baseView = this.activity?.layoutInflater?.inflate(layoutId!!, container, false)
        baseView!!.tag = page
        // ButterKnife binds the Continue click here, so each layout chosen above needs a
        // btnContinue view.
        unbinder = ButterKnife.bind(this, baseView!!)
        isBinded = true
        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        if (activity != null && activity is SetupOnboardingActivity) {
            val camModel = activity.camModel
            // Only pages 2, 3 and 8 replace the ivInstruction picture: camModel "luna" picks the
            // luna variant and any other value the minicube one, e.g. page 3 with "luna" shows the
            // luna network picture. Other pages keep the layout's own image.
            when (page) {
                2 -> {
                    var drawableId = R.drawable.setup_camera_step_instruction_power_minicube
                    if (camModel == "luna") drawableId = R.drawable.setup_camera_step_instruction_power_luna
                    requireView().findViewById<ImageView>(R.id.ivInstruction).setImageDrawable(resources.getDrawable(drawableId))
                }

                3 -> {
                    var drawableId = R.drawable.setup_camera_onboarding_step_network_minicube
                    if (camModel == "luna") drawableId = R.drawable.setup_camera_onboarding_step_network_luna
                    requireView().findViewById<ImageView>(R.id.ivInstruction).setImageDrawable(resources.getDrawable(drawableId))
                }

                8 -> {
                    var drawableId = R.drawable.setup_camera_step_instruction_wire_extract_minicube
                    if (camModel == "luna") drawableId = R.drawable.setup_camera_step_instruction_wire_extract_luna
                    requireView().findViewById<ImageView>(R.id.ivInstruction).setImageDrawable(resources.getDrawable(drawableId))
                }
            }
        }
    }

    @OnClick(R.id.btnContinue)
    fun onBtnContinueClicked() {
        presenter.onContinueClicked()
    }

    companion object {
        private val PAGE = "page"

        fun newInstance(page:Int):SetupCameraStepInstructionFragment{
            val fragment = SetupCameraStepInstructionFragment()
            val bundle = Bundle()
            bundle.putInt(PAGE, page)
            fragment.arguments = bundle
            return fragment
        }
    }
}
