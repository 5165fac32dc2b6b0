/*
 * Provides a ViewPager that ignores all touch input, so pages change only when code sets them. It
 * replaces the pager's private scroller through reflection, so every page-change animation runs
 * for 350 ms with deceleration.
 */
package info.zalvirex.ss.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCustomScroller()
    }

    private fun setCustomScroller() {
        try {
            // Writes into ViewPager's private mScroller field. If the lookup or write throws, the
            // stack trace is printed and the default scroller stays.
            ViewPager::class.java.getDeclaredField("mScroller").also {
                it.isAccessible = true
                it.set(this, CustomScroller(context))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class CustomScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        /**
         * Ignores the requested duration and always animates for 350 ms.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(
                    startX, startY, dx, dy, 350)
        }
    }

    /**
     * Returning false never steals touches from children, so they still receive their events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false consumes no touch, so the pager itself never scrolls from a swipe.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
