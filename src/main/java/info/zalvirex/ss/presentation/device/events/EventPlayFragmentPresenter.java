/*
 * Drives event playback. After the first view attach it loads play data for the event id that the
 * fragment set earlier. On success it offers itself to the view as play data provider and download
 * listener. A download resolves a link through the interactor and ends in the view's
 * downloadEvent, and the fragment's downloader reports back through onCompleteDownloadArchive or
 * onErrorDownloadArchive. Deletion asks for confirmation and, on success, tells the view to close.
 * getPlayData can block its caller while it refreshes an old event, serialised by a lock.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.players.DownLoadButtonListener;
import info.zalvirex.ss.presentation.players.EventPlayData;
import info.zalvirex.ss.presentation.players.IPlayData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class EventPlayFragmentPresenter extends ABasePresenter<IEventPlayView> implements DownLoadButtonListener, IPlayDataProvider {

    IEventInteractor eventInteractor;
    private final IUserLocalStorage userLocalStorage;
    /**
     * Null until a load succeeds, which is why the download and delete entry points check it
     * before use.
     */
    EventPlayData playData;
    private int eventId;
    /**
     * syncAsyncLock lets only one getPlayData caller run at a time; isLockActive is set before the
     * background refresh and cleared by its callback while the caller polls it.
     */
    private Lock syncAsyncLock = new ReentrantLock();
    private AtomicBoolean isLockActive = new AtomicBoolean(false);

    @Inject
    public EventPlayFragmentPresenter(IEventInteractor eventInteractor, IUserLocalStorage userLocalStorage) {
        this.eventInteractor = eventInteractor;
        this.userLocalStorage = userLocalStorage;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        tryGetPlayData(eventId);
    }

    /**
     * On error the view logs its diagnostics and shows a snack whose retry calls this method again
     * with the same id.
     */
    public void tryGetPlayData(int eventId) {
        eventInteractor.getPlayData(new Subscriber<IPlayData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when load event video", e);
                getViewState().onErrorOpenVideo();
                getViewState().showSnack(getErrorText(e, R.string.message_error_event_not_load_video), new ErrorAction() {
                    @Override
                    public void execute() {
                        tryGetPlayData(eventId);
                    }
                });
            }

            @Override
            public void onNext(IPlayData iPlayData) {
                // A null or empty play URL closes the screen with a message instead of opening the player.
                if (iPlayData.getPlayUrl() == null || iPlayData.getPlayUrl().length() == 0) {
                    getViewState().showSomeMessage(context.getString(R.string.event_record_not_found));
                    getViewState().back();
                } else {
                    // The data is stored before the view is told, because the view immediately
                    // hands this presenter to the player as its data source.
                    setPlayData(iPlayData);
                    getViewState().setPlayDataProvider(EventPlayFragmentPresenter.this);
                }
            }
        }, eventId);
    }

    /**
     * The statistics request is sent before the demo-mode check, so blocked attempts are recorded
     * too.
     */
    @Override
    public void onDownLoadButtonClick() {
        if (playData == null) {
            return;
        }
        if (playData.getEvent() != null) {
            StatHelper.send("События. Плеер. Скачать видео. Запрос",
                    StatAttr.create()
                            .put("ID cобытия", playData.getEvent().getId())
            );
        }

        if (isDemoModeEnabled()) {
            getViewState().showRestrictionDemoModeDialog();
            return;
        }

        downloadArchive();
    }

    /**
     * Expects playData to be set. A time of -1 or a missing event goes straight to the error
     * snack, whose retry calls this method again. A null or empty link ends without any message.
     */
    private void downloadArchive() {
        final long BUG_VALUE = -1L;
        final long time = playData.getTime();
        final Event event = playData.getEvent();

        if (time == BUG_VALUE || event == null) {
            onErrorDownloadArchive();
            return;
        }

        eventInteractor.getDownloadLink(new SubRX<>((link,
                throwable) -> {
            if (throwable != null) {
                onErrorDownloadArchive();
                return;
            }

            if (link != null && !link.isEmpty()) {
                getViewState().downloadEvent(link, String.valueOf(time), userLocalStorage.getCurrentToken());
            }
        }), event.getId());
    }

    public void onErrorDownloadArchive() {
        getViewState().showSnack(
                "Ошибка при скачивании видео",
                new ErrorAction() {
                    @Override
                    public void execute() {
                        downloadArchive();
                    }
                }
        );
    }

    /**
     * The success snack carries an action that opens the downloaded file.
     */
    public void onCompleteDownloadArchive(File file) {
        logD("on finish");
        getViewState().showSnack(context.getString(R.string.message_info_video_download_complete),
                createOpenVideoAction(file));
    }

    private Action createOpenVideoAction(File file) {
        return new Action() {

            @Override
            public void execute() {
                final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "video/*");

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    logE("Error when open video file  " + file.getName(), e);
                }
            }

            @Override
            public String getButtonText() {
                return "Открыть";
            }
        };
    }

    /**
     * A refusal only shows a message; a grant restarts the download from the link request.
     */
    public void setRequestExternalStoragePermissionResult(boolean isGranted) {
        if (!isGranted) {
            getViewState().showSomeMessage("Не удалось получить доступ к SD-карте");
            return;
        }

        downloadArchive();
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
    }

    /**
     * Demo mode blocks both actions; ids other than delete and download do nothing.
     */
    public void onSettingsMenuClick(int itemId) {
        if (isDemoModeEnabled()) {
            getViewState().showRestrictionDemoModeDialog();
            return;
        }

        switch (itemId) {
            case R.id.deleteAction:
                onDeleteEventClicked();
                break;
            case R.id.downloadAction:
                onDownLoadButtonClick();
        }
    }

    /**
     * Casts, so the argument must be an EventPlayData or a ClassCastException is thrown.
     */
    @Override
    public void setPlayData(IPlayData playData) {
        this.playData = (EventPlayData) playData;
    }

    /**
     * Returns a fresh empty EventPlayData when nothing is loaded yet. A stale event is refreshed
     * synchronously from the caller's view: the method returns only after the callback clears
     * isLockActive.
     */
    @Override
    public IPlayData getPlayData() {
        syncAsyncLock.lock();
        EventPlayData localPlay = playData;

        if (localPlay == null) {
            localPlay = new EventPlayData();
        }

        Event event = localPlay.getEvent();

        //Если с момента создания события прошло 10 минут, синхронно обновляем данные о событии
        if (event != null && Utils.isTimeout(event.getCreateTime(), 10 * 60 * 1000)) {
            isLockActive.set(true);

            final EventPlayData finalLocalPlay = localPlay;
            // The refreshed event goes into the same object that is returned; on error or a null
            // result the old event is kept.
            eventInteractor.getEventSyncNewThread(new SubRX<>((event1, throwable) -> {
                if (throwable == null && event1 != null) {
                    finalLocalPlay.setEvent(event1);
                }
                isLockActive.set(false);
            }), event.getId());

            // Polls every 200 ms while still holding syncAsyncLock, so other callers wait until
            // this refresh finishes.
            while (isLockActive.get()) {
                SystemClock.sleep(200);
            }
        }

        syncAsyncLock.unlock();
        return localPlay;
    }

    /**
     * Both checks make a menu tap before loading, or with no event, do nothing; the event time is
     * formatted as HH:mm dd.MM.yyyy for the dialog message.
     */
    private void onDeleteEventClicked() {
        if (playData == null) {
            return;
        }

        Event event = playData.getEvent();

        if (event == null) {
            return;
        }

        StatHelper.send("События. Плеер. Удалить событие");
        String date = new SimpleDateFormat("HH:mm dd.MM.yyyy").format(event.getEventTime());
        String message = context.getString(R.string.dialog_message_delete_one_event, date);

        getViewState().showSubmitDeleteDialog(
                context.getString(R.string.dialog_title_delete_one_event),
                message,
                view -> onDeleteEventConfirmed()
        );
    }

    /**
     * Reached from the dialog after onDeleteEventClicked has checked playData. The loading bar is
     * hidden before the result is inspected. On failure the snack's retry repeats this method; on
     * success the view closes the screen.
     */
    public void onDeleteEventConfirmed() {
        Event event = playData.getEvent();
        if (event == null) return;
        StatHelper.send("События. Плеер. Удалить событие. Да",
                StatAttr.create()
                        .put("ID cобытия", event.getId())
        );

        getViewState().showLoadingBar(true);
        eventInteractor.deleteEvent(new SubRX<>((result, physicalError) -> {
            getViewState().showLoadingBar(false);
            if (physicalError != null) {
                logE(
                        "Error when delete event by id = " + event.getId(),
                        physicalError
                );

                getViewState().showSnack(
                        getErrorText(physicalError, "Ошибка при удалении события"),
                        new ErrorAction() {
                            @Override
                            public void execute() {
                                onDeleteEventConfirmed();
                            }
                        }
                );
                return;
            }

            getViewState().onEventSuccessDeleted();
        }), event.getId());
    }
}
