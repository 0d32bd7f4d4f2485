package app.device.sync;

import app.logging.Logger;
import c.j;
import d.b.b.q;
import d.b.b.v;
import tracking.core.LegacySdkException;

/**
 * Leaves "device_info_version" untouched, so the next registerDevice call sends the same data
 * again.
 */
public class RegistrationErrorListener implements q.a {

    public final j callback;

    public RegistrationErrorListener(
            final DeviceRegistrationStep step,
            final j callback
    ) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(final v error) {
        Logger.error(
                DeviceRegistrationStep.getLogTag(),
                "device registration step failed"
        );
        if (error.e != null) {
            Logger.debug(
                    "d.h.b.o.c",
                    "Got network response code for registration request " + error.e.a
            );
        }
        // Passing an exception here instead of null is what separates failure from the success
        // listener's result.
        this.callback.a(new LegacySdkException());
    }
}
