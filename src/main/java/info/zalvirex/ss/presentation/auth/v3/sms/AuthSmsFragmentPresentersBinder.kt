/*
 * Tells Moxy about the fragment's single presenter field. presenterBinder gets a new presenter
 * from the fragment's provide(). When binding, it casts the kept presenter back to
 * AuthSmsPresenter and stores it in the fragment.
 */
package info.zalvirex.ss.presentation.auth.v3.sms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * This Moxy binder exposes the single presenter field of AuthSmsFragment.
 */
class `AuthSmsFragment$$PresentersBinder` : PresenterBinder<AuthSmsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AuthSmsFragment>> {
        return ArrayList<PresenterField<AuthSmsFragment>>(1).apply {
            this.add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<AuthSmsFragment>("presenter", null, AuthSmsPresenter::class.java) {
        /**
         * Moxy asks for this only when it holds no presenter for the field, so the Dagger-built
         * instance is used the first time.
         */
        override fun providePresenter(delegateAdapter: AuthSmsFragment) = delegateAdapter.provide()

        override fun bind(delegateAdapter: AuthSmsFragment, presenter: MvpPresenter<*>) {
            delegateAdapter.presenter = presenter as AuthSmsPresenter
        }
    }
}
