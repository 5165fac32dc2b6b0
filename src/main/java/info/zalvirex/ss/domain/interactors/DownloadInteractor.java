/*
 * Starts a video download from the repository for a URL and sends DownloadResult items to the
 * caller's Subscriber. The Subscription goes to the base class, so unsubscribe cancels the
 * download.
 */
package info.zalvirex.ss.domain.interactors;

import android.content.Context;

import info.zalvirex.ss.domain.repositories.download.DownloadResult;
import info.zalvirex.ss.domain.repositories.download.IDownloadRepository;
import info.zalvirex.ss.presentation.players.EventPlayData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadInteractor extends ABaseInteractor implements IDownloadInteractor {

    IDownloadRepository downloadRepository;

    public DownloadInteractor(IDownloadRepository downloadRepository) {
        this.downloadRepository = downloadRepository;
    }

    @Override
    public void downloadEventVideo(Subscriber<DownloadResult> subscriber, String url, Context context) {
        // subscribeOn runs the download subscription on the io scheduler. observeOn delivers
        // results on the Android main thread. onBackpressureBuffer queues results that arrive
        // faster than the subscriber asks for them.
        subscribeIO(downloadRepository.download(url, context)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber));
    }

    @Override
    public long downloadEventVideo(Context context, EventPlayData fileData) {
        return 0;
    }
}
