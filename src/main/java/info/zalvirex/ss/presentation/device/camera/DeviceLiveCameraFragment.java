/*
 * Shows the live camera player for one device, with the device's user list, stub panels, feature
 * buttons and several dialogs, and sends user actions to DeviceLiveCameraPresenter. The presenter
 * calls back through the IDeviceLiveCameraView methods to fill the list, pick a device, switch
 * stubs and open dialogs. When the host is DeviceActivity, device-list work such as the combo box,
 * the selection and the tutorial is passed on to it; with any other host those calls only change
 * local views. Some state is shared between methods: enabledPlayer decides whether onResume
 * restarts the player, selectedScore carries the star rating from setScore to the score dialog's
 * Apply button, and statusHome holds a user's home flag between the start and the end of the
 * tutorial.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.rallerel.eac.eacmaskededittext.MaskedEditText;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.IOnActivityResultListener;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.device.ABaseFragmentWithPlayer;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;
import info.zalvirex.ss.presentation.device.DialogScoreInterface;
import info.zalvirex.ss.presentation.players.DiagnosticButtonPressedListener;
import info.zalvirex.ss.presentation.players.LivePlayData;
import info.zalvirex.ss.presentation.players.live.ILivePlayerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as the click listener for the user list adapter, so taps on
 * user rows reach presenter.userItemClicked.
 */
