/*
 * Tells Moxy how to fill the activity's single presenter property. getPresenterFields returns one
 * PresenterField for "presenter". providePresenter takes the already injected instance through
 * provide(), and bind writes the presenter Moxy settles on back into that property.
 */
package info.zalvirex.ss.presentation.device.map

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import java.util.ArrayList

class `SearchAddressActivity$$PresentersBinder` : PresenterBinder<SearchAddressActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<SearchAddressActivity>> {
        val presenterFields: MutableList<PresenterField<SearchAddressActivity>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<SearchAddressActivity>("presenter", null, SearchAddressPresenter::class.java) {
        override fun bind(target: SearchAddressActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because this field is declared for SearchAddressPresenter.
            target.presenter = presenter as SearchAddressPresenter
        }

        override fun providePresenter(target: SearchAddressActivity): MvpPresenter<*> {
            return target.provide()
        }

    }
}
