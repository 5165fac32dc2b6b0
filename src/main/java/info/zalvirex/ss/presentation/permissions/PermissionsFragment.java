/*
 * One page of the permission screen, chosen by an int page stored in the fragment arguments:
 * newInstance writes it, onCreate reads it back, and onCreateView inflates the matching layout.
 * The page needs no injection or presenter, so those hooks are left empty.
 */
package info.zalvirex.ss.presentation.permissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp;

public class PermissionsFragment extends ABaseFragmentMvp {
    private static final String PAGE = "page";
    public static final int PAGE_LOCATION = 0;
    public static final int PAGE_LOCATION_BACKGROUND = 1;

    int page;

    public static PermissionsFragment newInstance(int page) {
        PermissionsFragment fragment = new PermissionsFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void inject() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive recreation, so page is restored here. With missing or empty arguments
        // it keeps its default of 0, PAGE_LOCATION.
        if (getArguments() != null && getArguments().size() != 0) {
            this.page = getArguments().getInt(PAGE);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only PAGE_LOCATION_BACKGROUND picks the background layout; 0 or any other value gets the
        // plain location layout.
        baseView = inflater.inflate(page == PAGE_LOCATION_BACKGROUND
                ? R.layout.fragment_permission_page_location_background
                : R.layout.fragment_permission_page_location, container, false);
        baseView.setTag(page);
        isBinded = true;
        return baseView;
    }
}
