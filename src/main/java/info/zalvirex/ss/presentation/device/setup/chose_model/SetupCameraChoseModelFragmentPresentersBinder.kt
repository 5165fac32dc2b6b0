/*
 * Tells Moxy which fragment field holds a presenter and how to get it and assign it. Only the
 * field "presenter" is listed. Its instance comes from the fragment's provide() and is written
 * back to the field with a cast.
 */
package info.zalvirex.ss.presentation.device.setup.chose_model

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

open class `SetupCameraChoseModelFragment$$PresentersBinder` : PresenterBinder<SetupCameraChoseModelFragment>() {

    /**
     * @return presenter fields of the fragment
     */
    override fun getPresenterFields(): MutableList<PresenterField<SetupCameraChoseModelFragment>> {
        // A new list is built on each call, so callers may modify it.
        val presenters = mutableListOf<PresenterField<SetupCameraChoseModelFragment>>()
        presenters.add(presenterBinder())

        return presenters
    }

    /**
     * Describes the field under the tag "presenter", with SetupCameraChosemodelPresenter as its
     * presenter class.
     */
    inner class presenterBinder : PresenterField<SetupCameraChoseModelFragment>(
            "presenter", null,
            SetupCameraChosemodelPresenter::class.java) {

        override fun bind(target: SetupCameraChoseModelFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy passes a presenter of another
            // type.
            target.presenter = presenter as SetupCameraChosemodelPresenter
        }

        override fun providePresenter(delegated: SetupCameraChoseModelFragment): MvpPresenter<*> {
            // provide() returns the lateinit field filled by Dagger, so inject() must run before
            // Moxy asks for the presenter.
            return delegated.provide()
        }
    }
}
