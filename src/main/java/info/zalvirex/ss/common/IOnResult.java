/*
 * Callback that receives a single result value of type T.
 */
package info.zalvirex.ss.common;

public interface IOnResult<T> {
    void onResult(T value);
}
