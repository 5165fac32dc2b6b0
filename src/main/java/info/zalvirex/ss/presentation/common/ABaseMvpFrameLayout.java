/*
 * Custom FrameLayout that takes part in MVP: the constructors inflate the layout named by its
 * Layout annotation into itself, bind the views and inject dependencies. The host then calls init
 * with its own delegate, which creates the view's delegate as a child keyed by the view id and
 * runs its create and attach steps. Detaching from the window saves state and detaches the
 * delegate.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;
import com.arellomobile.mvp.MvpView;

import info.zalvirex.ss.app.AppController;

public abstract class ABaseMvpFrameLayout extends FrameLayout implements MvpView {

    protected Context context;

    private MvpDelegate mParentDelegate;
    private MvpDelegate<MvpView> mMvpDelegate;

    protected abstract void inject();

    public ABaseMvpFrameLayout(Context context) {
        this(context, null);
    }

    public ABaseMvpFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABaseMvpFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Precondition: the subclass carries the Layout annotation; without it the annotation is
        // null and this line throws.
        Layout layoutAnnotation = getClass().getAnnotation(Layout.class);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(layoutAnnotation.value(), this, true));

        // In the layout editor only inflation runs; injection is skipped.
        if (isInEditMode()) return;

        inject();
    }

    public ABaseMvpFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This constructor only calls the superclass; it does not inflate, bind or inject.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // State is saved before detaching so presenter state can be restored when the view is
        // attached again.
        getMvpDelegate().onSaveInstanceState();
        getMvpDelegate().onDetach();
    }


    public void init(MvpDelegate parentDelegate) {
        // Must be called before any other getMvpDelegate call: the delegate is created once and
        // keeps whatever parent was set at that time.
        mParentDelegate = parentDelegate;

        getMvpDelegate().onCreate();
        getMvpDelegate().onAttach();
    }

    public MvpDelegate<MvpView> getMvpDelegate() {
        if (mMvpDelegate != null) {
            return mMvpDelegate;
        }

        mMvpDelegate = new MvpDelegate<>(this);
        // The child key is the view id, so two such views under one parent delegate need different
        // ids.
        mMvpDelegate.setParentDelegate(mParentDelegate, String.valueOf(getId()));

        return mMvpDelegate;
    }

    protected boolean isDemoModeEnabled() {
        return AppController.getStorage().getBoolean("IS_DEMO_MODE", false);
    }
}
