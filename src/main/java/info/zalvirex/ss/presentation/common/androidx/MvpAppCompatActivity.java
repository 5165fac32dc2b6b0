/*
 * Creates its delegate lazily on the first getMvpDelegate call, which onCreate makes. Lifecycle
 * events are forwarded to it: attach on start and resume, detach on save, stop and destroy.
 */
package info.zalvirex.ss.presentation.common.androidx;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.arellomobile.mvp.MvpDelegate;

/**
 * AppCompatActivity that drives an MvpDelegate: its presenters are bound in onCreate, see it as their
 * view while it is started, survive its recreation and end when it finishes.
 */
public class MvpAppCompatActivity extends AppCompatActivity {
    private MvpDelegate<? extends MvpAppCompatActivity> mMvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching again here covers a resume after onSaveInstanceState detached the view with no
        // onStop in between.
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        // Detaching after saving lets the view state hold later commands and replay them on the
        // next attach, instead of sending them to a view whose state is already saved.
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDetach();
        // A configuration change destroys the activity without finishing it, so the presenters are
        // kept for the new instance.
        if (isFinishing()) getMvpDelegate().onDestroy();
    }

    public MvpDelegate<? extends MvpAppCompatActivity> getMvpDelegate() {
        if (mMvpDelegate == null) mMvpDelegate = new MvpDelegate<>(this);
        return mMvpDelegate;
    }
}
