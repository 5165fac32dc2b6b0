/*
 * Wires the configuration fragment's presenter field into Moxy. getPresenterFields lists a single
 * field, named "presenter", of type AutodiagnosticConfigurationPresenter. Moxy gets the instance
 * from the fragment's provide() method and returns it through bind, which assigns it to the
 * fragment's field.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

// Moxy locates this binder by its class name
class `AutoDiagnosticConfigurationFragment$$PresentersBinder` : PresenterBinder<AutoDiagnosticConfigurationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AutoDiagnosticConfigurationFragment>> {
        // The capacity is one because only one presenter field exists, and the list is rebuilt on
        // each call.
        val presenterFields: MutableList<PresenterField<AutoDiagnosticConfigurationFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())

        return presenterFields
    }

    inner class presenterBinder : PresenterField<AutoDiagnosticConfigurationFragment>(
            "presenter",
            null,
            AutodiagnosticConfigurationPresenter::class.java
    ) {
        override fun bind(target: AutoDiagnosticConfigurationFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class makes this cast throw ClassCastException.
            target.presenter = presenter as AutodiagnosticConfigurationPresenter
        }

        override fun providePresenter(delegated: AutoDiagnosticConfigurationFragment): MvpPresenter<*> {
            // This returns the Dagger-injected field, so it fails if inject() has not run yet.
            return delegated.provide()
        }
    }
}
