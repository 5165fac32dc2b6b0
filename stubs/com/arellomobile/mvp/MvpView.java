// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: the marker of a view.
package com.arellomobile.mvp;

public interface MvpView {
}