@Layout(value = R.layout.fragment_device_camera)
public class DeviceLiveCameraFragment extends ABaseFragmentWithPlayer<ILivePlayerView>
        implements IDeviceLiveCameraView, AListAdapter.OnDataClickListener<UserItem> {

    /**
     * The devices component fills this field in inject(), and provide() hands the same instance to
     * the presenter framework, so both annotations refer to one object.
     */
    @InjectPresenter
    @Inject
    DeviceLiveCameraPresenter presenter;
    @BindView(R.id.roundedBorder)
    LinearLayout topBorder;
    @BindView(R.id.ivDeviceListSpinner)
    ImageView ivDeviceListSpinner;
    @BindView(R.id.llSelectDevice)
    LinearLayout llSelectDevice;
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(R.id.llUsersAndSettings)
    LinearLayout llUsersAndSettings;
    @BindView(R.id.llStubNotMoney)
    FrameLayout llStubNotMoney;
    @BindView(R.id.llStubEnableCamera)
    LinearLayout llStubEnableCamera;
    @BindView(R.id.llDemoMode)
    LinearLayout llDemoMode;
    @BindView(R.id.llEmergencyOperation)
    LinearLayout llEmergencyOperation;
    @BindView(R.id.tvSelectedDevice)
    TextView tvSelectedDevice;
    @BindView(R.id.llFeatureContainer)
    LinearLayout llFeatureContainer;
    @BindView(R.id.btnSendRequestToCall)
    Button btnSendRequestToCall;
    /**
     * Created in onViewCreated. setData, addData, clearData and the tutorial hooks all use it, so
     * they expect the view to exist already.
     */
    private AListAdapter<UserItem, UserShortListAdapter.UserViewHolder> adapter;
    /**
     * Tracks whether the device list is open. Taps on llSelectDevice toggle it, and
     * setSelectedDevice sets it back to false.
     */
    private boolean isShowedDeviceList;
    private MenuItem miTutorial;
    private MenuItem miSettings;
    /**
     * Decides whether onResume restarts the player. Showing either stub sets it to false, and
     * hiding a stub or onCameraEnabled sets it to true. It starts as false, so the player is not
     * resumed until the presenter has called one of these.
     */
    private boolean enabledPlayer;
    /**
     * Holds the 1-based score set by setScore, and -1 until a star has been tapped.
     * showScoreDialog never resets it, so a later dialog starts from the last score chosen.
     */
    private int selectedScore = -1;
    /**
     * The last device passed to setSelectedDevice. The tutorial hooks use it to switch the label
     * between the trimmed name and the full name.
     */
    Device selectedDevice;
    /**
     * Set by showDevicesComboBox so that onTutorialCompleted can restore the selector's visibility
     * after the tutorial has forced it to show.
     */
    private boolean isDeviceListAllowed;

    /**
     * Stores the id under "device_id", the same key getSelectedDeviceId reads in onViewCreated to
     * tell the presenter which device to show.
     */
    public static DeviceLiveCameraFragment newInstance(int deviceId) {
        Bundle arg = new Bundle();
        arg.putInt("device_id", deviceId);
        DeviceLiveCameraFragment fragment = new DeviceLiveCameraFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Returns the injected field unchanged, so inject() must have run before the framework calls
     * this method.
     */
    @ProvidePresenter
    DeviceLiveCameraPresenter provide() {
        return presenter;
    }

    @Override
    public void inject() {
        AppController.getDevicesComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter the fragment's current context, which can be null if the fragment is
        // not attached.
        presenter.setContext(getContext());
    }

    /**
     * Turns the arrow to 180 degrees when the list opens and back to 0 when it closes, then asks
     * DeviceActivity to show or hide the list. With any other host, only the arrow turns.
     */
    public void showDeviceList(boolean isShow) {
        this.isShowedDeviceList = isShow;
        ivDeviceListSpinner.animate().rotation(isShowedDeviceList ? 180 : 0);
        FragmentActivity activity = getActivity();
        if (activity instanceof DeviceActivity) {
            ((DeviceActivity) activity).showDeviceList(isShow);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes -1 when the fragment was created without a "device_id" argument.
        presenter.setCurrentDevice(getSelectedDeviceId());

        // The adapter has to exist before setupUserRecyclerView attaches it to the RecyclerView.
        adapter = initAdapter();
        setupUserRecyclerView();
        llSelectDevice.setOnClickListener(v -> showDeviceList(!isShowedDeviceList));
        // These are the starting visibilities. onRotationChanged later overrides the users panel
        // and the demo banner depending on orientation.
        setVisibility(llUsersAndSettings, true);
        setVisibility(llDemoMode, isDemoModeEnabled());
        setVisibility(btnSendRequestToCall, true);
        setVisibility(llFeatureContainer, false);

        // Without a player view only the diagnostic hook is skipped; the layout setup above has
        // already been applied.
        if (playerView == null) {
            return;
        }
        playerView.setDiagnosticListener(new DiagnosticButtonPressedListener() {
            @Override
            public void startDiagnosticCamera() {
                presenter.startDiagnosticCamera();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        addOnActivityResultListener(new IOnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // The invite, manage-users and location requests are handled only when they return
                // RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == Const.REQUEST_INVITE_USER || requestCode == Const.REQUEST_MANAGE_USERS) {
                        presenter.userListUpdated();
                        return true;
                    } else if (requestCode == Const.REQUEST_SET_LOCATION) {
                        presenter.updateInfo();
                        return true;
                    }
                }

                // The user settings request is handled for any result code. It clears the current
                // device to -1 and reloads every device. The listener returns true for the
                // requests handled here and false for any other.
                if (requestCode == Const.REQUEST_USER_SETTINGS) {
                    presenter.setCurrentDevice(-1);
                    presenter.loadAllDevices();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes existing items before inflating, so that only the items of main_menu are present
        // after this call.
        menu.clear();

        inflater.inflate(R.menu.main_menu, menu);

        miTutorial = menu.findItem(R.id.action_tutorial);
        miTutorial.setVisible(true);

        miSettings = menu.findItem(R.id.action_settings);
        miSettings.setVisible(true);
    }

    /**
     * @return ID of selected device or -1 if no selected
     */
    private int getSelectedDeviceId() {
        if (getArguments() == null) {
            return -1;
        }
        return getArguments().getInt("device_id", -1);
    }

    @Override
    public void onRotationChanged(boolean isLand) {
        super.onRotationChanged(isLand);

        // The users panel shows only in landscape. The demo banner also needs demo mode, so
        // portrait or demo mode off both hide it.
        llUsersAndSettings.setVisibility(isLand ? View.VISIBLE : View.GONE);
        llDemoMode.setVisibility(isDemoModeEnabled() && isLand ? View.VISIBLE : View.GONE);
    }

    private AListAdapter<UserItem, UserShortListAdapter.UserViewHolder> initAdapter() {
        return new UserShortListAdapter(getContext(), this);
    }

    private void setupUserRecyclerView() {
        Activity activity = getActivity();
        // With no activity the list keeps no layout manager, divider or adapter; the adapter
        // created earlier is still used by the data methods.
        if (activity == null) {
            Log.e(tag, "Error when setup recyclerview -> activity is null");
            return;
        }
        LinearLayoutManager lm = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvUsers.setLayoutManager(lm);

        // Reads the theme's list divider and insets it on the left and right by the activity
        // vertical margin, so the dividers stop short of the list edges.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, inset, 0);
        // The TypedArray is recycled only after the drawable has been read from it, and it is not
        // touched again afterwards.
        a.recycle();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDivider);
        rvUsers.addItemDecoration(itemDecoration);
        rvUsers.setAdapter(adapter);
    }

    @Override
    public void fillComboBox(List<Device> list) {
        FragmentActivity activity = getActivity();
        if (activity instanceof DeviceActivity) {
            ((DeviceActivity) activity).fillComboBox(list);
        }
    }

    @Override
    public void showDevicesComboBox(boolean visible) {
        // Remembered so that the selector's visibility can be restored when the tutorial ends.
        this.isDeviceListAllowed = visible;
        llSelectDevice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedDevice(Device device) {
        this.selectedDevice = device;
        // Picking a device always closes the list and puts the arrow back.
        showDeviceList(false);
        FragmentActivity activity = getActivity();
        if (activity instanceof DeviceActivity) {
            ((DeviceActivity) activity).setSelectedDevice(device);
        }
        // Newlines become spaces so the name fits on one line; for example "Front\nDoor" is shown
        // as "Front Door".
        tvSelectedDevice.setText(device.getName().replaceAll("\n", " "));
        // A disabled device only pauses the player and keeps its current play data. An enabled
        // device gets a new LivePlayData built from it. With no player view, neither happens.
        if (!device.isEnabled() && playerView != null) {
            playerView.onPause();
        } else {
            if (playerView != null) {
                playerView.setPlayDataProvider(new LivePlayData(device));
            }
        }
    }

    @Override
    public void showStubMoney(boolean show) {
        enabledPlayer = !show;
        llStubNotMoney.setVisibility(show ? View.VISIBLE : View.GONE);
        swipeToRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        llStubEnableCamera.setVisibility(View.GONE);
    }

    @Override
    public void changeState(int playerState) {
        // The loading bar is hidden after every state change; without a player view the state is
        // ignored.
        if (playerView != null) {
            playerView.changeState(playerState);
            playerView.showLoadingBar(false);
        }
    }

    @Override
    public void showStubEnableCamera(boolean show) {
        enabledPlayer = !show;
        llStubEnableCamera.setVisibility(show ? View.VISIBLE : View.GONE);
        swipeToRefreshLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        llStubNotMoney.setVisibility(View.GONE);
    }

    @Override
    public void onCameraEnabled() {
        // Lets onResume restart the player again and asks the presenter for fresh info.
        enabledPlayer = true;
        presenter.updateInfo();
    }

    @Override
    public void showTimeDisableNotificationDialog(String[] items, int selectedIndex, DialogInterface.OnDismissListener dismissListener) {
        FragmentActivity activity = getActivity();
        // Without a host activity no dialog is shown and the dismiss listener never runs.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_disable_notification)
                .setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(dismissListener)
                .show();
    }

    @OnClick(R.id.btnEnableCamera)
    public void enableCameraClicked() {
        presenter.enableCamera();
    }

    @Override
    public void setData(List<UserItem> list) {
        adapter.setData(list);
    }

    @Override
    public void showTutorial() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof DeviceActivity) {
            ((DeviceActivity) activity).showTutorial();
        }
    }

    @Override
    public void addData(List<UserItem> data) {
        // Appends to the existing rows; setData replaces the rows instead.
        adapter.add2End(data);
    }

    @Override
    public void removeItem(UserItem item) {

    }

    @Override
    public void clearData() {
        adapter.clearData();
    }

    @Override
    public void onDataClick(UserItem data) {
        presenter.userItemClicked(data);
    }

    @Override
    public void onRefresh() {
        presenter.updateInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes only when no stub is blocking it. onPause below pauses the player
        // unconditionally.
        if (enabledPlayer && playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playerView != null) {
            playerView.onDestroyView();
        }
    }

    @Override
    public void onErrorOpenVideo() {
        Log.d(tag, "onErrorOpenVideo");
        DeviceActivity activity = (DeviceActivity) getActivity();
        if (activity == null) {
            return;
        }
    }

    @OnClick(R.id.llFeatureCamera)
    public void onFeatureCameraClicked() {
        presenter.onFeatureItemClicked(0);
    }

    @OnClick(R.id.llFeatureArchive)
    public void onFeatureArchiveClicked() {
        presenter.onFeatureItemClicked(1);
    }

    @OnClick(R.id.llFeatureMotion)
    public void onFeatureMotionClicked() {
        presenter.onFeatureItemClicked(2);
    }

    @OnClick(R.id.llFeatureInvite)
    public void onFeatureInviteClicked() {
        presenter.onFeatureItemClicked(3);
    }

    @OnClick(R.id.btnSendRequestToCall)
    public void onSendRequestToCallClicked() {
        presenter.onSendRequestToCallClicked();
    }

    @Override
    public void showSubmitCallRequestDialog(DialogCallRequestInterface dialogCallRequestInterface) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_call_request, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        // The dialog is created before its custom view is set, and that view is set before show().
        final AlertDialog callDialog = dialogBuilder.create();
        callDialog.setView(dialogView);

        MaskedEditText metPhone = dialogView.findViewById(R.id.metPhone);
        Button btnContinue = dialogView.findViewById(R.id.btnApply);
        // Only the phone field is checked. If it is missing the method returns and no dialog is
        // shown.
        if (metPhone == null) {
            Log.e(tag, "Failed open call request dialog -> metPhone is null");
            return;
        }

        metPhone.setOnTextChangedListener(new MaskedEditText.OnTextChangedListener() {
            @Override
            public void change(String mask, String text) {
                String rawPhone = metPhone.getUnmaskedText();
                // Continue is enabled only when the unmasked text is exactly 10 characters long;
                // with 9 characters it stays disabled.
                boolean isEnabled = metPhone.getUnmaskedText().length() == 10;
                btnContinue.setEnabled(isEnabled);

            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the unmasked text and runs before the dialog closes.
                String rawPhone = metPhone.getUnmaskedText();
                dialogCallRequestInterface.onPhoneEntered(rawPhone);
                callDialog.dismiss();
            }
        });

        View ivCross = dialogView.findViewById(R.id.ivCross);
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog.dismiss();
            }
        });

        callDialog.show();
    }

    @Override
    public void showScoreDialog(DialogScoreInterface dsi) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_score_app, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.setView(dialogView);

        FrameLayout flHideKeyboard = dialogView.findViewById(R.id.flHideKeyboard);
        FrameLayout flShowKeyboard = dialogView.findViewById(R.id.flShowKeyboard);
        EditText etComment = dialogView.findViewById(R.id.et_comment);
        Button btnApply = dialogView.findViewById(R.id.btnApply);
        ImageView ivScore1 = dialogView.findViewById(R.id.ivStar1);
        ImageView ivScore2 = dialogView.findViewById(R.id.ivStar2);
        ImageView ivScore3 = dialogView.findViewById(R.id.ivStar3);
        ImageView ivScore4 = dialogView.findViewById(R.id.ivStar4);
        ImageView ivScore5 = dialogView.findViewById(R.id.ivStar5);

        if (etComment == null) {
            Log.e(tag, "Failed open call request dialog -> metPhone is null");
            return;
        }

        flHideKeyboard.setOnClickListener(v -> hideKeyboard(etComment));
        flShowKeyboard.setOnClickListener(v -> showKeyboard(etComment));

        // The array order matches the indices passed to setScore, with the first star at 0.
        ImageView[] allScores = new ImageView[]{ivScore1, ivScore2, ivScore3, ivScore4, ivScore5};

        // Each star passes its own index minus one. For example, the third star calls setScore(2,
        // ...), which sets selectedScore to 3 and fills the first three stars. Any tap enables
        // Apply.
        ivScore1.setOnClickListener(v -> {
            setScore(0, allScores);
            btnApply.setEnabled(true);
        });

        ivScore2.setOnClickListener(v -> {
            setScore(1, allScores);
            btnApply.setEnabled(true);
        });

        ivScore3.setOnClickListener(v -> {
            setScore(2, allScores);
            btnApply.setEnabled(true);
        });

        ivScore4.setOnClickListener(v -> {
            setScore(3, allScores);
            btnApply.setEnabled(true);
        });

        ivScore5.setOnClickListener(v -> {
            setScore(4, allScores);
            btnApply.setEnabled(true);
        });


        btnApply.setOnClickListener(view -> {
            // The comment is trimmed before it is sent, so "  ok " is sent as "ok". The score sent
            // is whatever selectedScore holds at that moment.
            String comment = etComment.getText().toString().trim();
            dsi.onScoreAdded(selectedScore, comment);
            dialog.dismiss();
        });

        View ivCross = dialogView.findViewById(R.id.ivCross);
        ivCross.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void setScore(int index, ImageView[] allScores) {
        // Stores the 1-based score and fills every star up to and including the tapped index. For
        // example, index 3 gives a score of 4, with stars 0 to 3 filled and star 4 empty.
        selectedScore = index + 1;
        for (int i = 0; i < allScores.length; i++) {
            int src = i <= index ? R.drawable.ic_star_fill : R.drawable.ic_star;
            allScores[i].setImageDrawable(getResources().getDrawable(src));
        }
    }


    @Override
    public void hideKeyboard(View view) {
        // The cast assumes the host is an ABaseActivity. With no host, nothing happens.
        ABaseActivity activity = (ABaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.hideKeyboard(view);
    }

    public void showKeyboard(View view) {
        // Measured from the window holding the view at each call; when the keyboard is open, no
        // show request is sent.
        if (isKeyboardOpened(view)) {
            return;
        }
        ABaseActivity activity = (ABaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.showKeyboard(view);
    }

    /**
     * The keyboard counts as open once the strip below the visible frame exceeds 15% of the screen
     * height, so a navigation bar alone stays under the threshold.
     */
    private boolean isKeyboardOpened(View view) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        // Example: with a screen height of 2000, the threshold is 300. r.bottom = 1400 leaves 600,
        // which counts as open; r.bottom = 1880 leaves 120, which counts as closed. Exactly 300 is
        // still closed because the comparison is strict.
        return screenHeight - r.bottom > screenHeight * 0.15;
    }

    @Override
    public void showStatusDialogRequest(int status, View.OnClickListener listener) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_call_request_status, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        final AlertDialog statusDialog = dialogBuilder.create();
        statusDialog.setView(dialogView);

        // The success texts and icon are the defaults, so any status other than 1 shows the
        // success version.
        String buttonText = getString(R.string.btn_back);
        String title = getString(R.string.dialog_title_call_request_status_ok);
        String message = getString(R.string.dialog_message_call_request_status_ok);
        int icon = R.drawable.ic_smile_success;
        // status 1 means the request failed
        if (status == 1) {
            title = getString(R.string.dialog_title_call_request_status_failed);
            message = getString(R.string.dialog_message_call_request_status_failed);
            icon = R.drawable.ic_smile_failed;
            buttonText = getString(R.string.retry_error);
        }

        ImageView ivIcon = dialogView.findViewById(R.id.icStatus);
        ivIcon.setImageDrawable(getResources().getDrawable(icon));

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        Button actionButton = dialogView.findViewById(R.id.btnAction);
        actionButton.setText(buttonText);
        // The dialog closes first, then the caller's listener gets the clicked button view.
        dialogView.findViewById(R.id.btnAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
                listener.onClick(v);
            }
        });

        statusDialog.show();
    }

    @Override
    public void showNewVersionAvailable(DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, String newVersionApp) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_app_updates, null);
        CheckBox chbNoReminder = dialogView.findViewById(R.id.chbNoReminder);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setTitle(getString(R.string.dialog_message_new_version_available))
                .setPositiveButton(R.string.btn_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button closes the dialog before calling the caller's
                        // listener, while the negative button calls its listener first and closes
                        // after.
                        dialog.dismiss();
                        positiveButtonListener.onClick(dialog, which);
                    }
                })
                .setNegativeButton(R.string.btn_сlose, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        negativeButtonListener.onClick(dialog, which);
                        dialog.dismiss();
                    }
                });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, whichever button closed the dialog. If the box is
                // ticked, newVersionApp is saved under "LAST_IGNORED_VERSION_APP_FOR_UPDATE".
                boolean isNoReminder = chbNoReminder.isChecked();
                if (isNoReminder) {
                    AppController.getStorage()
                            .putString("LAST_IGNORED_VERSION_APP_FOR_UPDATE", newVersionApp)
                            .apply();
                }
            }
        })
                .show();
    }

    @Override
    public void showNeedAddCamera(DialogInterface.OnClickListener positiveButtonListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_add_camera)
                .setMessage(getString(R.string.dialog_message_add_camera))
                .setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes reaches the caller's listener; No just closes the dialog.
                        dialog.dismiss();
                        positiveButtonListener.onClick(dialog, which);
                    }
                }).setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.btnLk)
    public void onBtnLkClicked() {
        presenter.onBtnLkClicked();
    }

    @Override
    public void showEmergencyOperation(boolean visible) {
        setVisibility(llEmergencyOperation, visible);
    }

    public void onDeviceSelected(Device device) {
        // The new id is set first, and then the presenter is asked to refresh the devices and
        // check the location.
        presenter.setCurrentDevice(device.getId());
        presenter.updateDevicesAndCheckLocation();
    }

    @Override
    public void showWhatNew(String text, DialogInterface.OnDismissListener onDismissListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_what_new)
                .setMessage(text)
                .setNegativeButton(R.string.btn_сlose, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Passes on every dismissal, including the Close button, to the caller's
                    // listener.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onDismissListener.onDismiss(dialog);
                    }
                })
                .show();
    }

    public void onTutorialStarted() {
        // During the tutorial the label shows the trimmed name and the selector is forced to show,
        // whatever showDevicesComboBox last set.
        if (selectedDevice != null) {
            tvSelectedDevice.setText(selectedDevice.getTrimmedNameForTutorial());
        }
        setVisibility(llSelectDevice, true);
        // With fewer than two users nothing more happens. With 5 users, for example, the list
        // scrolls to position 4 and changes the user at position 3.
        if (adapter.getItemCount() < 2) {
            return;
        }
        int lastChild = adapter.getItemCount() - 1;
        int preLastChild = adapter.getItemCount() - 2;
        rvUsers.scrollToPosition(lastChild);
        UserItem item = adapter.getItem(preLastChild);
        if (item == null) {
            return;
        }

        User user = item.getUser();
        // The user's current home flag is saved before it is overwritten, so that
        // onTutorialCompleted can put it back.
        statusHome = user.isHome();
        user.setHome(true);
        adapter.updateView(preLastChild);
    }

    /**
     * Holds the home flag of the second-to-last user while the tutorial runs. It is false until
     * onTutorialStarted has saved a value.
     */
    boolean statusHome;

    public void onTutorialCompleted() {
        // Restores the full name and the visibility remembered from showDevicesComboBox.
        if (selectedDevice !=null) {
            tvSelectedDevice.setText(selectedDevice.getName());
        }
        setVisibility(llSelectDevice, isDeviceListAllowed);
        if (adapter.getItemCount() < 2) {
            return;
        }
        // The positions are worked out again from the current item count, and the saved flag is
        // written back to the user at count - 2.
        int lastChild = adapter.getItemCount() - 1;
        int preLastChild = adapter.getItemCount() - 2;
        rvUsers.scrollToPosition(lastChild);
        UserItem item = adapter.getItem(preLastChild);
        if (item == null) {
            return;
        }

        User user = item.getUser();
        user.setHome(statusHome);
        adapter.updateView(preLastChild);
    }
}
