// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: marks a presenter
// whose view state is the X$$ViewStateProvider found by MvpPresenter.
package com.arellomobile.mvp;

public @interface InjectViewState {
}
