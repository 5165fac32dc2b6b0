/*
 * Screen for sending a feedback message, or a sign-up request when a phone number was handed in.
 * The static show methods put their arguments into GlobalRegistry under fixed keys, and onCreate
 * reads them back, with null as the default. A non-null phone switches the screen into request
 * mode: a different title, the email field hidden, a different send call and a validation rule
 * that ignores email. Every edit saves both fields to AppController storage as a draft and
 * re-checks the send button. On success the presenter clears those drafts and the activity closes.
 */
package info.zalvirex.ss.presentation.bugshaker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.common.GlobalRegistry;
import info.zalvirex.ss.common.Storage;
import info.zalvirex.ss.common.TextWatcherAdapter;
import info.zalvirex.ss.presentation.common.AActivityForResult;
import info.zalvirex.ss.presentation.common.Layout;

import java.io.File;

import javax.inject.Inject;

@Layout(R.layout.view_bug_shake)
public class BugReportActivity extends AActivityForResult implements IBugReportView {

    /**
     * The values are handed from the show methods to onCreate through GlobalRegistry rather than
     * through Intent extras.
     */
    public static final String KEY_STORAGE_LOGS_FILE = "KEY_STORAGE_LOGS_FILE";
    public static final String KEY_STORAGE_SCREENSHOT_FILE = "KEY_STORAGE_SCREENSHOT_FILE";
    /**
     * The presenter removes the draft under these two storage keys after a send succeeds.
     */
    public static final String FORM_KEY_EMAIL = "FORM_KEY_EMAIL";
    public static final String FORM_KEY_MESSAGE = "FORM_KEY_MESSAGE";
    public static final String FORM_STORAGE_PHONE = "FORM_KEY_PHONE";

