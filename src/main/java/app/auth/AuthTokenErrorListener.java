package app.auth;

import c.j_2;

import d.b.b.q;
import d.b.b.v;

import tracking.core.LegacySdkException;
import tracking.core.SdkError;
import app.tracking.events.TrackingErrorEvent;
import app.logging.Logger;

import java.nio.charset.StandardCharsets;

public class AuthTokenErrorListener implements q.a_2 {

    public final j_2 callback;

    public AuthTokenErrorListener(GetAuthDataStep getAuthDataStep, j_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(v error) {
        int state;
        Logger.debug(GetAuthDataStep.TAG, new StringBuilder().append("Auth token step failed with error ").append(error != null ? (Object) error : "null").toString());
        // 400 and 403 post code 2 with the body text. Only a body containing "trial ended" returns
        // here; any other body falls through to the generic path, so a second event with code 5
        // follows.
        if (error != null && error.e != null && ((state = error.e.a) == 400 || state == 403)) {
            String errorMessage = "";
            if (error.e.b != null) {
                errorMessage = new String(error.e.b, StandardCharsets.UTF_8);
            } else {
                errorMessage = "";
            }
            i.b.a.c_2.b().a(new TrackingErrorEvent(new SdkError(2, errorMessage)));
            if (errorMessage.contains("trial ended")) {
                this.callback.a(new LegacySdkException.LegacyFault());
                return;
            }
        } else if (error != null && error.e != null && error.e.a == 401) {
            i.b.a.c_2.b().a(new TrackingErrorEvent(new SdkError(1, "")));
            this.callback.a(new LegacySdkException.LegacyIssue());
            return;
        }
        this.callback.a(new LegacySdkException());
        i.b.a.c_2.b().a(new TrackingErrorEvent(new SdkError(5, "")));
    }
}
