package app.auth;

import android.content.Context;

import c.d_2;
import c.f_2;

import d.b.b.l;
import d.b.b.q;
import d.b.b.v;

import app.logging.Logger;
import app.settings.AppConfig;
import app.state.manager.SdkServiceState;

/**
 * Attaches a bearer token to an ApiRequest and, after a 401, fetches a new token and resends it up
 * to the retry limit.
 */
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
        // retryCount starts at 0 and rises by one per 401. After two rejected sends, the caller
        // gets a synthetic 401 instead of a third token fetch.
        if (request.apiVersion.equals(request.retryCount)) {
            l error = new l(401, null, false, 0L, null);
            v volleyError = new v(error);

            request.errorListener.onErrorResponse(volleyError);
            return;
        }

        new GetAuthDataStep(store, config, this).execute().b(new d_2() {
            @Override
            public Object then(f_2 result) {
                if (result.a() != null) {
                    if (result.a() instanceof v) {
                        v volleyError = (v) result.a();
                        // A 403 stops the SDK through AccessDeniedError; the request's own error
                        // listener is not called.
                        if (volleyError.e != null && volleyError.e.a == 403) {
                            Logger.error(TAG(), "Stopping SDK since current publishable key is no longer valid");
                            i.b.a.c_2.b().a(new AccessDeniedError());
                        } else {
                            Logger.warning(TAG(), "Error while fetching auth token");
                            request.errorListener.onErrorResponse(volleyError);
                        }
                    } else {
                        // Failures other than network errors are only logged; the request's
                        // listener never hears of them.
                        Logger.warning(TAG(), "Unknown network error: " + result.a());
                    }
                } else if (result.b() != null) {
                    String authToken = ((String) result.b());
                    attachBearerToken(request, authToken);
                }
                return null;
            }
        }, f_2.i, null);
    }

    /**
     * Each call wraps the current error listener again. A 401 retries, and any other error passes
     * down the chain to the original listener.
     */
    public final void attachBearerToken(final ApiRequest request, String authToken) {
        request.headers.put("Authorization", String.format("Bearer %s", authToken));
        final q.a_2 previous = request.errorListener;
        request.errorListener = new q.a_2() {
            @Override
            public void onErrorResponse(v error) {
                if (error != null && error.e != null) {
                    if (error.e.a != 401) {
                        previous.onErrorResponse(error);
                    } else {
                        Logger.error(TAG(), "invalid auth token");

                        // An empty token makes GetAuthDataStep request a new one instead of
                        // reusing this one.
                        store.setAuthToken("");
                        request.retryCount++;
                        sendAuthorized(request);
                    }
                } else {
                    previous.onErrorResponse(error);
                }
            }
        };
        sender.sendRequest(request, request.method);
    }
}
