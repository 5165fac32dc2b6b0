/*
 * Wires the delegate to the fragment lifecycle as the activity version does. A saved-state flag
 * also decides, in onDestroy, whether the presenters end.
 */
package info.zalvirex.ss.presentation.common.androidx;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * AndroidX Fragment that drives an MvpDelegate: its presenters are bound in onCreate, see it as their
 * view while it is started, survive its recreation and end when it is removed or its activity finishes.
 */
public class MvpAppCompatFragment extends Fragment {
    private MvpDelegate<? extends MvpAppCompatFragment> mMvpDelegate;
    /**
     * True from onSaveInstanceState until the next onStart or onResume.
     */
    private boolean mIsStateSaved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        // Only the view is gone here; the fragment and its presenters may live on, for example
        // while the fragment sits on the back stack.
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean removed = isRemoving();
        // A fragment goes with its parent, so the removal of any ancestor counts as the removal of
        // this one.
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            removed |= parent.isRemoving();
        }
        // Removal after the state was saved does not end the presenters, because that state can
        // bring the fragment back. A finishing activity always ends them.
        if ((removed && !mIsStateSaved) || requireActivity().isFinishing()) getMvpDelegate().onDestroy();
    }

    public MvpDelegate<? extends MvpAppCompatFragment> getMvpDelegate() {
        if (mMvpDelegate == null) mMvpDelegate = new MvpDelegate<>(this);
        return mMvpDelegate;
    }
}
