/*
 * Turns a failed auth-token request into TrackingErrorEvent posts on the default EventBus. It
 * fails the pending token task with the same VolleyError, so AuthTokenManager can read its status
 * code.
 */
package app.auth;

import org.greenrobot.eventbus.EventBus;
import bolts.TaskCompletionSource;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import tracking.core.SdkError;
import app.tracking.events.TrackingErrorEvent;
import app.logging.Logger;

import java.nio.charset.StandardCharsets;

public class AuthTokenErrorListener implements Response.ErrorListener {

    public final TaskCompletionSource callback;

    public AuthTokenErrorListener(GetAuthDataStep getAuthDataStep, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int state;
        Logger.debug(GetAuthDataStep.TAG, new StringBuilder().append("Auth token step failed with error ").append(error != null ? (Object) error : "null").toString());
        // For 400 or 403 the body is read as UTF-8 text and posted as SdkError 2. Unless the body
        // contains "trial ended", control falls through and SdkError 5 is posted as well.
        if (error != null && error.networkResponse != null && ((state = error.networkResponse.statusCode) == 400 || state == 403)) {
            String errorMessage = "";
            if (error.networkResponse.data != null) {
                errorMessage = new String(error.networkResponse.data, StandardCharsets.UTF_8);
            } else {
                errorMessage = "";
            }
            EventBus.getDefault().post(new TrackingErrorEvent(new SdkError(2, errorMessage)));
            if (errorMessage.contains("trial ended")) {
                this.callback.setError(error);
                return;
            }
        } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            // A 401 posts only SdkError 1 before failing the task.
            EventBus.getDefault().post(new TrackingErrorEvent(new SdkError(1, "")));
            this.callback.setError(error);
            return;
        }
        // Reached by any other status, by a null error or one without a network response, and by
        // 400 or 403 without "trial ended". The task fails before SdkError 5 is posted.
        this.callback.setError(error);
        EventBus.getDefault().post(new TrackingErrorEvent(new SdkError(5, "")));
    }
}
