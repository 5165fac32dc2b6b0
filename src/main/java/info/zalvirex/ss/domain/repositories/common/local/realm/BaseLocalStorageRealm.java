/*
 * Abstract base that implements the ILocalStorage marker and SimpleLogging, sending each message
 * to Log under the runtime subclass's simple name.
 */
package info.zalvirex.ss.domain.repositories.common.local.realm;

import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.logger.SimpleLogging;
import info.zalvirex.ss.domain.repositories.common.local.ILocalStorage;

public abstract class BaseLocalStorageRealm implements ILocalStorage, SimpleLogging {

    private String tag = getClass().getSimpleName();

    @Override
    public void logD(String message) {
        Log.d(tag, message);
    }

    /**
     * Besides logging, this prints the stack trace to standard error, so e must not be null.
     */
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
