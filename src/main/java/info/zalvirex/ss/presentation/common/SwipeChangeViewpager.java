/*
 * ViewPager whose touch paging can be switched off. While disabled, it neither intercepts nor
 * consumes touches, so children still receive them and dragging does not move pages. Only touch
 * handling is overridden, so page changes made from code are unaffected.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Класс расширения вьюпагера, который позволяет отключать свайп.
 */
public class SwipeChangeViewpager extends ViewPager
{
    /**
     * Defaults to false, so swiping works until setDisableSwipe(true).
     */
    private boolean isDisableSwipe;

    public SwipeChangeViewpager(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SwipeChangeViewpager(@NonNull Context context)
    {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if(isDisableSwipe)
        {
            // Returning false leaves the gesture with the child views instead of claiming it for
            // paging.
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(isDisableSwipe)
        {
            return false;
        }

        return super.onTouchEvent(event);
    }

    public void setDisableSwipe(boolean disableSwipe)
    {
        isDisableSwipe = disableSwipe;
    }
}
