// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: marks a host's
// presenter field, which its X$$PresentersBinder fills.
package com.arellomobile.mvp.presenter;

public @interface InjectPresenter {
}
