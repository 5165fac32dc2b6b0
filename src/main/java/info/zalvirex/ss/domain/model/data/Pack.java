/*
 * Counts outstanding requests in a batch: plusRequest runs as each request starts, minusRequest as
 * it finishes, and isAllRequestCompleted is polled for completion.
 */
package info.zalvirex.ss.domain.model.data;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Класс для контроля за окончанием запросов в пачке
 */
public class Pack {
    private AtomicInteger requestCounter = new AtomicInteger(0);

    public synchronized void plusRequest(){
        requestCounter.incrementAndGet();
    }

    public synchronized void minusRequest(){
        requestCounter.decrementAndGet();
    }

    /**
     * Uses <= 0, so surplus minusRequest calls still report completion.
     */
    public synchronized boolean isAllRequestCompleted(){
        return requestCounter.get() <= 0;
    }

    public synchronized void resetRequestCounter(){
        requestCounter.set(0);
    }
}
