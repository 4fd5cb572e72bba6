// Stand-in for Play Services' location settings check, which needs the Play Services app on the
// device: it takes the place of play-services-location's SettingsClient (same name, the members
// that LocationServices.getSettingsClient and the app reach) and answers at once, through a
// completed Task as the real check does, that the device's location settings are satisfied.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    public SettingsClient(Context context) {
    }

    public SettingsClient(Activity activity) {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationSettingsStates states = new LocationSettingsStates(true, true, true, true, true, true);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
    }
}
