/*
 * Defines fixed sets of motion-tracking parameters (label, priority, smallest displacement,
 * interval, burst count and duration) as shared immutable constants, and maps an activity name to
 * one of them. fromActivity returns one of the five ACTIVITY_ presets for a known name and DEFAULT
 * for any other. START and CRITICAL are only reached through their constants.
 */
package app.state.manager;

import app.logging.Logger;

import java.util.concurrent.TimeUnit;

public final class MotionSettings {
    /**
     * Priority 100, smallest displacement 0, an interval of 600000 ms (10 minutes), and -1 for
     * both burstCount and durationMillis.
     */
    public static final MotionSettings DEFAULT = new MotionSettings("DEFAULT",
            100,
            0,
            TimeUnit.MINUTES.toMillis(10),
            -1,
            -1);

    /**
     * Same as DEFAULT except for a 1000 ms interval and burstCount 1; HealthService switches to
     * this preset when the location provider turns on.
     */
    public static final MotionSettings START = new MotionSettings("START",
            100,
            0,
            TimeUnit.SECONDS.toMillis(1),
            1,
            -1);

    /**
     * Adds burstCount 5 and a 50000 ms duration to a 1000 ms interval; it is the only preset here
     * with a positive duration.
     */
    public static final MotionSettings CRITICAL = new MotionSettings("CRITICAL",
            100,
            0,
            TimeUnit.SECONDS.toMillis(1),
            5,
            TimeUnit.SECONDS.toMillis(50));

    /**
     * The short constructor takes smallestDisplacement, not priority, so STOP gets smallestDisplacement 0 and priority 100.
     */
    public static final MotionSettings STOP = new MotionSettings("ACTIVITY_STOP",
            0,
            TimeUnit.MINUTES.toMillis(10));

    /**
     * The activity presets all use the short constructor, so each has priority 100 and -1 for
     * burst and duration; for example, WALK gets displacement 10 with 20000 ms and DRIVE gets 40
     * with 10000 ms.
     */
    public static final MotionSettings WALK = new MotionSettings("ACTIVITY_WALK",
            10,
            TimeUnit.SECONDS.toMillis(20));

    public static final MotionSettings RUN = new MotionSettings("ACTIVITY_RUN",
            20,
            TimeUnit.SECONDS.toMillis(20));

    public static final MotionSettings CYCLE = new MotionSettings("ACTIVITY_CYCLE",
            20,
            TimeUnit.SECONDS.toMillis(10));

    public static final MotionSettings DRIVE = new MotionSettings("ACTIVITY_DRIVE",
            40,
            TimeUnit.SECONDS.toMillis(10));

    /**
     * Every field is public and final and is set only in the six-argument constructor, so
     * instances can be shared across threads without copying.
     */
    public final String label;
    public final int smallestDisplacement;
    public final int priority;
    public final long intervalMillis;
    public final int burstCount;
    public final long durationMillis;

    /**
     * Parameters come as priority then smallestDisplacement, though the fields are declared smallestDisplacement before
     * priority.
     */
    public MotionSettings(String label, int priority, int smallestDisplacement, long intervalMillis, int burstCount, long durationMillis) {
        this.label = label;
        this.priority = priority;
        this.smallestDisplacement = smallestDisplacement;
        this.intervalMillis = intervalMillis;
        this.burstCount = burstCount;
        this.durationMillis = durationMillis;
    }

    /**
     * Always sets priority 100, burstCount -1 and durationMillis -1. The second argument becomes
     * smallestDisplacement.
     */
    public MotionSettings(String label, int smallestDisplacement, long intervalMillis) {
        this(label, 100, smallestDisplacement, intervalMillis, -1, -1);
    }

    /**
     * Matching is exact and case-sensitive, so "Walk" falls through to DEFAULT, and a null
     * activity makes the String switch throw NullPointerException. It always returns a shared
     * constant and never a new instance.
     */
    public static MotionSettings fromActivity(String activity) {
        Logger.debug("k", "Applying settings for activity " + activity);
        MotionSettings settings;
        switch (activity) {
            case "stop":
                settings = STOP;
                break;
            case "walk":
                settings = WALK;
                break;
            case "run":
                settings = RUN;
                break;
            case "cycle":
                settings = CYCLE;
                break;
            case "drive":
                settings = DRIVE;
                break;
            // An unrecognised name is logged as a warning rather than rejected, so callers always
            // get usable settings.
            default:
                Logger.warning("k", "Cannot adjust value for activity type " + activity);
                settings = DEFAULT;
                break;
        }
        return settings;
    }
}
