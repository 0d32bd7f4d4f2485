package app.auth;

import c.j_2;

import d.b.b.q;
import d.g.e.t;

import app.logging.Logger;

public class AuthTokenSuccessListener implements q.b_2<t> {

    public final j_2 callback;
    public final GetAuthDataStep authDataStep;

    public AuthTokenSuccessListener(GetAuthDataStep getAuthDataStep, j_2 callback) {
        this.authDataStep = getAuthDataStep;
        this.callback = callback;
    }

    @Override
    public void onResponse(t response) {
        Logger.debug(GetAuthDataStep.TAG, "get auth token step succeeded");
        String authToken = response.a(AuthTokenManager.ACCESS_TOKEN_KEY).f();
        // The token is stored before the callback runs, so anything the callback triggers finds it
        // in the store.
        this.authDataStep.store.setAuthToken(authToken);
        this.callback.a(authToken);
    }
}
