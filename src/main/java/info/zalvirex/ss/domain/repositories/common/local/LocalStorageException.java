/*
 * Checked exception whose constructors each pass the message, the cause, and the suppression and
 * writable-stack-trace flags straight to Exception.
 */
package info.zalvirex.ss.domain.repositories.common.local;

public class LocalStorageException extends Exception {

    public LocalStorageException() {
    }

    public LocalStorageException(String s) {
        super(s);
    }

    public LocalStorageException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public LocalStorageException(Throwable throwable) {
        super(throwable);
    }

    public LocalStorageException(String s, Throwable throwable, boolean b, boolean b1) {
        super(s, throwable, b, b1);
    }
}
