/*
 * Keeps every Subscription a subclass starts through subscribeIO in one CompositeSubscription, so
 * a single unsubscribe call stops them all. Logging goes through Log under a tag taken from the
 * subclass.
 */
package info.zalvirex.ss.domain.interactors;

import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.logger.SimpleLogging;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class ABaseInteractor implements IInteractor, SimpleLogging {

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected String tag;

    {
        // getClass() gives the runtime class, so each subclass logs under its own simple name,
        // e.g. "AuthInteractor".
        tag = getClass().getSimpleName();
    }

    protected void subscribeIO(Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes and removes the held Subscriptions but leaves the composite open,
        // so subscribeIO still works after this call.
        compositeSubscription.clear();
    }

    @Override
    public void logD(String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void logE(String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
        throwable.printStackTrace();
    }

    @Override
    public void logE(String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void logI(String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void logW(String msg) {
        Log.w(tag, msg);
    }

}
