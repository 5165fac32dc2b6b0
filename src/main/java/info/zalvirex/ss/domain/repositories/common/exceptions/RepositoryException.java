/*
 * Checked exception that can be built from a server ErrorResponse, keeping its code, text and
 * field list.
 */
package info.zalvirex.ss.domain.repositories.common.exceptions;

import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.ErrorResponse;

import java.util.List;

public class RepositoryException extends Exception{
    private int errorCode;
    private String errorText;
    private List<String> fields;

    /**
     * Both errorResponse and its getMessage() are dereferenced, so neither may be null. super()
     * gets no message, so getMessage() relies on errorText.
     */
    public RepositoryException(ErrorResponse errorResponse) {
        this.errorCode = errorResponse.getErrorCode();
        this.errorText = errorResponse.getMessage().getErrorText();
        this.fields = errorResponse.getMessage().getFields();
    }

    public RepositoryException(String s) {
        super(s);
    }

    public RepositoryException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public RepositoryException(Throwable throwable) {
        super(throwable);
    }

    public RepositoryException(String s, Throwable throwable, boolean b, boolean b1) {
        super(s, throwable, b, b1);
    }

    /**
     * Only the ErrorResponse constructor sets errorText, so exceptions built any other way fall
     * back to the Exception message.
     */
    @Override
    public String getMessage() {
        if (errorText != null) {
            return errorText;
        }
        return super.getMessage();
    }

    /**
     * Stays zero, and fields stays null, unless the exception was built from an ErrorResponse.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public List<String> getFields() {
        return fields;
    }
}
