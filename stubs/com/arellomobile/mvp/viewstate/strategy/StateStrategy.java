// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: decides what a
// view state keeps of a new command, to replay it to views attached later.
package com.arellomobile.mvp.viewstate.strategy;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public interface StateStrategy {
    <View extends MvpView> void beforeApply(List<ViewCommand<View>> queue, ViewCommand<View> command);
}
