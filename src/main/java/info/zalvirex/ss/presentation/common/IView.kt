/*
 * Declares the base view contract that presenters drive. It covers snackbars by text or by string
 * resource, each with an optional Action, plus a loading bar, plain and dialog messages, and
 * hiding the keyboard.
 */
package info.zalvirex.ss.presentation.common

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

/**
 * With SkipStrategy, a command is applied only to views attached at call time and is not kept for
 * views that attach later.
 */
@StateStrategyType(SkipStrategy::class)
interface IView : MvpView {
    fun showSnack(message: String)

    fun showSnack(@StringRes stringResId: Int)

    fun showSnack(message: String, action: Action)

    fun showSnack(@StringRes stringResId: Int, action: Action)

    fun showLoadingBar(visible: Boolean)

    fun showSomeMessage(message: String)

    fun showSomeMessageDialog(message: String)

    fun hideKeyboard()
}
