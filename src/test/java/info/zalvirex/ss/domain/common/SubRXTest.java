/*
 * Checks that SubRX reduces a stream to one (result, error) callback: the last item with a null
 * error on completion, or a null result with the error on failure.
 */
package info.zalvirex.ss.domain.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Observable;

public class SubRXTest {

    private final List<Object[]> calls = new ArrayList<>();

    private <T> SubRX<T> subscriber() {
        // Each callback is recorded as a two-element array, so calls.size() counts the calls and
        // [0] and [1] hold the result and the error.
        return new SubRX<>((result, error) -> calls.add(new Object[]{result, error}));
    }

    @Test
    public void reportsTheLastItemOnceOnCompletion() {
        Observable.just(1, 2).subscribe(subscriber());

        assertEquals(1, calls.size());
        assertEquals(2, calls.get(0)[0]);
        assertNull(calls.get(0)[1]);
    }

    @Test
    public void reportsOnlyTheErrorOnceOnFailure() {
        RuntimeException error = new RuntimeException("boom");
        Observable.just(1).concatWith(Observable.error(error)).subscribe(subscriber());

        assertEquals(1, calls.size());
        assertNull(calls.get(0)[0]);
        assertSame(error, calls.get(0)[1]);
    }
}
