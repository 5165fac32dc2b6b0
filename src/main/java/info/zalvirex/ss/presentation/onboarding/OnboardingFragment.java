/*
 * Shows one onboarding page and picks its layout from a page index stored in the fragment
 * arguments. newInstance packs the index into a Bundle, and onCreate reads it back. onCreateView
 * then inflates the matching layout and tags the root view with the index. The fragment has no
 * presenter or injection, so those hooks are empty.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.fragment_onboarding_page1)
public class OnboardingFragment extends ABaseFragmentMvp {


    private static final String PAGE = "page";

    /**
     * Stays 0 when there are no arguments, which shows the first page.
     */
    private int page;

    public static OnboardingFragment newInstance(int page) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE, page);
        // Android keeps fragment arguments when it re-creates the fragment, which constructor
        // parameters would not survive, so the index travels this way.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void inject() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent or empty Bundle leaves page at 0.
        if (getArguments() != null && getArguments().size() != 0) {
            page = getArguments().getInt(PAGE);
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout;
        switch (page) {
            case 0:
                layout = R.layout.fragment_onboarding_page1;
                break;
            case 1:
                layout = R.layout.fragment_onboarding_page2;
                break;
            case 2:
                layout = R.layout.fragment_onboarding_page3;
                break;
            // Every index other than 0, 1 and 2, including negative ones, falls through to the
            // fourth layout. For example, page 3 and page 7 both show page 4.
            default:
                layout = R.layout.fragment_onboarding_page4;
                break;
        }
        // Inflated with attachToRoot set to false because the fragment manager attaches the
        // returned view itself.
        baseView = getActivity().getLayoutInflater().inflate(layout, container, false);
        baseView.setTag(page);
        // This override does not call super, so it sets the base fields baseView and isBinded
        // itself.
        isBinded = true;
        return baseView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
