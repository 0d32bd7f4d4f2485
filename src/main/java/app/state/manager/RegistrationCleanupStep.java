package app.state.manager;

import bolts.Continuation;
import bolts.Task;

/**
 * Unregisters the tracking-mode listener only when registration ends without an error; otherwise it
 * stays and retries on the next mode change.
 */
public class RegistrationCleanupStep implements Continuation<Void,Object> {

    public final TrackingModeListener listener;

    public RegistrationCleanupStep(final TrackingModeListener listener) {
        this.listener = listener;
    }

    @Override
    public Object then(final Task<Void> registrationResult) {
        if(registrationResult.isFaulted()) {
            return null;
        } else {
            //Completed with non error result
            listener.unregister();
            return null;
        }
    }
}
