/*
 * Builds the token step and the permission step from the given context, token manager and config.
 * It holds them together with the service state and the permission flag.
 */
package app.device.sync;

import android.content.Context;

import app.auth.AuthTokenManager;
import app.auth.GetAuthDataStep;
import d.h.b.permissions.PermissionsRequestStep;
import app.settings.AppConfig;
import app.state.manager.SdkServiceState;

/**
 * Shared holder for the initialization stages; AuthTokenFetchedStep reads sdkState, permissionsStep
 * and shouldRequestPermissions from here.
 */
public class InitializationPipeline implements InitializationStage {

    public final SdkServiceState sdkState;
    public final PipelineStep<Void, Boolean> permissionsStep;
    /**
     * Produces a String; GetAuthDataStep is built from the state, the config and the token
     * manager.
     */
    public final PipelineStep<Void, String> tokenStep;
    /**
     * AuthTokenFetchedStep skips permissionsStep when this is false.
     */
    public final boolean shouldRequestPermissions;

    public InitializationPipeline(
            Context context,
            AuthTokenManager tokenManager,
            AppConfig config,
            SdkServiceState sdkState,
            boolean shouldRequestPermissions
    ) {
        this.tokenStep = new GetAuthDataStep(sdkState, config, tokenManager);
        this.sdkState = sdkState;
        // The permission step needs only the context and produces a Boolean; it runs only when
        // shouldRequestPermissions is true.
        this.permissionsStep = new PermissionsRequestStep(context);
        this.shouldRequestPermissions = shouldRequestPermissions;
    }

    /**
     * Log tag shared by AuthTokenFetchedStep and InitializationFinishListener.
     */
    public static String getLogTag() {
        return "i";
    }

}
