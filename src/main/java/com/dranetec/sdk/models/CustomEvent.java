/*
 * Immutable user-defined event that Gson serializes under the recorded_at, data and id keys. The
 * one-argument constructor creates a fresh UUID and the current date string itself, while the
 * three-argument one takes every value as given. Equality and hashing cover all three fields.
 */
package com.dranetec.sdk.models;

import com.google.gson.annotations.SerializedName;
import sdk.notification.util.StaticUtils;

import java.util.Objects;

public class CustomEvent {
    @SerializedName("recorded_at")
    public final String mRecordedAt;
    @SerializedName("data")
    public final String mData;

    @SerializedName("id")
    public final String mId;

    @Override
    public String toString() {
        return "CustomEvent{" +
               "mRecordedAt='" + mRecordedAt + '\'' +
               ", mData='" + mData + '\'' +
               ", mId='" + mId + '\'' +
               '}';
    }

    /**
     * Argument order is data, recordedAt, id, unlike the field order, so callers must pass the
     * payload first and the id last.
     */
    public CustomEvent(String data, String recordedAt, String id) {
        this.mId = id;
        this.mRecordedAt = recordedAt;
        this.mData = data;
    }

    public CustomEvent(String data) {
        this.mId = StaticUtils.INSTANCE.generateUuid().toString();
        this.mRecordedAt = StaticUtils.INSTANCE.getCurrentDateString();
        this.mData = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CustomEvent that = (CustomEvent) o;
        // All three fields must match, so two events with identical data but different ids or
        // timestamps are distinct.
        return this.mRecordedAt.equals(that.mRecordedAt) && this.mData.equals(that.mData) && this.mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mRecordedAt, mData, mId);
    }

}
