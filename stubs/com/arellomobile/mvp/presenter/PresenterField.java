// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: one presenter
// field of a host, as the checked-in X$$PresentersBinder classes describe it.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer> {
    private final String tag;

    /** presenterId (always null in the glue) and presenterClass are not needed to keep a host's own presenter. */
    public PresenterField(String tag, String presenterId, Class<? extends MvpPresenter> presenterClass) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);
}
