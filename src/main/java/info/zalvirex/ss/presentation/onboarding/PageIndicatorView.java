/*
 * Draws one dot per ViewPager page. setViewPager keeps the pager and adds a listener that
 * invalidates on each page selection. onDraw rereads the adapter's count and the current item on
 * every pass, and draws nothing until a pager with an adapter is set.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot a page of the pager; the current page's dot is filled in the accent colour.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // Draws the current page at once, before any page change happens.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        float radius = getHeight() / 4f;
        float step = radius * 4;
        // Each dot is half the height across, with one diameter between dots, and x centres the
        // row: height 40, width 200 and three pages give radius 10, step 40, and dots at 60, 100
        // and 140.
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? 0xFFFF7043 : 0xFFBDBDBD);
            canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
