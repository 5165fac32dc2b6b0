/*
 * Shows the SMS-code step. inject fills the presenter from the auth component, and initPresenter
 * gives it a context and the activity as IAuthRouter. Once the view exists, a countdown starts
 * that the presenter reports through showProgressTime on a progress bar with a maximum of 600. The
 * Continue button is enabled at four characters and sends the code to the presenter. When the
 * presenter calls stopTimer, the same button becomes a resend button. retrySendSms decides which
 * of the two roles a click takes.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;
import com.rallerel.eac.splitcharsview.SplitCharsView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.routing.IAuthRouter;

import javax.inject.Inject;

@Layout(R.layout.fragment_sms_code)
public class SmsCodeFragment extends ABaseFragmentMvp implements IAuthSmsCodeView, View.OnClickListener {

    private static final String ARG_PHONE = "ARG_PHONE";
    @BindView(R.id.tvStatusCode) TextView tvStatusCode;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.scvSmsCode) SplitCharsView scvSmsCode;
    @BindView(R.id.btnApply) Button btnContinue;
    @BindView(R.id.pbWaitSms) ProgressBar pbWaitSms;
    /**
     * Set to true by stopTimer and cleared after a resend; switches btnApply between sending the
     * code and resending the SMS.
     */
    private boolean retrySendSms = false;
    /**
     * Filled by Dagger in inject and then handed to Moxy through provide.
     */
    @Inject @InjectPresenter SmsCodePresenter presenter;

    public SmsCodeFragment() {
        // Required empty public constructor
    }


    @ProvidePresenter
    SmsCodePresenter provide() {
        return presenter;
    }

    @Override
    public void inject() {
        AppController.getAuthComponent().inject(this);
    }

    /**
     * Skips setup when the fragment has no activity; the hosting activity must implement
     * IAuthRouter, or the cast throws ClassCastException.
     */
    @Override
    public void initPresenter() {
        FragmentActivity activityController = getActivity();
        if (activityController != null) {
            presenter.setContext(getContext());
            presenter.setRouter((IAuthRouter) activityController);
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListeners();
        initTimer();
    }

    private void initListeners() {
        btnContinue.setOnClickListener(SmsCodeFragment.this);
        scvSmsCode.setOnChangeListener(new SplitCharsView.OnChangeListener() {
            @Override
            public void onChange(SplitCharsView view) {
                int lenCode = view.getText().length();
                // Only a code of exactly four characters enables the button.
                btnContinue.setEnabled(lenCode == 4);
            }
        });
    }

    private void initTimer() {
        pbWaitSms.setProgress(0);
        // 600 sets the scale of the values the presenter later passes to showProgressTime.
        pbWaitSms.setMax(600);
        presenter.startTimer();
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.btnApply:
                if (retrySendSms) {
                    presenter.retrySms();
                    btnContinue.setText(getString(R.string.btn_continue));
                    // After a resend the button stays disabled until the code view again holds
                    // four characters or the presenter enables it.
                    btnContinue.setEnabled(false);

                    initTimer();

                    retrySendSms = false;
                } else {
                    String smsCode = scvSmsCode.getText();
                    presenter.onSmsEntered(smsCode);
                }
                break;
        }
    }

    @Override
    public void fillSmsCode(String smsCode) {
        scvSmsCode.setText(smsCode);
    }

    @Override
    public void enableSendButton(boolean enabled) {
        btnContinue.setEnabled(enabled);
    }

    /**
     * Does nothing: resending is offered on btnContinue once stopTimer runs.
     */
    @Override
    public void enableSendRetryButton(boolean enabled) {
    }

    @Override
    public void fillPhone(String phone) {
        String mask = "+* *** *** ****";
        // The asterisk passed as the third argument marks the placeholder positions in the mask.
        phone = MaskedEditText.applyMask(mask, phone, "*");
        String strFormat = getString(R.string.msg_send_sms_code_to_number);
        // Uses plain replace instead of String.format, so any other format specifiers in the
        // resource stay literal.
        tvTitle.setText(strFormat.replace("%s", phone));
    }

    @Override
    public void showToolbar(boolean show) {
        final ABaseActivity activity = (ABaseActivity) getActivity();

        if (activity == null) {
            return;
        }

        if (show) {
            activity.showToolBar(true);

            // The title resource is formatted with 2 as its argument.
            String title = activity.getString(R.string.title_registration, 2);

            activity.setToolbarTitle(title);
            activity.showBackArrowInToolBar(true);
            activity.showToolBarElevation(false);
        } else {
            activity.showToolBar(false);
        }
    }

    @Override
    public void showErrorInvalidCode() {

        tvStatusCode.setText(getString(R.string.message_error_sms_code_invalid));
        tvStatusCode.setTextColor(getResources().getColor(R.color.btn_send_report));
    }

    @Override
    public void showProgressTime(int progressTime) {
        pbWaitSms.setProgress(progressTime);
    }

    @Override
    public void stopTimer() {
        // The next click on btnApply then resends the SMS instead of submitting a code.
        retrySendSms = true;

        tvStatusCode.setTextColor(getResources().getColor(R.color.secondaryText));
        tvStatusCode.setText(getString(R.string.message_info_sms_time_valid_end));

        btnContinue.setText(getString(R.string.retry_sms));
        btnContinue.setEnabled(true);
    }


    @Override
    public void showTimerAfterError(int time, boolean error) {
        // A time of 0 leaves the current status text untouched.
        if (time == 0) {
            return;
        }

        if (error) {
            // Resets the colour that showErrorInvalidCode changed, before the timer text replaces
            // the error message.
            tvStatusCode.setTextColor(getResources().getColor(R.color.secondaryText));
        }

        String formatStr;
        String formatStrPlurals = getActivity().getResources().getQuantityString(R.plurals.seconds, time, time);

        // From 60 seconds up, the time is shown in whole minutes, rounded down: 125 gives 2
        // minutes, while 59 stays as 59 seconds.
        if (time >= 60) {
            int minutes = time / 60;
            formatStrPlurals = getActivity().getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
        }

        formatStr = getString(R.string.message_info_sms_time_valid, formatStrPlurals);

        tvStatusCode.setText(formatStr);
    }
}
