/*
 * Tells the Moxy library how to fill UserSettingActivity's presenter field. It exposes one field
 * entry, whose presenter is obtained from the activity's provide() and is then assigned back to
 * the activity by cast.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `UserSettingActivity$$PresentersBinder` : PresenterBinder<UserSettingActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UserSettingActivity>> {
        val presenters = ArrayList<PresenterField<in UserSettingActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<UserSettingActivity>(
        "presenter",
        null,
        UserSettingsPresenter::class.java
    ) {

        /**
         * The target is force-unwrapped and the presenter is cast, so a null target or a presenter
         * of another class throws here instead of being skipped.
         */
        override fun bind(target: UserSettingActivity?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as UserSettingsPresenter
        }

        override fun providePresenter(delegated: UserSettingActivity?): MvpPresenter<*> = delegated!!.provide()
    }
}
