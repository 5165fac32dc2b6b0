/*
 * Tells Moxy which fragment field holds the presenter and how to get it. getPresenterFields
 * returns a one-element list with a binder for the field named "presenter". providePresenter
 * delegates to the fragment's provide method, which returns the injected instance, and bind writes
 * the presenter Moxy passes back into that field.
 */
package info.zalvirex.ss.presentation.device.setup.wifi

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SetupCameraStepWifiFragment$$PresentersBinder` : PresenterBinder<SetupCameraStepWifiFragment>() {

    override fun getPresenterFields(): List<PresenterField<SetupCameraStepWifiFragment>> {
        val presenterFields = ArrayList<PresenterField<SetupCameraStepWifiFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<SetupCameraStepWifiFragment>("presenter", null, SetupCameraStepWifiPresenter::class.java) {

        override fun bind(target: SetupCameraStepWifiFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or a presenter of another type.
            target.presenter = presenter as SetupCameraStepWifiPresenter
        }

        override fun providePresenter(target: SetupCameraStepWifiFragment): MvpPresenter<*> {
            return target.provide()
        }
    }
}
