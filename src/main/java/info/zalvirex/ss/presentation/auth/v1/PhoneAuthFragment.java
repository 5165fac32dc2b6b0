/*
 * A phone-number entry screen that sends the unmasked digits to PhoneAuthPresenter on each text
 * change and when the enter button is pressed. It draws whatever the presenter requests through
 * the IPhoneAuthView methods. Dagger supplies the presenter in inject, the MVP library takes it
 * through provide, and initPresenter then gives it the context and the host activity as its
 * router. Listeners are attached in onStart and cleared in onStop, so input reaches the presenter
 * only while the fragment is started. Both dialogs are built from layouts each time they are
 * requested.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;
import info.zalvirex.ss.presentation.routing.IAuthRouter;

import javax.inject.Inject;

@Layout(R.layout.fragment_phone)
public class PhoneAuthFragment extends ABaseFragmentMvp implements IPhoneAuthView, View.OnClickListener {
    /**
     * Dagger sets this field first; the MVP library then obtains the same instance through
     * provide() instead of creating its own.
     */
    @InjectPresenter
    @Inject
    PhoneAuthPresenter presenter;

    @ProvidePresenter
    PhoneAuthPresenter provide() {
        return presenter;
    }

    @BindView(R.id.btnEnterPhone)
    Button btnEnterPhone;

    @BindView(R.id.metPhone)
    MaskedEditText metPhone;

    @Override
    public void inject() {
        // This call fills presenter, so it has to happen before provide() is used.
        AppController.getAuthComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        FragmentActivity fragmentActivity = getActivity();
        // With no attached activity the presenter gets neither context nor router. When there is
        // one, it must implement IAuthRouter or the cast throws ClassCastException.
        if (fragmentActivity != null) {
            presenter.setContext(getContext());
            presenter.setRouter((IAuthRouter)fragmentActivity);
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        initlisteners();
    }

    @Override
    public void onStop(){
        // Listeners are removed so no presenter calls arrive while the fragment is stopped;
        // onStart attaches them again.
        btnEnterPhone.setOnClickListener(null);
        metPhone.setOnTextChangedListener(null);
        super.onStop();
    }

    private void initlisteners(){
        btnEnterPhone.setOnClickListener(this);
        metPhone.setOnTextChangedListener(new MaskedEditText.OnTextChangedListener() {
            @Override
            public void change(String s, String s1) {
                // This guard skips the presenter call if metPhone has already been cleared by
                // unbinding.
                if (null != metPhone) {
                    presenter.onNumberPhoneChanged(metPhone.getUnmaskedText());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only btnEnterPhone registers this fragment as its click listener, so any other id falls
        // through the switch and nothing happens.
        switch (v.getId()){
            case R.id.btnEnterPhone:{
                presenter.onPhoneEntered(metPhone.getUnmaskedText());
                break;
            }
        }
    }

    @Override
    public void enableSendButton(boolean enable) {
        btnEnterPhone.setEnabled(enable);
    }

    @Override
    public void showToolbar(boolean show) {
        // If the fragment is detached there is no activity, and the toolbar change is skipped.
        ABaseActivity activity = (ABaseActivity) getActivity();
        if (activity == null) return;

        if (show) {
            activity.showToolBar(true);
            // The title string is formatted with 1 as its argument.
            activity.setToolbarTitle(getString(R.string.title_registration, 1));
            activity.showBackArrowInToolBar(true);
            activity.showToolBarElevation(false);
        } else {
            activity.showToolBar(false);
        }
    }

    @Override
    public void showSubmitCallRequestDialog(final String phoneNumber, final DialogCallRequestInterface dialogCallRequestInterface) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_call_request, null);
        final AlertDialog callDialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog).create();
        callDialog.setView(v);
        // This local metPhone belongs to the dialog layout and hides the fragment's field of the
        // same name within this method.
        final MaskedEditText metPhone = v.findViewById(R.id.metPhone);
        final Button btnContinue = v.findViewById(R.id.btnApply);

        // Without the phone field the dialog is logged and never shown.
        if (metPhone == null) {
            Log.e(tag, "Failed open call request dialog -> metPhone is null");
            return;
        }

        metPhone.setOnTextChangedListener(new MaskedEditText.OnTextChangedListener() {
            @Override
            public void change(String s, String s1) {
                metPhone.getUnmaskedText();
                // Continue is enabled only when exactly 10 unmasked digits are present; for
                // example, 9 or 11 digits leave it disabled.
                btnContinue.setEnabled(metPhone.getUnmaskedText().length() == 10);
            }
        });
        // The listener is attached before the pre-fill, so any change event that setText raises
        // also sets the button state for the given number.
        metPhone.setText(phoneNumber);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = metPhone.getUnmaskedText();
                // The callback gets the digits currently in the field, which may differ from the
                // phoneNumber argument if the user edited it.
                dialogCallRequestInterface.onPhoneEntered(phoneNumber);
                callDialog.dismiss();
            }
        });

        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });

        callDialog.show();
    }

    @Override
    public void showStatusDialogRequest(int status, final View.OnClickListener clickListener) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_call_request_status, null);
        final AlertDialog statusDialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog).create();
        statusDialog.setView(v);
        // The success texts and icon are the defaults, replaced below only for the failure status.
        String title = getString(R.string.dialog_title_call_request_status_ok);
        String message = getString(R.string.dialog_message_call_request_status_ok);
        String actionText = getString(R.string.btn_back);
        int icon = R.drawable.ic_smile_success;

        // status 1 means the call request failed
        if (status == 1) {
            // Any status other than 1, such as 0 or 2, keeps the success icon and texts.
            icon = R.drawable.ic_smile_failed;
            title = getString(R.string.dialog_title_call_request_status_failed);
            message = getString(R.string.dialog_message_call_request_status_failed);
            actionText = getString(R.string.retry_error);
        }

        ((ImageView) v.findViewById(R.id.icStatus)).setImageDrawable(getResources().getDrawable(icon));
        ((TextView) v.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) v.findViewById(R.id.tvMessage)).setText(message);
        ((Button) v.findViewById(R.id.btnAction)).setText(actionText);
        // The dialog closes before the caller's listener runs, and the listener receives the
        // action button as its view.
        v.findViewById(R.id.btnAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
                clickListener.onClick(v);
            }
        });
        statusDialog.show();
    }
}
