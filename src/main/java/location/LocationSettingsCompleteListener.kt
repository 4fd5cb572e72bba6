package location

import app.beacon.StartTrackingEvent
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import de.obrotec.android.ui.location.LocationView

/**
 * Answer of the device's location settings check: satisfied settings start tracking; settings the
 * user can change are offered to them (request 2002, answered in LocationFragment) unless silent.
 */
class LocationSettingsCompleteListener(
        private val view: LocationView,
        private val silent: Boolean
) : OnCompleteListener<LocationSettingsResponse> {

    override fun onComplete(task: Task<LocationSettingsResponse>) {
        val e = task.exception
        if (task.isSuccessful) {
            view.locationStore.dispatch(StartTrackingEvent())
        } else if (e is ResolvableApiException && !silent) {
            view.fragment.startIntentSenderForResult(e.resolution.intentSender, 2002, null, 0, 0, 0, null)
        }
    }
}
