/*
 * Gathers Kotlin extension helpers for views. They cover toasts, visibility toggling, a
 * text-change callback, hiding the soft keyboard, dp and sp conversions, and turning text
 * fragments into clickable links.
 */
package info.zalvirex.ss.presentation.common

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import info.zalvirex.ss.R

/**
 * Uses the short toast duration; the overload below takes any duration.
 */
fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: CharSequence, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

/**
 * A null receiver does nothing. false gives GONE rather than INVISIBLE, so the view also gives up
 * its layout space.
 */
fun View?.setVisibility(enable: Boolean) {
    this?.visibility = when (enable) {
        true -> {
            View.VISIBLE
        }
        else -> {
            View.GONE
        }
    }
}

/**
 * Only afterTextChanged is forwarded, with the text as a String. A null editable becomes the
 * string "null" through Kotlin's nullable toString.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun FragmentActivity?.hideKeyboard() {
    (this as Activity?)?.hideKeyboard()
}

/**
 * A null activity or missing input service is ignored. When nothing has focus, a newly created
 * View supplies the window token.
 */
fun Activity?.hideKeyboard() {
    this?.let {
        val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow((it.currentFocus ?: View(it)).windowToken, 0)
    }
}

/**
 * Uses system display metrics, not a context's, so per-context overrides are ignored. At density
 * 2.0, 16.dpToPxF() gives 32f.
 */
fun <T : Number> T.dpToPxF(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP.toInt(), this.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * Truncates toward zero, so 1.5 dp at density 1.5 (2.25 px) gives 2.
 */
fun <T : Number> T.dpToPx(): Int {
    return dpToPxF().toInt()
}

fun <T : Number> T.spToPxF(): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP.toInt(), this.toFloat(), Resources.getSystem().displayMetrics)
}

fun <T : Number> T.spToPx(): Int {
    return spToPxF().toInt()
}

/**
 * Divides the truncated whole-pixel result of spToPx by the system scaledDensity.
 */
fun <T : Number> T.spToDp(): Float {
    return spToPx().toFloat() / Resources.getSystem().displayMetrics.scaledDensity
}

/**
 * Takes pairs of link text and click listener, and marks the matching text in the view as a
 * clickable link.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Link text is drawn in colorAccent and underlined.
                ds.color = context.resources.getColor(R.color.colorAccent)
                ds.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Collapses the selection to index 0 before the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

        }
        // Only the last occurrence of the link text gets the span.
        val startIndexOfLink = this.text.toString().lastIndexOf(link.first)

        spannableString.setSpan(clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // LinkMovementMethod is needed for the ClickableSpan to receive clicks.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Gives a non-extension entry point that delegates to Int.dpToPx, so it uses the same system
 * metrics and truncation.
 */
fun dpToPx(dp: Int): Int = dp.dpToPx()

// Its own JVM name: Activity?.hideKeyboard() above already compiles to hideKeyboard(Activity).
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity?) = activity.hideKeyboard()
