/*
 * Contract for video downloads: an RxJava progress stream written to a derived local path, or a
 * DownloadManager enqueue that returns a download id.
 */
package info.zalvirex.ss.domain.repositories.download;

import android.app.DownloadManager;
import android.content.Context;

import info.zalvirex.ss.presentation.players.EventPlayData;

import rx.Observable;

public interface IDownloadRepository {
    Observable<DownloadResult> download(String url, Context context);

    long downloadEventVideo(DownloadManager downloadManager, Context context, EventPlayData playData);
}
