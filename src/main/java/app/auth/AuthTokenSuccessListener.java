/*
 * Handles a successful token response by saving the access_token value in the state store and then
 * completing the pending token task with it.
 */
package app.auth;

import bolts.TaskCompletionSource;

import com.android.volley.Response;
import com.google.gson.JsonObject;

import app.logging.Logger;

public class AuthTokenSuccessListener implements Response.Listener<JsonObject> {

    public final TaskCompletionSource callback;
    public final GetAuthDataStep authDataStep;

    public AuthTokenSuccessListener(GetAuthDataStep getAuthDataStep, TaskCompletionSource callback) {
        this.authDataStep = getAuthDataStep;
        this.callback = callback;
    }

    @Override
    public void onResponse(JsonObject response) {
        Logger.debug(GetAuthDataStep.TAG, "get auth token step succeeded");
        String authToken = response.get(AuthTokenManager.ACCESS_TOKEN_KEY).getAsString();
        // Saving first means code that continues from the task already finds the token in the
        // store.
        this.authDataStep.store.setAuthToken(authToken);
        this.callback.setResult(authToken);
    }
}
