/*
 * OkHttp interceptor that stamps each outgoing request with JSON Accept and build headers, plus an
 * Authorization header when a token is stored, and then handles session outcomes of the response.
 * A successful call to a URL ending in /oauth/logout clears the stored user and routes to logout.
 * A 401 while a token is stored starts a token refresh guarded by a lock: one thread refreshes and
 * replays its request, while concurrent threads block until the refresh ends and then replay with
 * whatever token is stored at that point. setOkHttpClient must be called before any logout can
 * happen, because clearAndLogout cancels calls through that client.
 */
package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.rest.TokenRefreshRequestRest;
import info.zalvirex.ss.domain.repositories.common.local.LocalStorageException;
import info.zalvirex.ss.domain.repositories.common.rest.IRefreshTokenAPI;
import info.zalvirex.ss.domain.repositories.common.rest.RefreshTokenException;
import info.zalvirex.ss.domain.repositories.common.rest.RestConst;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.routing.ILogoutRouter;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    IRefreshTokenAPI refreshTokenApi;

    IUserLocalStorage localStorage;

    ILogoutRouter router;

    /**
     * Used only to cancel all queued and running calls on logout. It stays null until
     * setOkHttpClient is called.
     */
    OkHttpClient okHttpClient;

    /**
     * Guards the refresh. The refreshing thread holds it, while waiting threads take it and
     * release it at once, just to block until the refresh is done.
     */
    private Lock lock = new ReentrantLock();

    private final String TAG = HeaderInterceptor.class.getSimpleName();

    /**
     * Leaves every collaborator null, yet addHeaders reads localStorage on every request, so the
     * fields must be set before use.
     */
    public HeaderInterceptor(){}

    public HeaderInterceptor(IRefreshTokenAPI refreshTokenApi, IUserLocalStorage localStorage, ILogoutRouter router) {
          this.refreshTokenApi = refreshTokenApi;
          this.localStorage = localStorage;
          this.router = router;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "url = " + request.url());
        Request transformedRequest = addHeaders(request);

        Response response = chain.proceed(transformedRequest);

        // The original request's URL is checked case-insensitively, so a successful logout call
        // also ends the local session. Passing false means the router gets no message.
        if (response.isSuccessful() && request.url().toString().toLowerCase().endsWith("/oauth/logout")) {
            clearAndLogout(false);
        }

        // A 401 without a stored token is returned unchanged, because there is no refresh token to
        // send.
        if (response.code() == 401 && getToken() != null) {
            // only one thread refreshes the token, the others wait for the lock and retry
            if (lock.tryLock()) {
                Log.i(TAG, "refresh token thread holds the lock");
                TokenRefreshRequestRest currentRefreshToken = new TokenRefreshRequestRest();
                currentRefreshToken.setClientId(RestConst.CLIENT_ID);
                currentRefreshToken.setClientSecret(RestConst.CLIENT_SECRET);
                currentRefreshToken.setRefreshToken(getToken().getRefreshToken());

                try {
                    Token newToken;
                    try {
                        newToken = refreshTokenApi.getNewToken(currentRefreshToken);
                    } catch (IOException e) {
                        // A network or 5xx failure during refresh releases the lock so waiting
                        // threads can proceed, closes the 401 response and rethrows. The stored
                        // token and the session are left as they were.
                        lock.unlock();
                        response.close();
                        throw e;
                    }

                    try {
                        updateToken(newToken);
                    } catch (LocalStorageException e) {
                        Log.e(TAG, "error update token in repository !!! throw 401 code and relogin");
                        // If the new token cannot be saved, the original 401 response is handed
                        // back to the caller, which leads to a fresh login.
                        lock.unlock();
                        return response;
                    }
                    // Built from the request as it came in, so any Authorization header the caller
                    // supplied is dropped. addHeaders then adds one built from the freshly stored
                    // token.
                    Request newRequest = request.newBuilder().removeHeader(RestConst.HEADER_ACCESS_TOKEN).build();
                    Request correct = addHeaders(newRequest);
                    Log.i(TAG, "refresh token finished. release lock");
                    // The lock is released before the replay, so waiting threads can retry in
                    // parallel with this one.
                    lock.unlock();
                    // The 401 response is closed before the replay so its resources are released.
                    response.close();
                    response = chain.proceed(correct);
                    if (response.isSuccessful() && newRequest.url().toString().toLowerCase().endsWith("/oauth/logout")) {
                        clearAndLogout(false);
                    }
                    return response;
                } catch (RefreshTokenException e) {
                    e.printStackTrace();
                    // A rejected refresh ends the session: pending calls are cancelled, user info
                    // is cleared and the router is told "Token expired". The 401 response is then
                    // returned.
                    clearAndLogout(true);
                    lock.unlock();
                    return response;
                } finally {
                    // Fires only if an unexpected exception skipped the explicit unlocks above.
                    // The cast holds because the private lock field is always the ReentrantLock it
                    // was initialised with.
                    if (((ReentrantLock) lock).isHeldByCurrentThread()) {
                        lock.unlock();
                    }
                }
            }

            Log.i(TAG, "wait for token to be refreshed");
            // Blocks until the refreshing thread releases the lock, then releases it immediately.
            // If the refresh has already finished, this returns at once.
            lock.lock();
            lock.unlock();
            Log.i(TAG, "token refreshed. retry request");
            // Headers are rebuilt from storage at this point, so the replay uses the token stored
            // now rather than the one that got the 401.
            Request newRequest = addHeaders(request);
            response.close();
            Response response1 = chain.proceed(newRequest);
            if (response1.isSuccessful() && request.url().toString().toLowerCase().endsWith("/oauth/logout")) {
                clearAndLogout(false);
            }
            return response1;
        }

        return response;
    }

    private void clearAndLogout(boolean isExpired) {
        Log.d(TAG, "OLOLO Logout");

        // Cancelling through the dispatcher stops every queued and running call on this client,
        // not only the current one.
        okHttpClient.dispatcher().cancelAll();

        localStorage.clearUserInfo();
        router.logout(isExpired ? "Token expired" : null);
    }

    private Token getToken() {
        return localStorage.getCurrentToken();
    }

    private void updateToken(Token token) throws LocalStorageException {
        localStorage.updateToken(token);
    }

    /**
     * Uses header(), which replaces any existing value with the same name, so running it again on
     * an already transformed request does not duplicate headers. Authorization is the token type,
     * a space and the access token: type Bearer with token abc gives "Bearer abc". Each getToken
     * call reads localStorage again.
     */
    protected Request addHeaders(Request original) {
        Request request = null;
        if (getToken() != null) {
            request = original.newBuilder()
                    .header("Accept", "application/json")
                    .header("build", "180")
                    .header(RestConst.HEADER_ACCESS_TOKEN, getToken().getTokenType() + " " + getToken().getAccessToken())
                    .method(original.method(), original.body())
                    .build();
        } else {
            request = original.newBuilder()
                    .header("Accept", "application/json")
                    .header("build", "180")
                    .method(original.method(), original.body())
                    .build();
        }
        return request;
    }
}
