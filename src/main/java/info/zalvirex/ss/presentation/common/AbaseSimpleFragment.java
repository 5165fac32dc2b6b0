/*
 * Base fragment that inflates its layout from the @Layout annotation on its class or a superclass,
 * binds ButterKnife fields to it, and releases the binding when the view goes away. Its helper
 * methods forward loading, message, error-snack and keyboard requests to the host activity. They
 * do nothing when the host is not an ABaseActivity.
 */
package info.zalvirex.ss.presentation.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class AbaseSimpleFragment extends Fragment {

    private View baseView;
    private Unbinder unbinder;
    /**
     * Guards against unbinding twice, since an unbinder throws once its bindings are cleared.
     */
    private boolean isBinded;
    protected String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A subclass with no @Layout anywhere in its hierarchy fails here instead of returning a
        // null view.
        if (LayoutUtils.hasLayoutAnnotation(getClass())) {
            baseView = inflater.inflate(LayoutUtils.getLayoutRes(getClass()),  container, false);
            unbinder = ButterKnife.bind(this, baseView);
            isBinded = true;
        } else {
            throw new IllegalStateException(tag + " not annotated Layout");
        }

        return baseView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isBinded) {
            unbinder.unbind();
            isBinded = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the binding here too when onDestroyView has not already done so.
        if (isBinded) unbinder.unbind();
    }

    public void showLoadingBar(boolean isShow) {
        if(getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).showLoadingBar(isShow);
        }
    }

    public void showSomeMessage(String message) {
        if(getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).showSomeMessage(message);
        }
    }

    public void showSomeMessageDialog(String message) {
        if(getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).showSomeMessageDialog(message);
        }

    }

    /**
     * Passes the text and the Action to the activity's snackbar display.
     */
    public void showError(final String messageText, Action action) {
        if(getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).showSnack(messageText, action);
        }

    }

    public void showError(int messageTextRes, Action action) {
        if(getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).showSnack(messageTextRes, action);
        }

    }

    public void hideKeyboard() {
        if(getActivity() instanceof ABaseActivity) {
            ((ABaseActivity) getActivity()).hideKeyboard();
        }
    }


}
