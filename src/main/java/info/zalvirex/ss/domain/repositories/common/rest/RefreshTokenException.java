/*
 * Checked exception for a rejected token refresh. It carries the server's ErrorResponse when one
 * was parsed.
 */
package info.zalvirex.ss.domain.repositories.common.rest;

import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.ErrorResponse;

public class RefreshTokenException extends Exception {

    /**
     * Null when the exception is built from a cause, or when the error body parsed to nothing.
     */
    ErrorResponse errorResponse;

    public RefreshTokenException(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public RefreshTokenException(Throwable cause) {
        super(cause);
    }
}
