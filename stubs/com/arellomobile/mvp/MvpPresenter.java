// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: a presenter talks
// to its views through the view state of its X$$ViewStateProvider; onFirstViewAttach runs once.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<View extends MvpView> {
    private final MvpViewState<View> viewState;
    private boolean firstAttach = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        try {
            Class<?> provider = Class.forName(getClass().getName() + "$$ViewStateProvider", true, getClass().getClassLoader());
            viewState = (MvpViewState<View>) ((ViewStateProvider) provider.getDeclaredConstructor().newInstance()).getViewState();
        } catch (ReflectiveOperationException e) {
            // A presenter class with no view state provider fails here with an exception, whereas
            // Moxy builds it anyway with a null view state.
            throw new IllegalStateException("no view state provider for " + getClass().getName(), e);
        }
    }

    public void attachView(View view) {
        viewState.attachView(view);
        if (firstAttach) {
            firstAttach = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        viewState.detachView(view);
    }

    public void destroyView(View view) {
        viewState.destroyView(view);
    }

    protected void onFirstViewAttach() {
    }

    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) viewState;
    }

    public void onDestroy() {
    }
}
