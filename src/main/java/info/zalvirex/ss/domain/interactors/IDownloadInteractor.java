/*
 * Contract for starting event-video downloads; DownloadInteractor passes the String of the first
 * method to the repository as a URL.
 */
package info.zalvirex.ss.domain.interactors;

import android.content.Context;

import info.zalvirex.ss.domain.repositories.download.DownloadResult;
import info.zalvirex.ss.presentation.players.EventPlayData;

import rx.Subscriber;

public interface IDownloadInteractor extends IInteractor {
    void downloadEventVideo(Subscriber<DownloadResult> subscriber, String serialNumber, Context context);
    long downloadEventVideo(Context context, EventPlayData fileData);
}
