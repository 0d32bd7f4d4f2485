/*
 * Ends the SDK service after initialization fails, and supplies the service and event hint that
 * InitializationFinishListener uses to start tracking. For a LegacyFailure whose permission state
 * has changed, handleFailure first queues a health event describing the permission status. It then
 * always posts a TrackingErrorEvent and stops the service.
 */
package app.state.manager;

import com.dranetec.sdk.models.EventFactory;
import com.dranetec.sdk.service.DraneTecSDKService;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

import app.device.sync.ServiceStartCallback;
import app.tracking.events.TrackingErrorEvent;
import d.h.b.permissions.PermissionState;
import tracking.core.LegacySdkException;
import tracking.core.SdkError;

public class ServiceStartFailureHandler implements ServiceStartCallback {

    public final DraneTecSDKService service;
    public final String eventHint;

    public ServiceStartFailureHandler(
            final DraneTecSDKService service,
            final String eventHint
    ) {
        this.service = service;
        this.eventHint = eventHint;
    }

    public void handleFailure(final Exception exception) {
        // Only this exception type records a permission event; any other failure goes straight to
        // the error event and the stop.
        if (exception instanceof LegacySdkException.LegacyFailure) {
            PermissionState state = new PermissionState(
                    service.storage,
                    service.getApplicationContext()
            );
            if (state.isPermissionChanged()) {
                EventFactory eventFactory = new EventFactory();
                // The event is written to the database queue, not sent at once; it goes out with a
                // later flush.
                service.eventsQueue.addEvents(
                        Collections.singletonList(
                                eventFactory.getHealthEvent(
                                        state.getStatusKey(),
                                        state.getPermissionStatusKey()
                                )
                        )
                );
            }
        }

        // Posted before stopSelf, so subscribers learn of the failure before the service ends.
        EventBus.getDefault()
                .post(new TrackingErrorEvent(new SdkError()));
        service.stopSelf();
    }

}
