/*
 * Sends API requests with a bearer token and fetches one through GetAuthDataStep when needed.
 * sendAuthorized gets the token on a background executor. attachBearerToken then sets the header,
 * wraps the error listener and queues the request. A 401 clears the stored token and loops back
 * into sendAuthorized until the request's retry limit. A 403 from the token fetch posts
 * AccessDeniedError instead of reaching the request's listener.
 */
package app.auth;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.logging.Logger;
import app.settings.AppConfig;
import app.state.manager.SdkServiceState;

public class AuthTokenManager {

    public final HttpRequestSender sender;
    public static final String ACCESS_TOKEN_KEY = "access_token";
    public final SdkServiceState store;

    public final AppConfig config;

    public AuthTokenManager(Context context, SdkServiceState store, AppConfig config) {
        this.sender = new HttpRequestSender(context);
        this.store = store;
        this.config = config;
    }

    public static String TAG() {
        return "f";
    }

    public void sendAuthorized(final ApiRequest request) {
        // At the limit, a synthetic 401 goes to the current listener, which is the newest wrapper
        // from earlier attempts. Each wrapper sees count >= limit and passes the error down to the
        // original listener. Example: with limit 2, two 401s raise the count from 0 to 1 to 2, and
        // the third call ends here.
        if (request.retryLimit.equals(request.retryCount)) {
            NetworkResponse error = new NetworkResponse(401, null, false, 0L, null);
            VolleyError volleyError = new VolleyError(error);

            request.errorListener.onErrorResponse(volleyError);
            return;
        }

        // A new step is built on each call, so it reads the current stored token and publishable
        // key each time.
        new GetAuthDataStep(store, config, this).execute().continueWith(new Continuation() {
            @Override
            public Object then(Task result) {
                if (result.getError() != null) {
                    if (result.getError() instanceof VolleyError) {
                        VolleyError volleyError = (VolleyError) result.getError();
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 403) {
                            Logger.error(TAG(), "Stopping SDK since current publishable key is no longer valid");
                            EventBus.getDefault().post(new AccessDeniedError());
                        } else {
                            Logger.warning(TAG(), "Error while fetching auth token");
                            request.errorListener.onErrorResponse(volleyError);
                        }
                    } else {
                        // Errors that are not a VolleyError are only logged, and neither request
                        // listener is called.
                        Logger.warning(TAG(), "Unknown network error: " + result.getError());
                    }
                } else if (result.getResult() != null) {
                    String authToken = ((String) result.getResult());
                    attachBearerToken(request, authToken);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR, null);
    }

    /**
     * Each call wraps the current error listener again. A 401 retries until the retry limit, and
     * any other error, or a 401 at the limit, passes down the chain to the original listener.
     */
    public final void attachBearerToken(final ApiRequest request, String authToken) {
        request.headers.put("Authorization", String.format("Bearer %s", authToken));
        final Response.ErrorListener previous = request.errorListener;
        request.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null) {
                    if (error.networkResponse.statusCode != 401 || request.retryCount >= request.retryLimit) {
                        previous.onErrorResponse(error);
                    } else {
                        Logger.error(TAG(), "invalid auth token");

                        // Clearing the stored token makes the next GetAuthDataStep skip its
                        // stored-token branch, which needs a non-empty token, and request a fresh
                        // one.
                        store.setAuthToken("");
                        request.retryCount++;
                        sendAuthorized(request);
                    }
                } else {
                    previous.onErrorResponse(error);
                }
            }
        };
        // The same ApiRequest object, with its updated header and listener, is reused on each
        // retry, using the request's own method.
        sender.sendRequest(request, request.method);
    }
}
