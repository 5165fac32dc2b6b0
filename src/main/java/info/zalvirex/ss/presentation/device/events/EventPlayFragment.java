/*
 * Hosts the event video player screen and serves as the view its presenter drives. It passes the
 * event id from its arguments to the presenter, then shows the dialogs, progress and menu actions
 * the presenter asks for. The presenter is field-injected and then handed to the MVP library
 * through provide(). A FileDownloader built in onCreate reports completion or failure back to the
 * presenter. Permission-result providers live in a static map under a random UUID kept in the
 * arguments, so fragments are created through newInstance and onDestroy removes their entry.
 */
package info.zalvirex.ss.presentation.device.events;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.common.FileDownloader;
import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.IOnRequestPermissionsResultProvider;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.device.ABaseFragmentWithPlayer;
import info.zalvirex.ss.presentation.players.archive.IArchivePlayerView;

import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

@Layout(R.layout.fragment_event_play)
public class EventPlayFragment extends ABaseFragmentWithPlayer<IArchivePlayerView> implements IEventPlayView {

    /**
     * Filled by dependency injection in inject() and also exposed to the MVP library through
     * provide(), so both paths share one instance.
     */
    @Inject
    @InjectPresenter
    EventPlayFragmentPresenter presenter;

    @ProvidePresenter
    EventPlayFragmentPresenter provide() {
        return presenter;
    }

    /**
     * Created on first use by showDownloadProgressView and reused afterwards; null until a
     * download progress view is first requested.
     */
    ProgressDialog progressDialog;
    private MenuItem miDelete;
    /**
     * Looked up in onViewCreated and handed to the downloader with every download; null when the
     * arguments carry no provider id or the entry is gone.
     */
    private IOnRequestPermissionsResultProvider permissionsResultProvider;
    private FileDownloader downloader;

    @Override
    public void inject() {
        AppController.getEventPlayComponent().inject(this);
    }

    /**
     * Gives the presenter its context and event id; with no arguments the presenter keeps its
     * default event id, and a missing key reads as 0.
     */
    @Override
    public void initPresenter() {
        presenter.setContext(getContext());
        final Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }

