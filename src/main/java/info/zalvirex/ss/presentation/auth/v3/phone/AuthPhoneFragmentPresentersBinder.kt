/*
 * Tells the MVP library about the fragment's single presenter field: the presenter comes from the
 * fragment's provide(), and bind writes it back into the fragment's presenter field.
 */
package info.zalvirex.ss.presentation.auth.v3.phone

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AuthPhoneFragment$$PresentersBinder` : PresenterBinder<AuthPhoneFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AuthPhoneFragment>> {
        return ArrayList<PresenterField<AuthPhoneFragment>>(1).apply {
            this.add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<AuthPhoneFragment>("presenter", null, AuthPhonePresenter::class.java) {
        override fun providePresenter(delegateAdapter: AuthPhoneFragment) = delegateAdapter.provide()

        override fun bind(delegateAdapter: AuthPhoneFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes any other presenter type.
            delegateAdapter.presenter = presenter as AuthPhonePresenter
        }

    }
}
