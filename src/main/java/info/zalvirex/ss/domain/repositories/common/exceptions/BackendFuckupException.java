/*
 * Checked exception carrying a message and, optionally, the cause it wraps.
 */
package info.zalvirex.ss.domain.repositories.common.exceptions;

public class BackendFuckupException extends Exception {
    public BackendFuckupException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public BackendFuckupException(String message) {
        super(message);
    }
}
