/*
 * Gives the pager three pages, each a FeedbackDialogFragment built for its position 0 to 2.
 */
package info.zalvirex.ss.presentation.feedback

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FeedbackDialogPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return FeedbackDialogFragment.newInstance(position)
    }

    override fun getCount(): Int {
        // Matches the three PAGE_ constants in FeedbackDialogFragment.
        return 3
    }

}
