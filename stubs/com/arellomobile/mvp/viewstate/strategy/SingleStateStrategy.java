// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: the command
// replaces everything kept before it.
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class SingleStateStrategy implements StateStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> queue, ViewCommand<View> command) {
        queue.clear();
        queue.add(command);
    }
}
