/*
 * Starts video downloads in two ways. download works out a path under the public Movies/ss
 * directory and hands it, with the URL, to the REST downloader, whose Observable reports progress.
 * downloadEventVideo instead enqueues a system DownloadManager request into the public Downloads
 * directory, authenticates it with the current user's stored token, and returns the request id.
 * The REST API and the user storage are set at construction, and neither method keeps any other
 * state between calls.
 */
package info.zalvirex.ss.domain.repositories.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import info.zalvirex.ss.domain.repositories.download.rest.IDownloadRestApi;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.players.EventPlayData;

import java.io.File;
import java.io.IOException;

import rx.Observable;

public class DownloadRepository implements IDownloadRepository {

    private IDownloadRestApi restApi;
    private IUserLocalStorage localStorage;

    public DownloadRepository(IDownloadRestApi restApi, IUserLocalStorage localStorage) {
        this.restApi = restApi;
        this.localStorage = localStorage;
    }

    @Override
    public Observable<DownloadResult> download(String url, Context context) {
        // If building the path throws, the stack trace is printed and a null path is still passed
        // on to the downloader.
        String localPath = null;
        try {
            localPath = createTargetVideoFilePath(context, url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return restApi.downloader(url, localPath);
    }

    /**
     * Returns 0 when the Downloads directory neither exists nor can be created. Otherwise it
     * returns the id assigned by enqueue, which identifies this download to the DownloadManager.
     */
    @Override
    public long downloadEventVideo(DownloadManager downloadManager, Context context, EventPlayData playData) {
        File rootDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString());
        long downloadId = 0;
        if (rootDir.exists() || rootDir.mkdir()) {
            Uri uri = Uri.parse(playData.getDownloadUrl());

            DownloadManager.Request request = new DownloadManager.Request(uri);

            // Description and title are set only when both the event and its type are present.
            // Otherwise the request has neither.
            if (playData.getEvent() != null && playData.getEvent().getType() != null) {
                request.setDescription(playData.getEvent().getType().getName())
                        .setTitle("Загрузка события");
            }

            // The last URL path segment becomes the file name, e.g. .../files/match.mp4 gives
            // match.mp4.
            String filename = uri.getLastPathSegment();
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            // The header value is the token type, a space, then the access token, e.g. "Bearer
            // abc". getCurrentToken is called twice here, so it must return a token.
            request.addRequestHeader("Authorization", localStorage.getCurrentToken().getTokenType() + " " + localStorage.getCurrentToken().getAccessToken());

//                When you want this to be scanned by MediaStore or anything using that, you want allowScanningByMediaScanner()
            request.allowScanningByMediaScanner();
            downloadId = downloadManager.enqueue(request);

        }
        return downloadId;
    }

    /**
     * @param context
     * @return path to save
     * @throws IOException
     */
    private String createTargetVideoFilePath(Context context, String urlString) throws IOException {

        String filename = urlString.substring(urlString.lastIndexOf("/") + 1, urlString.length());


        File m_file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES), "/ss/");
        // Creates Movies/ss and any missing parents. Its boolean result is ignored.
        m_file.mkdirs();
        m_file = new File(m_file, filename);

        // The scan broadcast names the target file before anything has been written to it. Below
        // KitKat, a media-mounted broadcast for the whole external storage is sent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(m_file);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            context.sendBroadcast(intent);
        }

        return m_file.getAbsolutePath();
    }
}
