/*
 * Moshi adapter that reads and writes OffsetDateTime as ISO offset date-time strings. It uses the
 * same formatter in both directions, so written values parse back.
 */
package de.obrotec.android.utils.moshi;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import org.threeten.bp.jdk8.Jdk8Methods;

import org.threeten.bp.temporal.TemporalQuery;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import org.threeten.bp.OffsetDateTime;

public final class OffsetDateTimeAdapter {

    // parses with the ISO offset date time formatter
    @FromJson
    public final OffsetDateTime fromJson(String value) {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        Jdk8Methods.requireNonNull(formatter, "formatter");
        TemporalQuery<OffsetDateTime> query = OffsetDateTime.FROM;
        // A null JSON string fails here with a NullPointerException before any parsing starts.
        Jdk8Methods.requireNonNull(value, "text");
        Jdk8Methods.requireNonNull(query, "type");
        Object parsed;
        try {
            parsed = formatter.parse(value, query);
        } catch (DateTimeParseException parseException) {
            throw parseException;
        } catch (RuntimeException e) {
            // Other runtime failures are wrapped, with the text cut to 64 characters: a
            // 100-character value shows its first 64 characters and then "...".
            String abbreviated = value.length() > 64 ? value.subSequence(0, 64).toString() + "..." : value.toString();
            throw new DateTimeParseException("Text '" + abbreviated + "' could not be parsed: " + e.getMessage(), value, 0, e);
        }
        return (OffsetDateTime) parsed;
    }

    @ToJson
    public final String toJson(OffsetDateTime value) {
        // A null value throws when it is formatted.
        return value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
