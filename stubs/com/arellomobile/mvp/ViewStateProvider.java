// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: the base of the
// checked-in X$$ViewStateProvider classes, which MvpPresenter finds by that name.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class ViewStateProvider {
    public abstract MvpViewState<? extends MvpView> getViewState();
}
