/*
 * Turns backend timestamps with an offset into java.util.Date values through ThreeTenBP.
 */
package com.dranetec.sdk.views.dao;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.OffsetDateTime;

import java.util.Date;

/**
 * Parses the backend's ISO-8601 timestamps (AWSDateTime, e.g. 2020-02-25T01:33:52.222Z) into
 * Dates. A null timestamp gives null, since completed_at, arrived_at and the like may be absent.
 */
public final class DateParser {

    private DateParser() {
    }

    public static Date parse(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        // For example, "2020-02-25T01:33:52.222Z" becomes that instant in UTC. Text without an
        // offset, or otherwise unparseable, makes OffsetDateTime.parse throw
        // DateTimeParseException.
        return DateTimeUtils.toDate(OffsetDateTime.parse(timestamp).toInstant());
    }
}
