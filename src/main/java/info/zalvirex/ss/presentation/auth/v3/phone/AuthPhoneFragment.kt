/*
 * Runs the phone-number step of the auth flow: it passes the user's input and clicks to
 * AuthPhonePresenter and shows the state the presenter sends back (send button, loaders, demo
 * button, dialogs). The presenter is injected in inject(), handed to the MVP library through
 * provide(), and then given the context and, when the host is AuthRootActivity, its router in
 * initPresenter. A global layout listener estimates whether the soft keyboard is open and stores
 * that in keyboardIsOpened. That flag hides the bottom call views and makes showKeyboard skip the
 * input method call. Two dialogs are built from layouts: one returns an edited phone number
 * through a callback, and the other shows success or failure.
 */
package info.zalvirex.ss.presentation.auth.v3.phone

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.rallerel.eac.eacmaskededittext.MaskedEditText

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.hideKeyboard
import info.zalvirex.ss.presentation.common.setVisibility

import kotlinx.android.synthetic.main.fragment_auth_phone.*

import javax.inject.Inject

@Layout(R.layout.fragment_auth_phone)
class AuthPhoneFragment : ABaseFragmentMvp(), IPhoneAuthView {

    /**
     * provide() returns this field, so it must be injected before the library asks for the
     * presenter.
     */
    @InjectPresenter @Inject
    lateinit var presenter: AuthPhonePresenter

    @ProvidePresenter
    fun provide(): AuthPhonePresenter {
        return presenter
    }

    override fun inject() {
        AppController.getAuthComponent().inject(this)
    }

    override fun initPresenter() {
        presenter?.setContext(context)
        // The router is assigned only when the host is AuthRootActivity; any other host leaves it
        // unchanged.
        activity?.let { a -> if (a is AuthRootActivity) presenter?.router = a }
    }

    override fun enableSendButton(enable: Boolean) {
        btnApply.isEnabled = enable
    }

