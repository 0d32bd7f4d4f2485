/*
 * Bolts continuation that runs once the auth token step is done. It marks the SDK as initialized
 * in the pipeline's shared state, then either chains the pipeline's permission step or finishes at
 * once with true.
 */
package app.device.sync;

import app.logging.Logger;
import bolts.Continuation;
import bolts.Task;

public class AuthTokenFetchedStep implements Continuation {

    public final InitializationPipeline pipeline;

    public AuthTokenFetchedStep(final InitializationPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public Object then(final Task step) {
        Logger.debug(
                InitializationPipeline.getLogTag(),
                "Authentication token fetched successfully"
        );

        // This is set before the permission branch and does not look at the previous task's
        // outcome, so the SDK counts as initialized even if the permission step fails later.
        pipeline.sdkState.setSdkInitialized(true);

        if (pipeline.shouldRequestPermissions) {
            return pipeline.permissionsStep.execute(null);
        } else {
            // Without shouldRequestPermissions the permission step is skipped entirely.
            return Task.forResult(true);
        }
    }
}
