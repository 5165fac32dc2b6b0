/*
 * Gives Moxy the one presenter field of AddressChooseActivity. getPresenterFields lists a single
 * PresenterField, which obtains the presenter from the activity and then binds it into the
 * activity's presenter property.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

/**
 * providePresenter() вызывает метод Activity.provide(), помеченный аннотацией @ProvidePresenter,
 * который возвращает экземпляр презентера для поля с аннотацией @InjectPresenter.
 */
class `AddressChooseActivity$$PresentersBinder` : PresenterBinder<AddressChooseActivity>() {

    inner class presenterBinder : PresenterField<AddressChooseActivity>("presenter", null, AddressChoosePresenter::class.java) {
        override fun bind(activity: AddressChooseActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if anything other than an AddressChoosePresenter
            // is delivered.
            activity.presenter = presenter as AddressChoosePresenter
        }

        override fun providePresenter(activity: AddressChooseActivity): MvpPresenter<*> {
            return activity.provide()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<AddressChooseActivity>> {
        // Capacity 1 matches the single field added below.
        val presenters = ArrayList<PresenterField<AddressChooseActivity>>(1)

        presenters.add(presenterBinder())

        return presenters
    }
}
