/*
 * Download endpoint: the Observable streams progress for url into the file at path.
 */
package info.zalvirex.ss.domain.repositories.download.rest;

import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;
import info.zalvirex.ss.domain.repositories.download.DownloadResult;

import rx.Observable;

public interface IDownloadRestApi extends IRestApi {
    Observable<DownloadResult> downloader(String url, String path);
}
