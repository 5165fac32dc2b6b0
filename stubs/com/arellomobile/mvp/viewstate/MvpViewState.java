// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: the base of the
// checked-in X$$State classes. They record each view call in mViewCommands and pass it to mViews; a
// view attached later gets the kept commands it has not had.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = new LinkedHashSet<>();
    /** For each detached view that may come back: the kept commands it had. */
    private final Map<View, Set<ViewCommand<View>>> had = new WeakHashMap<>();

    protected boolean hasNotView() {
        return mViews.isEmpty();
    }

    public void attachView(View view) {
        if (!mViews.add(view)) return;
        Set<ViewCommand<View>> viewHad = had.remove(view);
        mViewCommands.reapply(view, viewHad == null ? Collections.<ViewCommand<View>>emptySet() : viewHad);
    }

    public void detachView(View view) {
        if (mViews.remove(view)) had.put(view, new HashSet<>(mViewCommands.queue));
    }

    /** The view lost what it showed (its views are gone): it gets every kept command when it comes back. */
    public void destroyView(View view) {
        had.remove(view);
    }
}
