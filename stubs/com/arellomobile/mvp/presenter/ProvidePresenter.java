// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: marks the host
// method that its X$$PresentersBinder calls for a new presenter.
package com.arellomobile.mvp.presenter;

public @interface ProvidePresenter {
}
