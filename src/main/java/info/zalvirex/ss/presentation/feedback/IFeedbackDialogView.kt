/*
 * Commands the feedback presenter sends to its screen, beyond those in IView.
 */
package info.zalvirex.ss.presentation.feedback

import info.zalvirex.ss.presentation.common.IView

interface IFeedbackDialogView : IView {
    fun setupView(page: Int)
    fun closeDialog()
    fun showNextPage()
}
