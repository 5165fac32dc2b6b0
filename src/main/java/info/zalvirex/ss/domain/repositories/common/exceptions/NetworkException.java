/*
 * Checked exception that carries only a message, with no cause.
 */
package info.zalvirex.ss.domain.repositories.common.exceptions;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
