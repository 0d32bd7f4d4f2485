package app.state.manager;

import c.d;
import c.f;

/**
 * Unregisters the tracking-mode listener only when registration ends without e(); otherwise it
 * stays and retries on the next mode change.
 */
public class RegistrationCleanupStep implements d<Void,Object> {

    public final TrackingModeListener listener;

    public RegistrationCleanupStep(final TrackingModeListener listener) {
        this.listener = listener;
    }

    @Override
    public Object then(final f<Void> registrationResult) {
        if(registrationResult.e()) {
            return null;
        } else {
            //Completed with non error result
            listener.unregister();
            return null;
        }
    }
}
