/*
 * Moxy binder for UserProfileOttFragment that declares a single presenter field with a null tag.
 * Moxy gets the instance through the fragment's provide() and writes it back through bind, which
 * casts it to UserProfileOttPresenter.
 */
package info.zalvirex.ss.presentation.user.ott

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `UserProfileOttFragment$$PresentersBinder` : PresenterBinder<UserProfileOttFragment>() {
    inner class presenterBinder : PresenterField<UserProfileOttFragment>(
            "presenter",
            null,
            UserProfileOttPresenter::class.java
    ) {
        override fun bind(target: UserProfileOttFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserProfileOttPresenter
        }

        override fun providePresenter(delegated: UserProfileOttFragment): MvpPresenter<*> = delegated.provide()
    }

    override fun getPresenterFields(): List<PresenterField<UserProfileOttFragment>> =
            ArrayList<PresenterField<UserProfileOttFragment>>(1).apply { add(presenterBinder()) }
}
