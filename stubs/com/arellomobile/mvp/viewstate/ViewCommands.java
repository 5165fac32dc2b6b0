// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: the commands a
// view state keeps, each kept or not by its command's strategy.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ViewCommands<View extends MvpView> {
    final List<ViewCommand<View>> queue = new ArrayList<>();

    public void beforeApply(ViewCommand<View> command) {
        try {
            command.getStrategyType().getDeclaredConstructor().newInstance().beforeApply(queue, command);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** None of the strategies the app uses acts once the views got the command. */
    public void afterApply(ViewCommand<View> command) {
    }

    /** Applies to the view, in order, the kept commands it has not had yet. */
    void reapply(View view, Set<ViewCommand<View>> had) {
        for (ViewCommand<View> command : new ArrayList<>(queue)) {
            if (!had.contains(command)) command.apply(view);
        }
    }
}
