/*
 * Supplies the onboarding ViewPager with a fixed four pages and creates an OnboardingFragment for
 * a position when the pager asks for one.
 */
package info.zalvirex.ss.presentation.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public static final int COUNT_PAGES = 4;

    /**
     * These constants match the positions 0 through 3 passed to getItem, which are the indices
     * OnboardingFragment maps to its layouts.
     */
    public static final int PAGE_FAMILY = 0;
    public static final int PAGE_NOTIFICATION = 1;
    public static final int PAGE_HOME = 2;
    public static final int PAGE_ARCHIVE = 3;

    public OnboardingPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager does not already hold a
        // fragment for the position.
        return OnboardingFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return COUNT_PAGES;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
