package info.zalvirex.ss.domain.common;

import rx.Subscriber;

/**
 * Subscriber that reports the outcome once: onFinally(last item, null) on completion, or
 * onFinally(null, error) on error. A stream that completes without items reports (null, null).
 */
public class SubRX<T> extends Subscriber<T> {

    public interface IFinally<T> {
        void onFinally(T result, Throwable error);
    }

    private final IFinally<T> onFinally;
    private T last;

    public SubRX() {
        this(null);
    }

    public SubRX(IFinally<T> onFinally) {
        this.onFinally = onFinally;
    }

    @Override
    public void onNext(T t) {
        last = t;
    }

    @Override
    public void onCompleted() {
        if (onFinally != null) onFinally.onFinally(last, null);
    }

    @Override
    public void onError(Throwable e) {
        if (onFinally != null) onFinally.onFinally(null, e);
    }
}