    /**
     * The limits are inclusive, so lengths from 10 to 4000 characters pass the check in
     * isCorrectly.
     */
    public static final int MESSAGE_MIN_LENGTH = 10;
    public static final int MESSAGE_MAX_LENGTH = 4000;

    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etMessage)
    EditText etMessage;

    @BindView(R.id.btnSend)
    TextView btnSend;

    @BindView(R.id.tvCountCharacters)
    TextView tvCountCharacters;
    @BindView(R.id.tvMaxCountCharacters)
    TextView tvMaxCountCharacters;

    /**
     * Dagger fills this field during inject. getPresenter then hands the same instance to the MVP
     * library, so the library does not build a second one.
     */
    @InjectPresenter
    @Inject
    BugReportPresenter presenter;

    private String pathPhone;
    private File pathLogs, pathScreenshot;

    public static void show(Context context) {
        // Stores null under both file keys, so pathLogs ends up null and the presenter takes its
        // three-argument send path, without attachments.
        show(context, null, null);
    }

    public static void show(Context context, String phone) {
        GlobalRegistry.putForce(FORM_STORAGE_PHONE, phone);
        context.startActivity(new Intent(context, BugReportActivity.class));
    }

    public static void show(Context context, File pathLogs, File pathScreenshot) {
        GlobalRegistry.putForce(KEY_STORAGE_LOGS_FILE, pathLogs);
        GlobalRegistry.putForce(KEY_STORAGE_SCREENSHOT_FILE, pathScreenshot);
        context.startActivity(new Intent(context, BugReportActivity.class));
    }

    @ProvidePresenter
    BugReportPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showBackArrowInToolBar(true);

        // Each value reads as null when its key is absent. pathPhone being non-null is the sole
        // switch between request mode and feedback mode below.
        pathLogs = GlobalRegistry.get(KEY_STORAGE_LOGS_FILE, File.class, null);
        pathScreenshot = GlobalRegistry.get(KEY_STORAGE_SCREENSHOT_FILE, File.class, null);
        pathPhone = GlobalRegistry.get(FORM_STORAGE_PHONE, String.class, null);

        // One watcher serves both fields. Any edit writes both texts to storage, so the saved
        // draft always matches the screen, and then re-runs the validity check for the button.
        TextWatcherAdapter watcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                AppController.getStorage()
                        .putString(FORM_KEY_EMAIL, etEmail.getText().toString())
                        .putString(FORM_KEY_MESSAGE, etMessage.getText().toString())
                        .apply();
                btnSend.setEnabled(isCorrectly());
            }
        };

        // One of two fixed titles is chosen, depending on request mode.
        setToolbarTitle(pathPhone != null ? "Оставить заявку" : "Оставить отзыв");
        // Email is hidden only in request mode, which matches isCorrectly skipping the email
        // pattern when pathPhone is set.
        if (pathPhone != null) etEmail.setVisibility(View.GONE);
        etEmail.addTextChangedListener(watcher);
        etMessage.addTextChangedListener(watcher);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOk;
                // The presenter returns false while an earlier request is still running. In that
                // case nothing is sent and the second message is shown instead of the first.
                if (pathPhone != null) {
                    isOk = presenter.sendSignUpReport(pathPhone, etMessage.getText().toString());
                } else {
                    isOk = presenter.sendBugReport(etEmail.getText().toString(), etMessage.getText().toString(), pathLogs, pathScreenshot);
                }
                showSomeMessage(isOk ? "Ваш запрос отправляется" : "Дождитесь результата отправки");
            }
        });
        tvMaxCountCharacters.setText(String.valueOf(MESSAGE_MAX_LENGTH));
        // This sets the button state for the empty fields. initFields then calls setText, which
        // fires the watchers attached above, so the counter and the button update again for the
        // restored draft.
        btnSend.setEnabled(isCorrectly());
        initFields();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bugshakerHelper is the inherited field that BugReportActivity_MembersInjector fills. It
        // is turned off again on every resume, not just once at creation.
        bugshakerHelper.setEnabled(false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void inject() {
        // The subcomponent built from getBugshakerModule fills both bugshakerHelper and presenter
        // through BugReportActivity_MembersInjector.
        AppController.getAppComponent().plusBugshakerComponent(getBugshakerModule()).inject(this);
    }

    /**
     * Also updates the character counter as a side effect, so every validity check refreshes it.
     * matches() accepts only text that is an address as a whole. Example: a valid email with 9 message
     * characters gives false; 10 characters gives true.
     */
    private boolean isCorrectly() {

        int count = etMessage.getText().length();
        tvCountCharacters.setText(String.valueOf(count));

        // In request mode the email field is hidden, so only the length bounds decide. For
        // example, a phone plus 4000 characters passes, and 4001 fails.
        if (pathPhone != null)
            return count >= MESSAGE_MIN_LENGTH && count <= MESSAGE_MAX_LENGTH;

        return Patterns.EMAIL_ADDRESS.matcher(etEmail.getText()).matches()
                && count >= MESSAGE_MIN_LENGTH && count <= MESSAGE_MAX_LENGTH;
    }

    @Override
    public void setEmail(String data) {
        etEmail.setText(data);
    }

    @Override
    public void setMessage(String data) {
        etMessage.setText(data);
    }

    @Override
    public void success() {
        showSomeMessage("Ваше сообщение отправлено, мы с вами свяжемся", Toast.LENGTH_LONG);
        // The activity closes only on success. After an error it stays open with the draft kept,
        // because the presenter clears storage only on success.
        finish();
    }

    @Override
    public void error() {
        showSomeMessage("Не удалось отправить сообщение");
    }

    /**
     * Restores the saved drafts, or empty strings when nothing was stored. Because the watchers
     * are already attached, each setText saves the same text back and re-validates.
     */
    private void initFields() {
        Storage storage = AppController.getStorage();
        setEmail(storage.getString(FORM_KEY_EMAIL, ""));
        setMessage(storage.getString(FORM_KEY_MESSAGE, ""));
    }
}
