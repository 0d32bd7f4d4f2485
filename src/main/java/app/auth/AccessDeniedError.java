/*
 * Event with the ACCESS_DENIED type, posted when the auth service answers 403.
 */
package app.auth;

import tracking.event.TypedEvent;

public class AccessDeniedError extends TypedEvent {
    public AccessDeniedError() {
        super("ACCESS_DENIED");
    }
}
