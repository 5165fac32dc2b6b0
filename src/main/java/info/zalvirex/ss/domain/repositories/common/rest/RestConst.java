/*
 * Shared REST constants: a timeout, the client id and secret sent on token refresh, an error code,
 * header names and multipart part names.
 */
package info.zalvirex.ss.domain.repositories.common.rest;

public class RestConst {

    public static final long CONNECTION_TIMEOUT = 30;

    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final int CLIENT_ID = 2;

    public static final int REST_ERROR_USER_ALREADY_ATTACHED = 20;

    /**
     * HeaderInterceptor sets this header to the token type and access token, and strips it before
     * retrying after a refresh.
     */
    public static final String HEADER_ACCESS_TOKEN = "Authorization";
    public static final String HEADER_BUILD_NUMBER = "build";

    public static final String REST_MULTIPART_NAME_SCREENSHOT = "screenshot";
    public static final String REST_MULTIPART_NAME_LOG = "log";
}
