/*
 * Final continuation of the initialization pipeline. When the task is faulted, it passes the
 * exception to the handler's failure path. Otherwise it starts the tracking controller's services
 * unless they are already running. If starting throws IllegalStateException, it stops the service
 * and posts a TrackingErrorEvent. The handler is cast to ServiceStartFailureHandler on both paths,
 * so any other ServiceStartCallback would raise ClassCastException.
 */
package app.device.sync;

import org.greenrobot.eventbus.EventBus;
import com.dranetec.sdk.service.DraneTecSDKService;

import app.logging.Logger;
import app.state.manager.ServiceStartFailureHandler;
import app.tracking.events.TrackingErrorEvent;
import bolts.Continuation;
import bolts.Task;
import tracking.core.SdkError;

public class InitializationFinishListener implements Continuation {

    public final ServiceStartCallback handler;

    public InitializationFinishListener(
            final InitializationPipeline pipeline,
            final ServiceStartCallback handler
    ) {
        this.handler = handler;
    }

    @Override
    public Object then(final Task step) {
        Logger.info(InitializationPipeline.getLogTag(), "Finishing initialization pipeline");

        // A fault from any earlier stage reaches this point, and handleFailure then stops the
        // service.
        if (step.isFaulted()) {
            Exception exception = step.getError();
            ((ServiceStartFailureHandler) this.handler).handleFailure(exception);

        } else {
            ServiceStartFailureHandler failureHandler = (ServiceStartFailureHandler) this.handler;
            // Checking isRunning keeps a second pass through the pipeline from starting the
            // services twice.
            if (DraneTecSDKService.getTrackingController(failureHandler.service).isRunning()) {
                Logger.debug(DraneTecSDKService.getTag(), "Services already running");
            } else {
                try {
                    // The event hint stored in the failure handler travels into the services as
                    // they start.
                    DraneTecSDKService.getTrackingController(failureHandler.service)
                            .startServices(failureHandler.eventHint);
                } catch (IllegalStateException e) {
                    Logger.warning(
                            DraneTecSDKService.getTag(),
                            "Failed to start SDK services " + e.getLocalizedMessage()
                    );
                    // On a start failure the service shuts itself down, and listeners learn of it
                    // through the EventBus error event.
                    failureHandler.service.stopSelf();
                    EventBus.getDefault().post(new TrackingErrorEvent(new SdkError()));
                }
            }
        }
        // The continuation's task always finishes with a null result, whichever branch ran.
        return null;
    }
}
