/*
 * Android service that hosts SDK tracking. onCreate builds the collaborators, which all share one
 * AppConfig and one SdkServiceState over a PreferencesStore, and goes foreground with notification
 * 101010 unless ForegroundChecks says to skip. onStartCommand dispatches on the intent action:
 * start and restart run the initialization pipeline, stop pauses tracking and stops the service,
 * update-notification reloads the notification, and trip-marker creates an event. Trip-marker and
 * unknown actions stop the service only when tracking is not running. Clients work through start
 * intents only, since binding returns null, and onDestroy takes the tracking controller and its
 * health check service off the event bus.
 */
package com.dranetec.sdk.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;

import com.dranetec.sdk.models.CustomEventsProcessor;

import lib.common.app.platform.services.checks.ForegroundChecks;
import app.auth.AuthTokenManager;
import app.settings.AppConfig;
import app.tracking.events.TrackingStartEvent;
import app.tracking.events.TrackingStopEvent;
import app.device.sync.AuthTokenFetchedStep;
import app.device.sync.InitializationFinishListener;
import app.device.sync.InitializationPipeline;
import app.logging.Logger;
import app.state.manager.DefaultValues;
import app.state.manager.EventsQueue;
import app.state.manager.SdkServiceState;
import app.state.manager.ServiceManager;
import app.state.manager.ServiceStartFailureHandler;
import app.state.manager.TrackingModeListener;
import app.health.checks.ServiceRestartedEvent;
import d.h.b.storage.PreferencesStore;
import sdk.notification.util.ForegroundNotificationHelper;
import sdk.notification.util.StaticUtils;

import org.greenrobot.eventbus.EventBus;

import bolts.Task;

public class DraneTecSDKService extends android.app.Service {

    public static final String logTag = DraneTecSDKService.class.getSimpleName();

    public static String getTag() {
        return logTag;
    }

    /**
     * Every collaborator field is null until onCreate runs; Android calls onCreate before
     * onStartCommand and onDestroy, which dereference them.
     */
    public AppConfig appConfig;

    public SdkServiceState storage;
    public AuthTokenManager authTokenManager;
    public CustomEventsProcessor eventsProcessor;
    public EventsQueue eventsQueue;
    public ServiceManager trackingController;

    public static ServiceManager getTrackingController(DraneTecSDKService service) {
        return service.trackingController;
    }

    public TrackingModeListener trackingModeListener;

    public String notificationTitle;
    public String notificationBody;
    /**
     * -1 marks an icon id that was never stored, the same default loadNotificationSettings reads
     * with.
     */
    public int smallIconId = -1;
    public int largeIconId = -1;
    public PendingIntent notificationPendingIntent;

