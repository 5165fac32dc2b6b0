/*
 * Tells the MVP library that SignUpFragment has one presenter field named "presenter".
 * providePresenter gets the instance from the fragment's provide(), and bind casts the presenter
 * it receives to SignUpPresenter and stores it back in that field.
 */
package info.zalvirex.ss.presentation.auth.v3.signup

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `SignUpFragment$$PresentersBinder` : PresenterBinder<SignUpFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SignUpFragment>> {
        val presentersList = ArrayList<PresenterField<SignUpFragment>>(1)
        presentersList.add(presenterBinder())
        return presentersList
    }

    inner class presenterBinder : PresenterField<SignUpFragment>("presenter", null, SignUpPresenter::class.java) {
        override fun bind(target: SignUpFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SignUpPresenter
        }

        override fun providePresenter(delegateProvider: SignUpFragment): MvpPresenter<*> {
            return delegateProvider.provide()
        }
    }
}
