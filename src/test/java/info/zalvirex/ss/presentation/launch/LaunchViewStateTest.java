/*
 * Checks the generated view state of LaunchPresenter. Commands sent while the view is detached are
 * kept and replayed on reattach, and a new view gets only the commands the strategy keeps.
 * showCurrentState is replayed even to a recreated view, showSomeMessage reaches only the view
 * attached when it was sent, and showSnack sent while detached is dropped.
 */
package info.zalvirex.ss.presentation.launch;

import static org.junit.Assert.assertEquals;

import com.arellomobile.mvp.viewstate.MvpViewState;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LaunchViewStateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void reattachedViewGetsTheKeptCommandsItMissed() {
        // The view state itself implements ILaunchView, so the presenter side is a cast of the
        // same object.
        MvpViewState<ILaunchView> state = (MvpViewState<ILaunchView>) new LaunchPresenter$$ViewStateProvider().getViewState();
        ILaunchView presenterSide = (ILaunchView) state;
        List<String> first = new ArrayList<>();
        ILaunchView firstView = view(first);

        state.attachView(firstView);
        presenterSide.showCurrentState(1);
        presenterSide.showSomeMessage("shown");
        state.detachView(firstView);
        presenterSide.showCurrentState(2);
        presenterSide.showSnack("lost");
        state.attachView(firstView);
        assertEquals(Arrays.asList("showCurrentState[1]", "showSomeMessage[shown]", "showCurrentState[2]"), first);

        List<String> recreated = new ArrayList<>();
        state.attachView(view(recreated));
        assertEquals(Arrays.asList("showCurrentState[1]", "showCurrentState[2]"), recreated);
    }

    private static ILaunchView view(List<String> calls) {
        return (ILaunchView) Proxy.newProxyInstance(ILaunchView.class.getClassLoader(), new Class<?>[]{ILaunchView.class},
                (proxy, method, args) -> {
                    // Identity equals and hashCode let the view state match this proxy among its
                    // views; otherwise they would be recorded as commands and return null.
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
    }
}
