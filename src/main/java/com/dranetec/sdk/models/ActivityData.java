/*
 * Immutable activity payload for an Event: one of the five label constants plus optional pedometer
 * readings. Equality and hashing look only at the label, so two samples with the same label but
 * different step data compare equal.
 */
package com.dranetec.sdk.models;

import java.util.Objects;

public class ActivityData implements EventData {
    public static final String WALK = "walk";
    public static final String DRIVE = "drive";
    public static final String STOP = "stop";
    public static final String CYCLE = "cycle";
    public static final String RUN = "run";

    public final String value;
    public final StepsData pedometer;

    public ActivityData(String value, StepsData pedometer) {
        this.value = value;
        this.pedometer = pedometer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ActivityData that = (ActivityData) o;
        // Pedometer data never takes part, which keeps equals consistent with hashCode below.
        return Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }

}
