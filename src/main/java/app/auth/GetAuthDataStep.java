/*
 * Produces an auth token as a bolts Task for the pipeline. It fails at once when no publishable
 * key is set and may return the stored token. Otherwise it POSTs the device id with scope
 * "generation" to the auth URL, using Basic auth built from the key. AuthTokenSuccessListener or
 * AuthTokenErrorListener completes the task through its shared TaskCompletionSource.
 */
package app.auth;

import android.util.Base64;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.gson.JsonElement;

import tracking.core.LegacySdkException;
import app.logging.Logger;
import app.settings.AppConfig;
import app.state.manager.SdkServiceState;
import app.device.sync.PipelineStep;
import sdk.notification.util.StaticUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GetAuthDataStep implements PipelineStep {

    static final String TAG = "GetAuthDataStep";

    /**
     * Read once in the constructor, so a key changed later needs a new step instance.
     */
    public final String publishableKey;
    public final String authUrl;
    public final SdkServiceState store;
    public final AuthTokenManager tokenManager;

    public Task execute() {
        Logger.debug(TAG, new StringBuilder().append("executing get auth token step for url ").append(this.authUrl).toString());

        if (this.publishableKey == null || this.publishableKey.isEmpty()) {
            return Task.forError(new LegacySdkException.LegacyIssue());
        }

        String auth = this.store.getAuthToken();

        if (auth != null && !auth.isEmpty() && StaticUtils.INSTANCE.isTokenExpired(auth)) {
            Logger.debug(TAG, "auth token already present");
            return Task.forResult(auth);
        }

        TaskCompletionSource deferred = new TaskCompletionSource();

        Logger.info(TAG, "requesting auth token");
        String deviceId = this.store.getDeviceId();
        Map<String, String> requestBody = new HashMap();
        requestBody.put("device_id", deviceId);
        requestBody.put("scope", "generation");

        JsonElement payload = StaticUtils.getGson().toJsonTree(requestBody);

        // method 1 is a POST request
        ApiRequest req = new ApiRequest(TAG, this.authUrl, payload, new AuthTokenSuccessListener(this, deferred), new AuthTokenErrorListener(this, deferred), 1);
        String secretKey = this.publishableKey;

        // The key is the user name and the password is empty. NO_WRAP keeps the Base64 text free
        // of line breaks, which would break the header value.
        String authHeaderRaw = String.format("%s:", secretKey);
        byte[] headerEncoded = authHeaderRaw.getBytes(StandardCharsets.UTF_8);
        authHeaderRaw = Base64.encodeToString(headerEncoded, Base64.NO_WRAP);
        authHeaderRaw = String.format("Basic %s", authHeaderRaw);

        req.headers.put("Authorization", authHeaderRaw);
        Logger.debug(TAG, "Executing request with additional headers: " + req.headers.keySet().toString());
        this.tokenManager.sender.sendRequest(req, 1);

        return deferred.getTask();
    }

    public GetAuthDataStep(SdkServiceState store, AppConfig config, AuthTokenManager authTokenManager) {
        this.store = store;
        this.publishableKey = store.getPublishableKey();
        this.authUrl = config.authUrl;
        this.tokenManager = authTokenManager;
    }

    /**
     * Ignores the pipeline input and runs the same token fetch.
     */
    @Override
    public Task execute(Object input) {
        return execute();
    }
}
