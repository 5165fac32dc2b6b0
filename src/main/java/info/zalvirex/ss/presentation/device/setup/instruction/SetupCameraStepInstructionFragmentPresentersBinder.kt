/*
 * Tells Moxy that the fragment has one presenter field, typed SetupCameraStepInstructionPresenter.
 * Moxy obtains the instance through the fragment's provide method rather than constructing one,
 * and bind writes it back into the fragment's presenter field with a cast that fails if another
 * presenter type arrives.
 */
package info.zalvirex.ss.presentation.device.setup.instruction

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SetupCameraStepInstructionFragment$$PresentersBinder` : PresenterBinder<SetupCameraStepInstructionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SetupCameraStepInstructionFragment>> {
        return java.util.ArrayList<PresenterField<SetupCameraStepInstructionFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<SetupCameraStepInstructionFragment>("presenter", null, SetupCameraStepInstructionPresenter::class.java) {

        override fun bind(fragment: SetupCameraStepInstructionFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as SetupCameraStepInstructionPresenter
        }

        override fun providePresenter(fragment: SetupCameraStepInstructionFragment): MvpPresenter<*> {
            return fragment.provide()
        }
    }
}