    /**
     * Each call overwrites all five notification fields from preferences, so a missing key resets
     * its field to the default. The pending intent is kept as JSON and parsed with the shared Gson
     * instance.
     */
    public final void loadNotificationSettings() {
        smallIconId = storage.store.store.getInt("small_icon_id", -1);
        largeIconId = storage.store.store.getInt("large_icon_id", -1);
        notificationBody = storage.store.store.getString("notification_body", null);
        notificationTitle = storage.store.store.getString("notification_title", null);
        String pendingIntentJson = storage.store.store.getString("notification_pending_intent", "");
        notificationPendingIntent = StaticUtils.getGson().fromJson(pendingIntentJson, PendingIntent.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug(logTag, "onCreate");

        appConfig = AppConfig.getInstance(getApplicationContext());
        // Construction order matters: storage, config and the token manager are constructor
        // arguments to the later objects, and the events queue must exist before ServiceManager
        // receives it.
        storage = new SdkServiceState(new PreferencesStore(getApplicationContext()));
        authTokenManager = new AuthTokenManager(getApplicationContext(), storage, appConfig);
        eventsProcessor = new CustomEventsProcessor(getApplicationContext(), authTokenManager, appConfig);
        eventsQueue = new EventsQueue(getApplicationContext(), storage, appConfig, authTokenManager);
        trackingController = new ServiceManager(getApplicationContext(), appConfig, storage, eventsQueue);
        trackingModeListener = new TrackingModeListener(getApplicationContext(), authTokenManager, storage, appConfig);

        if (!ForegroundChecks.shouldSkipForeground(getApplicationContext())) {
            // Notification settings are loaded only on the foreground path, since only that path
            // builds a notification here.
            loadNotificationSettings();
            try {
                Notification notification = ForegroundNotificationHelper.buildForegroundNotification(getApplicationContext(), smallIconId, largeIconId, notificationTitle, notificationBody, notificationPendingIntent);
                // Any failure to build or post the notification is logged and swallowed, so the
                // service keeps running without foreground status. Id 101010 is the one
                // refreshNotification updates.
                startForeground(101010, notification);
            } catch (Exception exc) {
                Logger.error(logTag, "Exception occurred while startForeground: " + exc);
            }
        }
    }

    public final void refreshNotification() {
        // Rereads preferences first, so settings saved since the last load show up in the updated
        // notification.
        loadNotificationSettings();
        ForegroundNotificationHelper.updateForegroundNotification(getApplicationContext(),
                smallIconId, largeIconId, notificationTitle,
                notificationBody, 101010, notificationPendingIntent);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Logger.info(logTag, "onStartCommand");
        String action = intent == null ? null : intent.getAction();
        // A null intent, or one without an action, is only logged; the service is neither stopped
        // nor changed.
        if (action == null) {
            Logger.warning(logTag, "Received null intent or intent without an action, ignoring");
        } else {
            Logger.debug(logTag, "Received intent with action " + action);
            if ("com.dranetec.sdk.service.DraneTecSdkService.ACTION_START".equals(action)) {
                // The start event goes out before the notification refresh and before the
                // asynchronous pipeline begins.
                EventBus.getDefault().post(new TrackingStartEvent());
                refreshNotification();

                // Permission requests default to allowed when the sender omits this extra.
                boolean shouldRequestPermissions = intent.getBooleanExtra("com.dranetec.sdk.service.SHOULD_REQEST_PERMISSIONS_IF_MISSING", true);
                InitializationPipeline pipeline = new InitializationPipeline(getApplicationContext(), authTokenManager, appConfig, storage, shouldRequestPermissions);
                String eventHint = intent.getStringExtra("com.dranetec.sdk.service.EVENT_HINT_EXTRA");
                ServiceStartFailureHandler failureHandler = new ServiceStartFailureHandler(this, eventHint);
                Logger.debug("d.h.b.o.i", "executing initialization pipeline");
                // In this Bolts chain, AuthTokenFetchedStep runs only if the token step succeeds.
                // continueWith runs on the background executor whatever the outcome, so
                // InitializationFinishListener, which holds the failure handler, runs on failures
                // too. onStartCommand returns before the chain completes.
                pipeline.tokenStep.execute(null)
                        .onSuccessTask(new AuthTokenFetchedStep(pipeline))
                        .continueWith(new InitializationFinishListener(pipeline, failureHandler), Task.BACKGROUND_EXECUTOR, null);
            } else if ("com.dranetec.sdk.service.DraneTecSdkService.ACTION_STOP".equals(action)) {
                // The stop path runs in order: post the stop event, let the controller record the
                // pause with the hint, drop the mode listener, then stop the service.
                EventBus.getDefault().post(new TrackingStopEvent());
                // When tracking paused update status and stop sdk Service
                String eventHint = intent.getStringExtra("com.dranetec.sdk.service.EVENT_HINT_EXTRA");
                Logger.debug(logTag, "onTrackingPaused");

                if (trackingController != null) {
                    trackingController.onTrackingPaused(eventHint);
                }
                trackingModeListener.unregister();
                stopSelf();
            } else if ("com.dranetec.sdk.service.DraneTecSdkService.ACTION_UPDATE_NOTIFICATION".equals(action)) {
                refreshNotification();
            } else if ("com.dranetec.sdk.service.DraneTecSdkService.ACTION_TRIP_MARKER".equals(action)) {
                // Process trip marker
                Logger.debug(logTag, "Processing trip marker");
                String tripMarkerData = intent.getStringExtra("com.dranetec.sdk.service.TRIP_MARKER_DATA");
                // A missing marker extra is passed to createEvent as an empty string rather than
                // null.
                String eventData = tripMarkerData == null ? "" : tripMarkerData;
                Logger.debug(logTag, "With event data " + eventData);

                eventsProcessor.createEvent(eventData);

                // stop Service if it wasn't running previously to processing trip marker
                if (!trackingController.isRunning()) {
                    trackingModeListener.unregister();
                    stopSelf();
                }
            } else if ("com.dranetec.sdk.service.DraneTecSdkService.ACTION_RESTART".equals(action)) {
                // Last active time from the extra, or UNSET_TIME if the extra is absent. It is
                // posted sticky before initialization runs again, for HealthService once started.
                long timestamp = intent.getLongExtra("last_active", DefaultValues.UNSET_TIME);
                EventBus.getDefault().postSticky(new ServiceRestartedEvent(timestamp));
                // Apart from the sticky restart event, this repeats the start pipeline, but it
                // posts no TrackingStartEvent and leaves the notification as it is.
                boolean shouldRequestPermissions = intent.getBooleanExtra("com.dranetec.sdk.service.SHOULD_REQEST_PERMISSIONS_IF_MISSING", true);
                InitializationPipeline pipeline = new InitializationPipeline(getApplicationContext(), authTokenManager, appConfig, storage, shouldRequestPermissions);
                String eventHint = intent.getStringExtra("com.dranetec.sdk.service.EVENT_HINT_EXTRA");
                ServiceStartFailureHandler failureHandler = new ServiceStartFailureHandler(this, eventHint);
                Logger.debug("d.h.b.o.i", "executing initialization pipeline");
                pipeline.tokenStep.execute(null)
                        .onSuccessTask(new AuthTokenFetchedStep(pipeline))
                        .continueWith(new InitializationFinishListener(pipeline, failureHandler), Task.BACKGROUND_EXECUTOR, null);
            } else {
                Logger.warning(logTag, "Received unknown intent action " + action + ". Ignoring");
                // An unrecognised action stops the service only when tracking is idle, so an
                // active session keeps running.
                if (!trackingController.isRunning()) {
                    trackingModeListener.unregister();
                    stopSelf();
                }
            }
        }

        // Returned for every action, so if the process is killed, Android restarts the service and
        // delivers the last intent again.
        return START_REDELIVER_INTENT;
    }

    /**
     * The service's own subscribers leave the event bus with it.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(trackingController);
        EventBus.getDefault().unregister(trackingController.healthCheckService);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
