package location

import app.beacon.LocationState
import de.obrotec.android.R
import de.obrotec.android.ui.location.LocationView

/**
 * Shows on the tracking button whether tracking is on.
 */
class LocationStateObserver(private val view: LocationView) : (LocationState) -> Unit {

    override fun invoke(state: LocationState) {
        view.binding.fab.setImageResource(if (state.isListening) R.drawable.ic_tracking_on else R.drawable.ic_tracking_off)
    }
}
