/*
 * Connects this activity's presenter field to Moxy's binder. The single field entry gets its
 * presenter from the activity's provide() method and writes it back into the activity's presenter
 * property. getPresenterFields returns a new one-element list that holds only that entry.
 */
package info.zalvirex.ss.presentation.device.setup

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SetupOnboardingActivity$$PresentersBinder` : PresenterBinder<SetupOnboardingActivity>() {

    inner class presenterBinder : PresenterField<SetupOnboardingActivity>("presenter", null, SetupOnboardingPresenter::class.java) {

        override fun providePresenter(delegateInstance: SetupOnboardingActivity): MvpPresenter<*> {
            return delegateInstance.provide()
        }

        override fun bind(delegateInstance: SetupOnboardingActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            delegateInstance.presenter = presenter as SetupOnboardingPresenter
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<SetupOnboardingActivity>> {
        return java.util.ArrayList<PresenterField<SetupOnboardingActivity>>(1).apply {
            add(presenterBinder())
        }
    }
}
