/*
 * Turns the step counter sensor's running total into step and duration figures. The constructor
 * registers the object as its own listener, but only when the device has a step counter. Each
 * reading updates currentSteps, and the first one also sets the baseline count and its timestamp.
 * buildStepsData subtracts that baseline when asked. The public fields are shared state, so other
 * code can move the baseline between readings.
 */
package sdk.sensors.events;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dranetec.sdk.models.StepsData;

import java.util.concurrent.TimeUnit;

/**
 * Counts steps from the step counter sensor. ActivityService moves initialSteps to currentSteps
 * when the activity changes; the steps since then make the pedometer data.
 */
public class StepsDataProvider implements SensorEventListener {

    public final SensorManager sensorManager;
    /**
     * -1 means no reading yet; onSensorChanged and buildStepsData both test for it.
     */
    public int initialSteps = -1;
    public int currentSteps = -1;
    /**
     * Sensor timestamp of the first reading in nanoseconds; it has meaning only once initialSteps
     * is set.
     */
    public long firstReadingNanos;

    public StepsDataProvider(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no step counter, nothing is registered, so initialSteps stays
        // -1 and buildStepsData keeps returning null.
        Sensor stepCounter = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter != null) {
            sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The sensor reports its cumulative count as a float; the cast drops any fraction.
        currentSteps = (int) event.values[0];
        if (initialSteps == -1) {
            initialSteps = currentSteps;
            firstReadingNanos = event.timestamp;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Null before the first reading; else the steps since initialSteps, over the milliseconds
     * from the first reading to the given elapsed-realtime stamp.
     */
    public StepsData buildStepsData(long elapsedRealtimeNanos) {
        if (initialSteps == -1) {
            return null;
        }
        // Example: initialSteps 1000, currentSteps 1250 and a stamp 90 s after the first reading
        // give 250 steps over 90000 ms.
        return new StepsData(currentSteps - initialSteps,
                TimeUnit.NANOSECONDS.toMillis(elapsedRealtimeNanos - firstReadingNanos));
    }
}
