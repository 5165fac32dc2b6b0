/*
 * Holds the feedback dialog's answers and moves it through its pages. The fragments report
 * checkbox and comment changes through the listener methods, which only store them in fields.
 * onScreenShowed records the page in view and asks the view to lay it out. onNextClicled turns the
 * stored answers for that page into a statistics event, sends it through StatHelper and then asks
 * the view for the next page.
 */
package info.zalvirex.ss.presentation.feedback

import android.os.Handler

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ABasePresenter

import javax.inject.Inject

@PerActivity
@InjectViewState
class FeedbackDialogPresenter @Inject constructor(val userInteractor: IUserProfileInteractor) : ABasePresenter<IFeedbackDialogView>(),
    FeedbackDialohActivity.IFeedbackOptionChangedListener {

    /**
     * Nothing here clears these when the page changes, so a comment typed on one page stays stored
     * for the next.
     */
    var isChildrenOptionChecked = false
    var isOldOptionChecked = false
    var isHomeOptionChecked = false
    var isOwnCommentOptionChecked = false
    var comment = ""
    var currentPage: Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first page is set up 200 ms after the first attach, through a Handler on the calling
        // thread's looper.
        Handler().postDelayed({
            viewState.setupView(currentPage)
        }, 200)
    }

    fun onNextClicled() {
        val user = userInteractor.currentUser
        // Every event carries the user's phone with a leading 7.
        val params = StatAttr.create().put("№ Телефона", "7${user?.phone}")
        var screenId = ""
        // Page 0 reports the checked options and the own answer; pages 1 and 2 report the comment;
        // any other page sends the step 1 screen id with only the phone.
        when (currentPage) {
            0 -> {
                screenId = "Попап повышения качества. Шаг 1."
                var option = StringBuilder()
                if (isChildrenOptionChecked) {
                    option.append("Присмотр за детьми")
                }
                // A separator goes between every two checked options. Children and
                // old together give "Присмотр за детьми, Присмотр за пожилыми".
                if (isChildrenOptionChecked && isOldOptionChecked) {
                    option.append(", ")
                }
                if (isOldOptionChecked) {
                    option.append("Присмотр за пожилыми")
                }
                // The comma before home depends on whether anything comes before it: old and home
                // give the old text, a comma and a space, then the home text.
                if (isHomeOptionChecked && option.isNotEmpty()) {
                    option.append(", ")
                }
                if (isHomeOptionChecked) {
                    option.append("Присмотр за имуществом")
                }
                option.toString().apply {
                    // The options key is added only when at least one option is checked.
                    if (length > 0) {
                        params.put("Какой выбран вариант", this)
                    }
                }

                // The own answer goes in whenever its box is checked, even if the comment is
                // empty.
                if (isOwnCommentOptionChecked) {
                    params.put("Свой вариант", comment)
                }
            }
            1 -> {
                screenId = "Попап повышения качества. Шаг 2."
                params.put("Какой введен текст в текстовом поле", comment)
            }
            2 -> {
                screenId = "Попап повышения качества. Шаг 3."
                params.put("Какой введен текст в текстовом поле", comment)
            }
            else -> {
                screenId = "Попап повышения качества. Шаг 1."
            }
        }
        // The event is sent before the page moves on.
        StatHelper.send(screenId, params)
        viewState.showNextPage()
    }

    fun onScreenShowed(position: Int) {
        currentPage = position
        viewState.setupView(position)
    }

    fun onCompleteClicked() {
        viewState.closeDialog()
    }

    override fun isChildrenChecked(isChecked: Boolean) {
        isChildrenOptionChecked = isChecked
    }

    override fun isOldChecked(isChecked: Boolean) {
        isOldOptionChecked = isChecked
    }

    override fun isHomeChecked(isChecked: Boolean) {
        isHomeOptionChecked = isChecked
    }

    override fun isOwnChecked(isChecked: Boolean) {
        isOwnCommentOptionChecked = isChecked
    }

    override fun onCommentChanged(comment: String) {
        // A comment of 999 characters is stored; one of 1000 or more is not, a message is shown
        // and the earlier comment stays.
        if (comment.length >= 1000) {
            viewState.showSomeMessage("Ваше сообщение слишком большое")
            return
        }
        this.comment = comment
    }
}
