/*
 * Connects SetupCameraStepStreamFragment's presenter field to the MVP library. It lists that one
 * field. providePresenter supplies the fragment's injected instance through provide(), and bind
 * casts that instance and assigns it back to the field.
 */
package info.zalvirex.ss.presentation.device.setup.stream

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SetupCameraStepStreamFragment$$PresentersBinder` : PresenterBinder<SetupCameraStepStreamFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SetupCameraStepStreamFragment>> {
        val presenterFields = java.util.ArrayList<PresenterField<SetupCameraStepStreamFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<SetupCameraStepStreamFragment>("presenter", null, SetupCameraStepStreamPresenter::class.java) {
        override fun bind(target: SetupCameraStepStreamFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over a presenter of any other type.
            target.presenter = presenter as SetupCameraStepStreamPresenter
        }

        override fun providePresenter(target: SetupCameraStepStreamFragment): MvpPresenter<*> {
            return target.provide()
        }
    }
}
