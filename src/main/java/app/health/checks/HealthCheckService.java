package app.health.checks;

import android.content.Context;
import android.os.Handler;

import app.logging.Logger;
import app.settings.AppConfig;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Posts a health check event on the event bus after the configured heartbeat interval
 * and schedules the next one whenever such an event is received.
 */
public class HealthCheckService {

    public final Handler handler;
    public final AppConfig config;
    public final Runnable healthCheckTask;

    public HealthCheckService(Context context, AppConfig config) {

        this.config = config;
        // This registration is paired with EventBus.getDefault().unregister(this) in stop().
        EventBus.getDefault().register(this);

        healthCheckTask = new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().postSticky(new HealthCheckAlarmEvent());
            }
        };

        // Posting to the main looper makes healthCheckTask run on the main thread.
        handler = new Handler(context.getMainLooper());
    }

    public void start() {
        Logger.info("HealthCheckService", "started healthCheck service");
        scheduleHealthCheck();
    }

    public void stop() {
        Logger.info("HealthCheckService", "stopping healthCheck service");
        Logger.info("HealthCheckService", "removing one time healthCheck alarm");
        handler.removeCallbacks(healthCheckTask);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Schedules a one-time health check event after the heartbeat interval.
     */
    public final void scheduleHealthCheck() {
        Logger.info("HealthCheckService", "starting one time healthCheck alarm");
        // the heartbeat interval is configured in seconds
        long triggerMillis = config.heartbeat.pingInterval.intValue() * 1000;
        // Removing any pending task first keeps at most one health check queued. The interval is
        // in seconds, so 60 gives a 60000 ms delay.
        handler.removeCallbacks(healthCheckTask);
        handler.postDelayed(healthCheckTask, triggerMillis);
    }

    /**
     * Each received alarm event schedules the next one, which keeps the cycle going until stop().
     */
    @Subscribe(sticky = true)
    public void onHealthCheckEvent(HealthCheckAlarmEvent alarmEvent) {
        Logger.info("HealthCheckService", "received healthCheck event from alarm");
        scheduleHealthCheck();
    }
}
