/*
 * Callback through which a dialog returns a score type and a comment.
 */
package info.zalvirex.ss.presentation.device

interface DialogScoreInterface {

    fun onScoreAdded(typeScore: Int, comment: String)
}
