/*
 * Moxy's binder for the completion fragment. It declares the single "presenter" field, creates
 * that field's presenter through the fragment's provide(), and assigns it back with a cast.
 */
package info.zalvirex.ss.presentation.device.setup.complete

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

open class `SetupCameraStepCompleteFragment$$PresentersBinder` : PresenterBinder<SetupCameraStepCompleteFragment>() {

    /**
     * @return presenter fields of the fragment
     */
    override fun getPresenterFields(): MutableList<PresenterField<SetupCameraStepCompleteFragment>> {
        // A new list is built on each call.
        val presenters = mutableListOf<PresenterField<SetupCameraStepCompleteFragment>>()
        presenters.add(presenterBinder())

        return presenters
    }

    /**
     * Ties the tag "presenter" to SetupCameraStepCompletePresenter as the field's presenter class.
     */
    inner class presenterBinder : PresenterField<SetupCameraStepCompleteFragment>(
            "presenter", null,
            SetupCameraStepCompletePresenter::class.java) {

        override fun bind(target: SetupCameraStepCompleteFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the supplied presenter is of another type.
            target.presenter = presenter as SetupCameraStepCompletePresenter
        }

        override fun providePresenter(delegated: SetupCameraStepCompleteFragment): MvpPresenter<*> {
            // This returns the Dagger-injected instance, so the fragment's inject() must already
            // have run.
            return delegated.provide()
        }
    }
}
