package com.dranetec.sdk.models;

/**
 * The payload of an Event: ActivityData, HealthData or LocationData.
 */
public interface EventData {
}
