/*
 * Lists the one presenter field that the Moxy library manages for CameraSettingsActivity.
 * getPresenterFields returns a single presenterBinder entry for the "presenter" property. The
 * library calls its providePresenter to get an instance from the activity, and calls bind to write
 * that presenter back into the activity's presenter property.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CameraSettingsActivity$$PresentersBinder` : PresenterBinder<info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity>> {
        val presenters = ArrayList<PresenterField<info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity>>(1)
        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity>("presenter", null, info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsPresenter::class.java) {
        override fun bind(target: info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field was declared with CameraSettingsPresenter as its
            // presenter class; any other presenter type would throw ClassCastException here.
            target.presenter = presenter as info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsPresenter
        }

        override fun providePresenter(delegateTarget: info.zalvirex.ss.presentation.device.camera.settings.CameraSettingsActivity): MvpPresenter<*> {
            return delegateTarget.provide()
        }
    }
}
