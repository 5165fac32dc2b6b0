/*
 * Shows one page of a three-step feedback dialog, picking its page from the fragment arguments.
 * Checkbox and comment listeners pass each choice to feedbackOptionChangedListener, which the
 * owner must set before the user acts, or the changes are lost. setupView lays out the question,
 * the comment box and the checkboxes for currentPage, and onPageHidden hides both containers; both
 * need the view to exist. A global layout listener keeps keyboardIsOpened current so that
 * showKeyboard does not ask for the keyboard when it is already up.
 */
package info.zalvirex.ss.presentation.feedback

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import info.zalvirex.ss.R
import info.zalvirex.ss.R.id
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.afterTextChanged
import info.zalvirex.ss.presentation.common.dpToPx
import info.zalvirex.ss.presentation.common.setVisibility

@Layout(R.layout.dialog_send_feedback)
class FeedbackDialogFragment : ABaseFragmentMvp() {

    /**
     * Written by the layout listener set in onCreateView and read by showKeyboard.
     */
    var keyboardIsOpened = false
    /**
     * Ranges over the PAGE_ constants, 0 to 2, and selects what setupView shows.
     */
    var currentPage = 0
    var feedbackOptionChangedListener: FeedbackDialohActivity.IFeedbackOptionChangedListener? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the page stays 0, the first question.
        if (arguments != null && arguments!!.size() != 0) {
            currentPage = arguments!!.getInt(PAGE_KEY, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val superView: View? = super.onCreateView(inflater, container, savedInstanceState)
        //listen keyboard open/close event
        superView?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            superView.getWindowVisibleDisplayFrame(r)
            val screenHeight = superView.rootView.height
            // The height hidden below the visible frame counts as keyboard only above 15% of the
            // root: a root of 2000 px with frame bottom 1500 gives 500 px, above 300, so the
            // keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom
            keyboardIsOpened = keypadHeight > screenHeight * 0.15
        }
        return superView

    }

    override fun hideKeyboard() {
        // Closes the keyboard through the base class overload, using the comment field.
        hideKeyboard(requireView().findViewById<EditText>(R.id.etComment))
    }

    fun showKeyboard(focussedView: View) {
        focussedView.isFocusableInTouchMode = true
        focussedView.requestFocus()
        // Focus is taken even when the keyboard is already open, so typing reaches this view; only
        // the show request is skipped.
        if (keyboardIsOpened) return
        // When the fragment has no activity, input is null and no keyboard is requested.
        val input: InputMethodManager? = activity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        input?.showSoftInput(focussedView, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun initPresenter() {
    }

    override fun inject() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap anywhere in the comment box focuses the field and brings up the keyboard.
        requireView().findViewById<FrameLayout>(R.id.flCommentContainer).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etComment).requestFocus()
            requireView().findViewById<EditText>(R.id.etComment).apply { showKeyboard(this) }
        }

        // A tap on the background closes the keyboard.
        requireView().findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            requireView().findViewById<EditText>(R.id.etComment).apply { hideKeyboard(this) }
        }

        // Each option checkbox reports its new state, then closes the keyboard.
        requireView().findViewById<CheckBox>(R.id.chkbChildren).setOnCheckedChangeListener { _, isChecked ->
            feedbackOptionChangedListener?.isChildrenChecked(isChecked)
            hideKeyboard()
        }

        requireView().findViewById<CheckBox>(R.id.chkbOld).setOnCheckedChangeListener { _, isChecked ->
            feedbackOptionChangedListener?.isOldChecked(isChecked)
            hideKeyboard()
        }

        requireView().findViewById<CheckBox>(R.id.chkbHome).setOnCheckedChangeListener { _, isChecked ->
            feedbackOptionChangedListener?.isHomeChecked(isChecked)
            hideKeyboard()
        }

        requireView().findViewById<CheckBox>(R.id.chkbOwnAnswer).setOnCheckedChangeListener { _, isChecked ->
            feedbackOptionChangedListener?.isOwnChecked(isChecked)

            // The comment box is shown only while the own-answer box is checked; checking it also
            // focuses the field and opens the keyboard.
            requireView().findViewById<FrameLayout>(R.id.flCommentContainer).setVisibility(isChecked)
            if (isChecked) {
                requireView().findViewById<EditText>(R.id.etComment).apply { showKeyboard(this) }
            } else {
                hideKeyboard()
            }
        }
        // Every edit is passed on, and the listener decides whether to keep it.
        requireView().findViewById<EditText>(R.id.etComment).afterTextChanged {
            feedbackOptionChangedListener?.onCommentChanged(it)
        }
    }

    /**
     * The defaults serve pages 1 and 2: 151 dp box shown, checkboxes hidden. Page 0 uses 104 dp,
     * shows the checkboxes and shows the box only if own answer is checked. Any other page keeps
     * every default, including the first question.
     */
    fun setupView() {
        var question = R.string.dialog_title_feedback_question_1
        var minCommentH = dpToPx(151)
        var showOwnAwsner = true
        var showCheckboxes = false

        when (currentPage) {
            PAGE_FIRST_QUESTION -> {
                minCommentH = dpToPx(104)
                showOwnAwsner = requireView().findViewById<CheckBox>(R.id.chkbOwnAnswer).isChecked
                showCheckboxes = true
            }
            PAGE_SECOND_QUESTION -> question = R.string.dialog_title_feedback_question_2
            PAGE_THIRD_QUESTION -> question = R.string.dialog_title_feedback_question_3
        }
        requireView().findViewById<FrameLayout>(R.id.flCommentContainer).apply {
            minimumHeight = minCommentH
        }
        requireView().findViewById<FrameLayout>(R.id.flCommentContainer).setVisibility(showOwnAwsner)
        requireView().findViewById<LinearLayout>(R.id.llCheckboxesContainer).setVisibility(showCheckboxes)
        requireView().findViewById<TextView>(R.id.tvQuestion).apply {
            text = resources.getString(question)
        }
    }

    /**
     * Hides both containers; setupView shows them again as the page needs.
     */
    fun onPageHidden() {
        requireView().findViewById<FrameLayout>(R.id.flCommentContainer).setVisibility(false)
        requireView().findViewById<LinearLayout>(R.id.llCheckboxesContainer).setVisibility(false)
    }

    companion object {
        const val PAGE_FIRST_QUESTION = 0
        const val PAGE_SECOND_QUESTION = 1
        const val PAGE_THIRD_QUESTION = 2
        const val PAGE_KEY = "page"

        /**
         * The page goes into the arguments under PAGE_KEY, where onCreate reads it back.
         */
        fun newInstance(currentPagePos: Int): FeedbackDialogFragment {
            val result = FeedbackDialogFragment()
            val args = Bundle(1)
            args.putInt(PAGE_KEY, currentPagePos)
            result.arguments = args
            return result
        }
    }
}
