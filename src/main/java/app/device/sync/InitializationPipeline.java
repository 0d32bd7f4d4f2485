package app.device.sync;

import android.content.Context;

import app.auth.AuthTokenManager;
import app.auth.GetAuthDataStep;
import d.h.b.permissions.PermissionsRequestStep;
import app.settings.AppConfig;
import app.state.manager.SdkServiceState;

/**
 * Shared holder for the initialization stages; AuthTokenFetchedStep reads sdkState, batteryStep
 * and startServices from here.
 */
public class InitializationPipeline implements InitializationStage {

    public final SdkServiceState sdkState;
    public final PipelineStep<Void, Boolean> batteryStep;
    public final PipelineStep<Void, String> tokenStep;
    /**
     * AuthTokenFetchedStep skips batteryStep when this is false.
     */
    public final boolean startServices;

    public InitializationPipeline(
            Context context,
            AuthTokenManager tokenManager,
            AppConfig config,
            SdkServiceState sdkState,
            boolean startServices
    ) {
        this.tokenStep = new GetAuthDataStep(sdkState, config, tokenManager);
        this.sdkState = sdkState;
        this.batteryStep = new PermissionsRequestStep(context);
        this.startServices = startServices;
    }

    public static String getLogTag() {
        return "i";
    }

}
