/*
 * Page controller for the onboarding pager. It ties a dot indicator to a ViewPager and turns pager
 * events and button presses into OnStateListener callbacks. setViewPager must run before the click
 * methods, since they read the pager's current item. On Next it moves forward one page, and on the
 * last page it reports completion instead.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.view_page_controller)
public class PageControllerView extends ABaseView {

    @BindView(R.id.indicator)
    PageIndicatorView indicator;

    private ViewPager viewPager;
    private OnStateListener listener;

    public PageControllerView(Context context) {
        this(context, null);
    }

    public PageControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnStateListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        indicator.setViewPager(viewPager);
        // Call this once per pager, since each call adds another change listener.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The listener is read when the event fires, so page changes before setListener
                // are dropped instead of failing.
                if (listener != null) {
                    listener.onScreenShowed(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onSkipClicked() {
        // Passes the page the user is on at the moment of skipping.
        listener.onSkipClicked(viewPager.getCurrentItem());
    }

    public void onNextClicled() {
        int nextPage = viewPager.getCurrentItem() + 1;
        // Example with 4 pages: from item 2 the next page is 3, so the pager moves. From item 3
        // the next page is 4, which is above the last index 3, so completion is reported.
        if (nextPage > viewPager.getAdapter().getCount() - 1) {
            onCompleteClicled();
        } else {
            viewPager.setCurrentItem(nextPage);
        }
    }

    public void onCompleteClicled() {
        if (listener != null) {
            listener.onCompleteClicked();
        }
    }

    /**
     * Implemented by the hosting activity to receive page changes, completion and skips.
     */
    public interface OnStateListener {
        void onScreenShowed(int position);

        void onCompleteClicked();

        void onSkipClicked(int position);
    }
}
