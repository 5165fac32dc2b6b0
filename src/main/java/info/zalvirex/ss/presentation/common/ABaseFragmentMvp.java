/*
 * Base MVP fragment: subclasses inject dependencies and create their presenter in onCreate, then
 * get a view inflated from their Layout annotation and bound with ButterKnife. UI helpers such as
 * loading bars, messages, snacks and keyboard hiding forward to the host activity when it is an
 * ABaseActivity, and do nothing otherwise. The activity-result methods forward to the host cast to
 * AActivityForResult, so a listener registered here lives in the activity's list and is shared by
 * every fragment of that activity.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.presentation.common.androidx.MvpAppCompatFragment;

import java.util.ArrayList;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class ABaseFragmentMvp extends MvpAppCompatFragment implements IOnActivityResultProvider {

    protected String tag = this.getClass().getSimpleName();
    protected View baseView;
    protected Unbinder unbinder;
    protected boolean isBinded;

    public abstract void inject();

    public abstract void initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the presenter created next can use the injected dependencies,
        // and both finish before the superclass's onCreate runs.
        inject();
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every concrete fragment must carry the Layout annotation; without it view creation fails
        // here with the class name in the message.
        if (!LayoutUtils.hasLayoutAnnotation(getClass()))
            throw new IllegalStateException(tag + " not annotated Layout");

        int layoutRes = LayoutUtils.getLayoutRes(getClass());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View containedView = inflater.inflate(layoutRes, container, false);
        baseView = containedView;
        // The unbinder is kept so onDestroyView can clear the bound fields once the view is gone.
        unbinder = ButterKnife.bind(this, baseView);
        isBinded = true;
        return baseView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens after the superclass has torn the view down; the null check covers a
        // view that was never created.
        if (isBinded && unbinder != null)
            unbinder.unbind();
    }

    public void showLoadingBar(boolean isVisible) {
        // The instanceof check also covers a detached fragment, where getActivity() is null, so
        // the call is then dropped without error.
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showLoadingBar(isVisible);
    }

    public void showSomeMessage(String message) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showSomeMessage(message);
    }

    public void showSomeMessageDialog(String message) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showSomeMessageDialog(message);
    }

    public void showSnack(String message) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showSnack(message);
    }

    public void showSnack(int message) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showSnack(message);
    }

    public void showSnack(String message, Action action) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showSnack(message, action);
    }

    public void showSnack(int message, Action action) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).showSnack(message, action);
    }

    public void hideKeyboard() {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).hideKeyboard();
    }

    public void hideKeyboard(View editText) {
        if (getActivity() instanceof ABaseActivity)
            ((ABaseActivity) getActivity()).hideKeyboard(editText);
    }

    @Override
    public void runActivityForResult(Intent intent, int code) {
        // Precondition: the host is an AActivityForResult or the fragment is detached; any other
        // host makes this cast throw a ClassCastException.
        AActivityForResult activity = (AActivityForResult) getActivity();
        if (activity != null) {
            activity.runActivityForResult(intent, code);
        }
    }

    @Override
    public ArrayList<IOnActivityResultListener> getOnActivityResultListeners() {
        AActivityForResult activity = (AActivityForResult) getActivity();
        if (activity != null) {
            return activity.getOnActivityResultListeners();
        }
        // Callers get null, not an empty list, while the fragment has no activity.
        return null;
    }

    @Override
    public void addOnActivityResultListener(IOnActivityResultListener listener) {
        AActivityForResult activity = (AActivityForResult) getActivity();
        if (activity != null) {
            activity.addOnActivityResultListener(listener);
        }
    }

    @Override
    public void removeOnActivityResultListener(IOnActivityResultListener listener) {
        AActivityForResult activity = (AActivityForResult) getActivity();
        if (activity != null) {
            activity.removeOnActivityResultListener(listener);
        }
    }

    @Override
    public void clearOnActivityResultListeners() {
        AActivityForResult activity = (AActivityForResult) getActivity();
        if (activity != null){
            activity.clearOnActivityResultListeners();
        }
    }

    protected boolean isDemoModeEnabled() {
        // Reads the shared demo-mode flag from app storage, false when it was never stored.
        return AppController.getStorage().getBoolean("IS_DEMO_MODE", false);
    }

    protected void setVisibility(View view, boolean isVisible) {
        ViewExtensionsKt.setVisibility(view, isVisible);
    }

    // Empty by default; subclasses override it to name their screen.
    protected String getScreenName() {
        return "";
    }

}