        int eventId = bundle.getInt("event_id");
        presenter.setEventId(eventId);
    }

    /**
     * Called by the presenter once play data has loaded; registers the presenter both as download
     * button listener and as play data provider, doing nothing if no player view exists.
     */
    @Override
    public void setPlayDataProvider(IPlayDataProvider playDataProvider) {
        if (playerView == null) {
            return;
        }

        playerView.setOnDownloadButtonClickListener(presenter);
        playerView.setPlayDataProvider(playDataProvider);
    }

    @Override
    public void back() {
        Activity activity = getActivity();
        if (activity != null) activity.onBackPressed();
    }

    /**
     * Three cases. The first show builds a non-cancelable horizontal dialog scaled 0 to 100. A
     * later show re-displays the existing dialog, which the first branch guarantees is non-null. A
     * hide dismisses it only while visible.
     */
    @Override
    public void showDownloadProgressView(boolean isShow) {
        if (isShow && (progressDialog == null)) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.download_video_file));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.show();
        } else if (isShow && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isShow && (progressDialog != null && progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    /**
     * Values arriving while the dialog is hidden or not yet created are dropped; a value of 50
     * fills half of the 0 to 100 bar.
     */
    @Override
    public void updateDownloadProgress(int value) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setProgress(value);
        }
    }

    @Override
    public void setDownloadResult(boolean isSuccess) {

    }

    /**
     * Builds a custom confirmation from dialog_alert_delete_event; OK runs the caller's listener
     * and then dismisses, while Cancel only records a statistics event before dismissing.
     */
    @Override
    public void showSubmitDeleteDialog(String title, String message, View.OnClickListener onSubmitDeleteClickListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View promptView = layoutInflater.inflate(R.layout.dialog_alert_delete_event, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog).create();
        dialog.setView(promptView);

        ((TextView) promptView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) promptView.findViewById(R.id.tvMessage)).setText(message);

        promptView
                .findViewById(R.id.btnOk)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSubmitDeleteClickListener.onClick(view);
                        dialog.dismiss();
                    }
                });

        promptView
                .findViewById(R.id.btnCancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        StatHelper.send("События. Плеер. Удалить событие. Отмена");
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Enables the options menu so onCreateOptionsMenu is called. The downloader forwards success
     * and failure to the presenter, and the lambdas return null only to satisfy the callback
     * return type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        downloader = new FileDownloader.Builder(getActivity())
                .setComplete(file -> {
                    presenter.onCompleteDownloadArchive(file);
                    return null;
                })
                .setError(errorMessage -> {
                    presenter.onErrorDownloadArchive();
                    return null;
                })
                .build();

        // Paired with unregisterReceiver in onDestroyView.
        downloader.registerReceiver();
    }

    /**
     * Existing items are cleared before inflating. Without arguments the delete item keeps its
     * inflated visibility; otherwise it is shown only when is_admin_key is true.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.activity_event_play_menu, menu);
        miDelete = menu.findItem(R.id.deleteAction);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        boolean isAdmin = args.getBoolean("is_admin_key", false);
        miDelete.setVisible(isAdmin);
    }

    /**
     * Home goes to default handling; every other id is sent to the presenter and reported as
     * consumed, even ids the presenter ignores.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        presenter.onSettingsMenuClick(itemId);

        return true;
    }

    @Override
    public void onDestroyView() {
        if (downloader != null) {
            downloader.unregisterReceiver();
        }
        super.onDestroyView();
    }

    /**
     * Drops this fragment's permission provider from the static map so the map does not keep it
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        Bundle args = getArguments();
        String id = args == null ? null : args.getString("PROVIDER_ID");
        if (id != null) {
            providersMap.remove(id);
        }
        super.onDestroy();
    }

    /**
     * Receives the storage permission answer from outside and forwards it; the presenter restarts
     * the download when it is granted.
     */
    public void setRequestExternalStoragePermissionResult(boolean isGranted) {
        presenter.setRequestExternalStoragePermissionResult(isGranted);
    }

    /**
     * Fullscreen mode follows the orientation at creation: landscape means fullscreen, portrait
     * means windowed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (playerView == null) {
            return;
        }

        permissionsResultProvider = getPermissionsProvider();
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        playerView.setFullscreenMode(isLandscape);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) playerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) playerView.onResume();
    }

    /**
     * Requires the host to be an EventPlayActivity because of the cast; asks it to gather logs and
     * a screenshot for a report.
     */
    @Override
    public void onErrorOpenVideo() {
        Log.d(tag, "onErrorOpenVideo");
        EventPlayActivity activity = (EventPlayActivity) getActivity();

        if (activity != null) {
            activity.getLogs();
            activity.getScreenshotForReport();
        }
    }

    /**
     * Returns RESULT_OK with EVENT_WAS_DELETED set to true for the starting activity to read, then
     * finishes the host.
     */
    @Override
    public void onEventSuccessDeleted() {
        final Intent i = new Intent();
        i.putExtra("EVENT_WAS_DELETED", true);

        EventPlayActivity activity = (EventPlayActivity) getActivity();

        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }

    @Override
    public void showRestrictionDemoModeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.device_camera_demo_mode_download));
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Skipped when the downloader does not exist yet; passes the permission provider so the
     * downloader can request storage access itself.
     */
    @Override
    public void downloadEvent(String link, String time, Token token) {
        if (downloader == null) {
            return;
        }
        downloader.download(link, time, permissionsResultProvider, token);
    }

    /**
     * Returns null when the arguments or the id are missing, or when onDestroy has already removed
     * the entry.
     */
    private IOnRequestPermissionsResultProvider getPermissionsProvider() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }

        String PROVIDER_ID = "PROVIDER_ID";
        String id = args.getString(PROVIDER_ID);
        return id == null ? null : providersMap.get(id);
    }

    /**
     * Static so entries outlive fragment instances; only the UUID string goes into the arguments
     * Bundle, while the provider object stays here.
     */
    private static final HashMap<String, IOnRequestPermissionsResultProvider> providersMap = new HashMap<>();


    /**
     * Entry point for creating the fragment. It stores the provider under a fresh random UUID and
     * puts that key, the event id and the admin flag into the arguments. initPresenter,
     * onCreateOptionsMenu and getPermissionsProvider read those arguments.
     */
    public static EventPlayFragment newInstance(int eventId, boolean isAdmin, IOnRequestPermissionsResultProvider provider) {
        Bundle bundle = new Bundle();
        bundle.putInt("event_id", eventId);
        bundle.putBoolean("is_admin_key", isAdmin);

        final String PROVIDER_ID = "PROVIDER_ID";

        String providerUuid = UUID.randomUUID().toString();
        providersMap.put(providerUuid, provider);
        bundle.putString(PROVIDER_ID, providerUuid);
        EventPlayFragment fragment = new EventPlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