    /**
     * Written by the global layout listener below; read by the delayed visibility toggle and by
     * showKeyboard.
     */
    var keyboardIsOpened = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also { v ->
            v.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    v.getWindowVisibleDisplayFrame(r)
                    val screenHeight = v.rootView.height

                    // Example: a root height of 2000 and a visible bottom of 1200 give 800, which
                    // is above 300 (15%), so the keyboard counts as open; a bottom of 1900 gives
                    // 100, so it counts as closed.
                    val keypadHeight = screenHeight - r.bottom
                    keyboardIsOpened = keypadHeight > screenHeight * 0.15
                    // The views hide at once when the keyboard opens and reappear after 150 ms
                    // when it closes.
                    val delayToDraw = if (keyboardIsOpened) 0L else 150L
                    Handler().postDelayed(object : Runnable{
                        override fun run() {
                         // The runnable reads the field when it runs, not when it was posted, so a
                         // later layout pass inside the delay decides the result.
                         setVisibility(flBottomBorder, !keyboardIsOpened)
                          setVisibility(fabRequestCall, !keyboardIsOpened)
                    }
                    }, delayToDraw)


                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            metPhone.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (event?.action == MotionEvent.ACTION_DOWN){
                        showSomeMessage("Hide")
                    }
                    return v?.onTouchEvent(event) ?: true

                }
            })

        // Sends the unmasked digits, not the formatted text.
        btnApply.setOnClickListener { v -> presenter.onPhoneEntered(metPhone.unmaskedText.toString()) }
        metPhone.setOnTextChangedListener { change, newText ->
            presenter.onNumberPhoneChanged(phone = metPhone.unmaskedText.toString())

        }


        flBtnDemo.setOnClickListener {
            presenter.onDemoModeClicked()
        }
        // The bottom border and the FAB both start the same call-request action.
        flBottomBorder.setOnClickListener {
            presenter.onSendRequestToCallClicked()
        }

        fabRequestCall.setOnClickListener {
            presenter.onSendRequestToCallClicked()
        }


        // Для вызова клавиатуры после ее закрытия и повторного нажатия
        metPhone.setOnTouchListener(object: View.OnTouchListener{
            // On a press, this places the cursor near the tapped character, focuses the field and
            // opens the keyboard. Returning true consumes the event, so the EditText's own touch
            // handling never runs.
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (metPhone.unmaskedText.isEmpty()) {
                        metPhone.setSelection(3) // empty number: cursor goes to position 3
                    } else {
                        val editText = view as EditText

                        val layout = editText.layout
                        val x: Float = event.x
                        // Maps the tap x plus the horizontal scroll to a character offset on the
                        // first line. Example: offset 5 inside the text selects 4, and a tap past
                        // the line end selects 5. Offset 0 leaves the selection unchanged.
                        val offset: Int = layout.getOffsetForHorizontal(0, x + metPhone.scrollX)
                        // offset - 1 below must not be negative
                        if (offset > 0)
                            // past the end of the line the cursor goes to the offset itself
                            if (x + metPhone.scrollX > layout.getLineMax(0)){
                                metPhone.setSelection(offset)
                            }else
                                metPhone.setSelection(offset - 1)
                    }

                    metPhone.requestFocus()
                    showKeyboard(metPhone)



                }
                // consume the event
                return true
            }

        })

        // A tap on the root background closes the keyboard.
        clRoot.setOnClickListener {
            hideKeyboard(activity)
        }
    }

    fun showKeyboard(focussedView: View){
        focussedView.isFocusableInTouchMode = true
        focussedView.requestFocus()

        // If the layout listener already reports the keyboard as open, only focus is requested.
        if (keyboardIsOpened)
            return
        val imm =
            activity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(focussedView, InputMethodManager.SHOW_IMPLICIT)

    }

    override fun onResume() {
        super.onResume()
        (activity as ABaseActivity).setToolbarTitle("Авторизация")
        (activity as ABaseActivity).showBackArrowInToolBar(false)
        activity?.window?.apply { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) }
    }

    override fun showSubmitCallRequestDialog(phoneNumber: String, onPhoneEntered: (phone: String) -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_alert_call_request, null)
        // activity!! throws if the fragment is not attached.
        val builder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)

        val dialog = builder.create()
        dialog.setView(view)

        // Looked up in the dialog's own view, so these are the dialog's metPhone and btnApply, not
        // the fragment's.
        val text: MaskedEditText? = view.findViewById(R.id.metPhone)
        val button = view.findViewById<Button>(R.id.btnApply)
        if (text == null){
            Log.e(tag, "Failed open call request dialog -> metPhone is null")
            return
        }

        text.setOnTextChangedListener { change, newText ->
            text.unmaskedText.toString()
            // The button is enabled only at exactly 10 unmasked digits; 9 or 11 disable it.
            button.isEnabled = text.unmaskedText.length == 10
        }
        text.setText(phoneNumber)

        button.setOnClickListener {
            onPhoneEntered( text.unmaskedText.toString())
            // The callback runs before the dialog closes.
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.ibClose).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun showStatusDialogRequest(status: Int, onBackClicked: () -> Unit) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_alert_call_request_status, null)
        val builder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)

        val dialog = builder.create()
        dialog.setView(view)


        // The defaults are the success variant; only status 1 switches to the failure texts, icon
        // and retry label.
        var iconStatus = R.drawable.ic_smile_success
        var title = getString(R.string.dialog_title_call_request_status_ok)
        var message = getString(R.string.dialog_message_call_request_status_ok)
        var titleButton = getString(R.string.btn_back)

        if (status == 1) {
            iconStatus = R.drawable.ic_smile_failed
            title = getString(R.string.dialog_title_call_request_status_failed)
            message = getString(R.string.dialog_message_call_request_status_failed)
            titleButton = getString(R.string.retry_error)
        }

        (view.findViewById(R.id.icStatus) as ImageView).setImageDrawable(resources.getDrawable(iconStatus))
        (view.findViewById(R.id.tvTitle) as TextView).text = title
        (view.findViewById(R.id.tvMessage) as TextView).text = message
        (view.findViewById(R.id.btnAction) as Button).text = titleButton

        view.findViewById<View>(R.id.btnAction).setOnClickListener {
            // The dialog closes before the callback runs.
            dialog.dismiss()
            onBackClicked.invoke()
        }

        dialog.show()
    }

    /**
     * 0 shows the loader, 1 the title, and 3 the success icon; any other value leaves visibility
     * as it is.
     */
    override fun setStateBtnDemo(state: Int) {
        when (state) {
            0 -> {
                setVisibility(tvTitleBtnDemo, false)
                setVisibility(skvLoaderDemo, true)
                setVisibility(ivBtnDemoSuccess, false)
            }
            1 -> {
                setVisibility(tvTitleBtnDemo, true)
                setVisibility(skvLoaderDemo, false)
                setVisibility(ivBtnDemoSuccess, false)
            }
            3 -> {
                setVisibility(tvTitleBtnDemo, false)
                setVisibility(skvLoaderDemo, false)
                setVisibility(ivBtnDemoSuccess, true)
            }
        }
    }

    override fun showLoadingBar(show: Boolean) {
        // Any exception while toggling the views is printed and swallowed, which can leave the
        // views partly updated.
        try {
            setVisibility(btnContinueTitle, !show)
            setVisibility(skvLoader, show)
            btnApply.isEnabled = !show
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
