/*
 * Streams an HTTP GET response into a local file with OkHttp and reports progress through an
 * RxJava Observable. Each subscription runs a blocking call on the subscribing thread and emits a
 * DownloadResult whenever the whole-number percentage rises. It then emits a final 100 result
 * carrying the local path and completes. Any IOException, including one raised for a non-success
 * status, ends the stream with onError instead. The shared client can also cancel all of its
 * queued and running calls.
 */
package info.zalvirex.ss.domain.repositories.download.rest;

import info.zalvirex.ss.domain.repositories.download.DownloadResult;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.Observable;
import rx.Subscriber;

public class DownloadRestApi implements IDownloadRestApi {

    OkHttpClient httpClient;

    public DownloadRestApi(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void cancelAllRequests() {
        // Cancels every call of the shared client, not only downloads. A cancelled execute or read
        // fails with an IOException that reaches onError.
        httpClient.dispatcher().cancelAll();
    }

    @Override
    public Observable<DownloadResult> downloader(final String url, final String targetFile) {
        return Observable.create(new Observable.OnSubscribe<DownloadResult>() {
            @Override
            public void call(Subscriber<? super DownloadResult> subscriber) {
                OkHttpClient client = httpClient;

                Request request = new Request.Builder()
                        .url(url)
                        .build();
                ResponseBody body = null;
                BufferedSink sink = null;
                try {
                    Response response = client.newCall(request).execute();
                    body = response.body();
                    // Non-success codes are turned into an IOException so they take the same error
                    // path as network failures.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    long contentLength = body.contentLength();
                    BufferedSource source = body.source();

                    sink = Okio.buffer(Okio.sink(new File(targetFile)));


                    int prevPercent = 0;
                    long total = 0;
                    long bytesRead = 0;
                    // Reads up to 1024 bytes at a time into the sink's buffer. read returns -1 at
                    // the end of the stream.
                    while ((bytesRead = source.read(sink.buffer(), 1024)) != -1) {
                        total += bytesRead;
                        // Percent is total*100/contentLength in long arithmetic, e.g. 5120 of
                        // 20480 bytes gives 25. A result is emitted only when this exceeds the
                        // last emitted percent, so repeated values are skipped.
                        int currentPercent = (int) (total * 100 / contentLength);
                        if (currentPercent - prevPercent > 0) {
                            DownloadResult result = new DownloadResult(currentPercent);
                            subscriber.onNext(result);
                            prevPercent = currentPercent;
                        }
                    }

                    sink.writeAll(source);
                    sink.flush();
                    sink.close();
                } catch (IOException e) {

                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                } finally {
                    // Runs on both success and failure. closeQuietly skips null, so it does
                    // nothing for a sink or body that was never created.
                    closeQuietly(sink);
                    closeQuietly(body);
                }

                // The loop may already have emitted 100. This result also carries the file path
                // the caller needs.
                DownloadResult result = new DownloadResult(100);
                result.setLocalPath(targetFile);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

}
