/*
 * Maps each page index of an 11-page camera setup pager to a freshly created step fragment. Three
 * constants share index 1, so page 1 is resolved by the scenario given at construction rather than
 * by position alone. The power, network, wifi and wire-extraction instruction pages all reuse one
 * instruction fragment, parameterised by position.
 */
package info.zalvirex.ss.presentation.device.setup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple.AutoDiagnosticMultipleIntroFragment
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single.AutoDiagnosticSingleIntroFragment
import info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration.AutoDiagnosticConfigurationFragment
import info.zalvirex.ss.presentation.device.setup.chose_model.SetupCameraChoseModelFragment
import info.zalvirex.ss.presentation.device.setup.complete.SetupCameraStepCompleteFragment
import info.zalvirex.ss.presentation.device.setup.instruction.SetupCameraStepInstructionFragment
import info.zalvirex.ss.presentation.device.setup.search.SetupCameraStepSearchFragment
import info.zalvirex.ss.presentation.device.setup.stream.SetupCameraStepStreamFragment
import info.zalvirex.ss.presentation.device.setup.wifi.SetupCameraStepWifiFragment

/**
 * Pager adapter for the camera setup onboarding steps
 */
class SetupOnboardingPagerAdapter(fm: FragmentManager, val scenario: Int) : FragmentPagerAdapter(fm) {

    /**
     * Indices run 0 to 10 with no gaps. The three PAGE_1 constants all equal 1, so only one of
     * them can be shown in a given pager, and the scenario decides which.
     */
    companion object {
        const val PAGE_0_CHOSE_CAMERA_MODEL = 0
        const val PAGE_1_INSTRUCTION_ASSEMBLY = 1
        const val PAGE_1_AUTO_DIAGNOSTIC_SINGLE_INTRO = 1
        const val PAGE_1_AUTO_DIAGNOSTIC_MULTIPLE_INTRO = 1
        const val PAGE_2_INSTRUCTION_POWER = 2
        const val PAGE_3_INSTRUCTION_NETWORK = 3
        const val PAGE_4_INSTRUCTION_WIFI = 4
        const val PAGE_5_SEARCH_CAMERA = 5
        const val PAGE_6_API_CAMERA_PARAMS = 6
        const val PAGE_7_WIFI_SETTING = 7
        const val PAGE_8_INSTRUCTION_EXTRACT_WIRE = 8
        const val PAGE_9_COMPLETE_CONFIGURATION = 9
        const val PAGE_10_AUTO_DIAGNOSTIC_SINGLE_CONFIGURATION = 10
    }

    /**
     * Index 1 has no branch of its own because its three aliases are equal, so it falls through to
     * the else branch. Any position outside the listed constants lands there too. For example,
     * position 4 returns an instruction fragment built with 4, and position 1 with scenario 4
     * returns the multiple-camera intro.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            PAGE_6_API_CAMERA_PARAMS -> return SetupCameraStepStreamFragment()
            PAGE_7_WIFI_SETTING -> return SetupCameraStepWifiFragment()
            PAGE_9_COMPLETE_CONFIGURATION -> return SetupCameraStepCompleteFragment()
            PAGE_10_AUTO_DIAGNOSTIC_SINGLE_CONFIGURATION -> return AutoDiagnosticConfigurationFragment()

            PAGE_0_CHOSE_CAMERA_MODEL -> return SetupCameraChoseModelFragment()
            PAGE_5_SEARCH_CAMERA -> return SetupCameraStepSearchFragment()
            PAGE_2_INSTRUCTION_POWER,
            PAGE_3_INSTRUCTION_NETWORK,
            PAGE_4_INSTRUCTION_WIFI,
            PAGE_8_INSTRUCTION_EXTRACT_WIRE ->
                return SetupCameraStepInstructionFragment.newInstance(position)
            else -> {
                // Scenario 3 selects the single-camera auto-diagnostic intro and scenario 4 the
                // multiple-camera one. Any other scenario shows the assembly instruction page,
                // created with the position.
                if (scenario == 3) {
                    return AutoDiagnosticSingleIntroFragment()
                }
                if (scenario == 4) {
                    return AutoDiagnosticMultipleIntroFragment()
                }
                return SetupCameraStepInstructionFragment.newInstance(position)
            }
        }

    }

    /**
     * The count covers indices 0 through 10, so PAGE_10 is the last reachable page. Adding a page
     * means raising this number too.
     */
    override fun getCount(): Int {
        return 11
    }

    /**
     * Pages have no titles.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

}
