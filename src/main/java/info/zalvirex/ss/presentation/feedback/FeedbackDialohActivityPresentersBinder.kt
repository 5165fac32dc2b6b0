/*
 * Tells Moxy how to obtain and store the activity's single presenter. providePresenter takes the
 * injected instance from provide, and bind writes whichever presenter Moxy keeps back into the
 * activity's field, so a recreated activity reuses it.
 */
package info.zalvirex.ss.presentation.feedback

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FeedbackDialohActivity$$PresentersBinder` : PresenterBinder<FeedbackDialohActivity>() {

    override fun getPresenterFields(): List<PresenterField<FeedbackDialohActivity>> {
        val presenterFields = ArrayList<PresenterField<FeedbackDialohActivity>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<FeedbackDialohActivity>("presenter",  null, FeedbackDialogPresenter::class.java) {
        public override fun providePresenter(activity: FeedbackDialohActivity) = activity.provide()

        public override fun bind(activity: FeedbackDialohActivity, presenter: MvpPresenter<*>?) {
            // A presenter of another type fails here with ClassCastException.
            activity.presenter =  presenter as FeedbackDialogPresenter
        }
    }
}
