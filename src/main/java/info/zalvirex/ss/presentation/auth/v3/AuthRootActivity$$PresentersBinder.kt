/*
 * Tells Moxy how to obtain and attach AuthRootActivity's presenter. getPresenterFields lists a
 * single field: its providePresenter delegates to the activity's provide(), and its bind casts the
 * result back and stores it in the activity's presenter property.
 */
package info.zalvirex.ss.presentation.auth.v3

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `AuthRootActivity$$PresentersBinder` : PresenterBinder<AuthRootActivity>() {

    inner class presenterBinder :
        PresenterField<AuthRootActivity>("presenter", null, AuthRootPresenter::class.java) {
        override fun bind(target: AuthRootActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthRootPresenter
        }

        override fun providePresenter(delegated: AuthRootActivity): MvpPresenter<*> =
            delegated.provide()
    }


    override fun getPresenterFields(): MutableList<PresenterField<AuthRootActivity>> {
        val list = ArrayList<PresenterField<AuthRootActivity>>(1)
        list.add(presenterBinder())
        return list
    }
}
