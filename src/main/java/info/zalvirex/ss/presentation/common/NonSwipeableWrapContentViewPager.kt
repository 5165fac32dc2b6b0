/*
 * Provides a ViewPager that, like the plain non-swipeable one, ignores touches and animates page
 * changes over 350 ms through a reflected scroller. It also sizes its height to its tallest child
 * so wrap_content works.
 */
package info.zalvirex.ss.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Works with wrap_content
 */

class NonSwipeableWrapContentViewPager : ViewPager {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCustomScroller()
    }

    private fun setCustomScroller() {
        try {
            // If reflection fails, the exception is printed and the default scroller is kept.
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
         * Every page change animates for exactly 350 ms, whatever duration the pager asks for.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(
                    startX, startY, dx, dy, 350)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // find the tallest view inside the viewpager
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height spec lets each child report its natural height, not one
            // bounded by the pager.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > maxChildHeight) {
                maxChildHeight = h
            }
        }

        // For children 120 px and 300 px tall, the spec becomes EXACTLY 300. With no children, or
        // all of height 0, the parent's spec is passed through unchanged.
        val height = if (maxChildHeight != 0) {
            MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, height)
    }

    /**
     * Touches are never intercepted, so child views keep handling them.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
