/*
 * Wires the fragment's presenter field into Moxy. getPresenterFields reports one field, named
 * "presenter", whose type is AutoDiagnosticSingleIntroPresenter. When Moxy needs a presenter
 * instance, it asks the fragment through providePresenter. It then hands the instance back through
 * bind, which stores it in the fragment's field.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

// Moxy locates this binder by its class name
class `AutoDiagnosticSingleIntroFragment$$PresentersBinder` : PresenterBinder<AutoDiagnosticSingleIntroFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AutoDiagnosticSingleIntroFragment>> {
        // The list is sized for exactly one entry because the fragment declares one presenter
        // field, and a new list is built on every call.
        val presenterFields: MutableList<PresenterField<AutoDiagnosticSingleIntroFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<AutoDiagnosticSingleIntroFragment>
            (
            "presenter",
            null,
            AutoDiagnosticSingleIntroPresenter::class.java
    ) {
        override fun bind(target: AutoDiagnosticSingleIntroFragment, presenter: MvpPresenter<*>) {
            // This unchecked cast throws ClassCastException if Moxy passes a presenter of any
            // other type.
            target.presenter = presenter as AutoDiagnosticSingleIntroPresenter
        }

        override fun providePresenter(delegated: AutoDiagnosticSingleIntroFragment): MvpPresenter<*> {
            // provide() returns the lateinit field that Dagger filled, so inject() must run before
            // Moxy asks for a presenter.
            return delegated.provide()
        }
    }
}
