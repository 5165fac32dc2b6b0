/*
 * Common base for repositories: an Rx helper that moves work off the main thread, plus logging
 * methods that tag each line with the runtime class name.
 */
package info.zalvirex.ss.domain.repositories.common;

import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.logger.SimpleLogging;

import java.text.SimpleDateFormat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseRepository implements SimpleLogging {
    protected static final int COUNT_TIES = 0;
    protected static final int TIMEOUT_SEC = 5;

    /**
     * getClass() returns the runtime class, so each subclass logs under its own simple name.
     */
    protected final String tag = getClass().getSimpleName();
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Subscription work runs on the RxJava io scheduler, while items, errors and completion are
     * delivered on the Android main thread.
     */
    public <T> Observable<T> ioSubscribe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void logD(String message) {
        Log.d(tag, message);
    }

    @Override
    public void logE(String message, Throwable e) {
        Log.e(tag, message, e);
        e.printStackTrace();
    }

    @Override
    public void logE(String message) {
        Log.e(tag, message);
    }

    @Override
    public void logI(String message) {
        Log.i(tag, message);
    }

    @Override
    public void logW(String message) {
        Log.w(tag, message);
    }
}
