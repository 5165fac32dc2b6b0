// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: one recorded view
// call of a checked-in X$$State class, with the strategy that decides whether it is kept.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<View extends MvpView> {
    private final Class<? extends StateStrategy> stateStrategyType;

    /** The tag names the view method; none of the strategies the app uses reads it. */
    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        this.stateStrategyType = stateStrategyType;
    }

    public abstract void apply(View view);

    public Class<? extends StateStrategy> getStrategyType() {
        return stateStrategyType;
    }
}
