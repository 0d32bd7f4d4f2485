package app.device.sync;

import com.dranetec.sdk.service.DraneTecSDKService;

import app.logging.Logger;
import app.state.manager.ServiceStartFailureHandler;
import c.d;
import c.f;
import tracking.core.SdkError;

/**
 * Final pipeline stage: a failed step goes to handleFailure; otherwise the SDK services start
 * unless they are already running.
 */
public class InitializationFinishListener implements d {

    /**
     * Must be a ServiceStartFailureHandler; both branches cast it and throw ClassCastException for
     * any other implementation.
     */
    public final ServiceStartCallback handler;

    public InitializationFinishListener(
            final InitializationPipeline pipeline,
            final ServiceStartCallback handler
    ) {
        this.handler = handler;
    }

    @Override
    public Object then(final f step) {
        Logger.info(InitializationPipeline.getLogTag(), "Finishing initialization pipeline");

        if (step.e()) {
            Exception exception = step.a();
            ((ServiceStartFailureHandler) this.handler).handleFailure(exception);

        } else {
            ServiceStartFailureHandler failureHandler = (ServiceStartFailureHandler) this.handler;
            if (DraneTecSDKService.getServiceManager(failureHandler.service).isRunning()) {
                Logger.debug(DraneTecSDKService.getTag(), "Services already running");
            } else {
                try {
                    DraneTecSDKService.getServiceManager(failureHandler.service)
                            .startServices(failureHandler.publishableKey);
                } catch (IllegalStateException e) {
                    Logger.warning(
                            DraneTecSDKService.getTag(),
                            "Failed to start SDK services " + e.getLocalizedMessage()
                    );
                    // A start failure stops the hosting service and posts SdkError, as
                    // handleFailure does.
                    failureHandler.service.stopSelf();
                    i.b.a.c.b().a(new SdkError());
                }
            }
        }
        return null;
    }
}
