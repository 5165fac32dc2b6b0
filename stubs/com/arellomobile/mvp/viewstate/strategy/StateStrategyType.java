// Working replacement of Moxy (com.arellomobile.mvp), written from the app's callers: names the
// strategy of a view's commands (the checked-in X$$State classes carry it in each command).
package com.arellomobile.mvp.viewstate.strategy;

public @interface StateStrategyType {
    Class<? extends StateStrategy> value();
}
