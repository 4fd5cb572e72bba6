/*
 * Reschedules session alarms after the device boots, using the last schedule JSON cached in
 * SharedPreferences. It parses that JSON as an ApiResponse of Locations. It then passes the
 * response's locations and breaks to the alarm scheduler, and does nothing when no cache exists.
 */
package de.obrotec.android.utils.sessionnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.Locations;

import app.alarm.SessionAlarmScheduler;

import dagger.android.DaggerBroadcastReceiver;

import java.io.IOException;

public final class BootBroadcastReceiver extends DaggerBroadcastReceiver {

    /**
     * Runs after boot, reads the cached schedule JSON from SharedPreferences
     * and reschedules all session notifications
     */

    public Moshi moshi;

    public SharedPreferences sharedPreferences;

    public SessionAlarmScheduler sessionNotificationScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Dagger base class injects the fields in this call, so it must come before moshi or
        // the preferences are used.
        super.onReceive(context, intent);
        if (intent == null || !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            return;
        }
        JsonAdapter<ApiResponse<Locations>> adapter = moshi.adapter(Types.newParameterizedType(ApiResponse.class, Locations.class));

        var json = sharedPreferences.getString("key_json_cache_schedule", null);
        // No cached schedule means there is nothing to reschedule.
        if (json == null) {
            return;
        }
        ApiResponse<Locations> apiResponse;
        try {
            apiResponse = adapter.fromJson(json);
        } catch (IOException e) {
            // Malformed JSON leaves onReceive as an unchecked exception.
            throw new RuntimeException(e);
        }
        // fromJson yields null when the cached JSON is the literal null.
        if (apiResponse == null) {
            return;
        }

        sessionNotificationScheduler.rescheduleAll(apiResponse.getResponse().getLocations(),
                                                   apiResponse.getResponse().getBreaks());
    }
}
