// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: the base of the
// checked-in X$$PresentersBinder classes, which MvpDelegate finds by that name.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<? extends PresenterField<? super PresentersContainer>> getPresenterFields();
}
