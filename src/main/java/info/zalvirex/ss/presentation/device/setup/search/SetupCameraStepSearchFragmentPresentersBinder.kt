/*
 * Connects SetupCameraStepSearchFragment's presenter field to the MVP library. getPresenterFields
 * lists one field. The library gets the instance from providePresenter, which calls the fragment's
 * provide(), and bind writes it back into the field.
 */
package info.zalvirex.ss.presentation.device.setup.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SetupCameraStepSearchFragment$$PresentersBinder` : PresenterBinder<SetupCameraStepSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SetupCameraStepSearchFragment>> {
        val presenterFields = java.util.ArrayList<PresenterField<SetupCameraStepSearchFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<SetupCameraStepSearchFragment>("presenter", null, SetupCameraStepSearchPresenter::class.java) {
        override fun bind(target: SetupCameraStepSearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library hands over any other presenter type.
            target.presenter = presenter as SetupCameraStepSearchPresenter
        }

        override fun providePresenter(target: SetupCameraStepSearchFragment): MvpPresenter<*> {
            return target.provide()
        }
    }
}
