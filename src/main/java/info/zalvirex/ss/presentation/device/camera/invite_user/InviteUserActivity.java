/*
 * Screen where the user types a phone number to invite to a device. The masked field enables the
 * send button only at exactly ten unmasked digits, and a click passes those digits to
 * InviteUserPresenter. The presenter drives the loading bar, the button and the snackbars back
 * through IInviteUserView. Dagger supplies the presenter and Moxy takes that same instance through
 * provide(). initPresenter gives the presenter this activity as its context, which the router
 * later casts back to close the screen.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;

import javax.inject.Inject;

@Layout(R.layout.activity_invite_user)
public class InviteUserActivity extends ABaseActivity implements IInviteUserView, View.OnClickListener {

	/**
	 * Both annotations sit on one field: Dagger fills it in inject(), then Moxy's binder takes it
	 * through provide() and writes it back here.
	 */
	@InjectPresenter
    @Inject InviteUserPresenter presenter;

	@BindView(R.id.metPhone) MaskedEditText metPhone;
	@BindView(R.id.btnEnterPhone) Button btnEnterPhone;

	@ProvidePresenter
	InviteUserPresenter provide() {
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_screen_invite_user);
        showBackArrowInToolBar(true);
        initlisteners();
	}


	@Override
	public void inject() {
		AppController.getInviteComponent().inject(this);
	}

	@Override
	public void initPresenter() {
		presenter.setContext(this);
	}

	private void initlisteners() {
		btnEnterPhone.setOnClickListener(this);
        metPhone.setOnTextChangedListener(new MaskedEditText.OnTextChangedListener() {
            @Override
            public void change(String text, String unmaskedText) {
                // Button state follows the unmasked length: nine digits such as 912345678 leave it
                // disabled, ten such as 9123456789 enable it, and any length other than ten
                // disables it.
                btnEnterPhone.setEnabled(metPhone.getUnmaskedText().length() == 10);
            }
        });
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnEnterPhone: {
                // Sends the digits without the mask; the presenter adds the leading 7.
                presenter.onPhoneEntered(metPhone.getUnmaskedText());
                break;
            }
        }
	}

	@Override
	public void enableSendButton(boolean isEnabled) {
		btnEnterPhone.setEnabled(isEnabled);
	}

	private int getIdDevice() {
		return getIntent().getIntExtra("device_id",0);
	}

	@Override
	public void onBackPressed() {
		StatHelper.send("\u041e\u043d\u043b\u0430\u0439\u043d. \u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0438. \u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f. \u041e\u0442\u043c\u0435\u043d\u0430");
		super.onBackPressed();
	}
}
