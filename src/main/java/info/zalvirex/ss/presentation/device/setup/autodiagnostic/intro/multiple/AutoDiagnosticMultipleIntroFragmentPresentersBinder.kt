/*
 * Describes to Moxy the fragment's single presenter field, named presenter, with no tag and typed
 * as AutoDiagnosticMultipleIntroPresenter. Moxy calls providePresenter, which returns the
 * fragment's Dagger-injected instance through provide(). bind then writes that instance back into
 * the field.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Generated InjectPresenter field binder for target AutoDiagnosticMultipleIntroFragment
 */
class `AutoDiagnosticMultipleIntroFragment$$PresentersBinder`
    : PresenterBinder<AutoDiagnosticMultipleIntroFragment>() {

    override fun getPresenterFields(): List<PresenterField<AutoDiagnosticMultipleIntroFragment>> {
        val presenterFields = ArrayList<PresenterField<AutoDiagnosticMultipleIntroFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder() : PresenterField<AutoDiagnosticMultipleIntroFragment>(
        "presenter", null, AutoDiagnosticMultipleIntroPresenter::class.java) {

        override fun bind(target: AutoDiagnosticMultipleIntroFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as AutoDiagnosticMultipleIntroPresenter)
        }

        override fun providePresenter(target: AutoDiagnosticMultipleIntroFragment): MvpPresenter<*> {
            return target.provide()
        }
    }
}
