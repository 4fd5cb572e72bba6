/*
 * Every dispatched action starts a network load of the locations, with success and failure handed
 * to separate handlers.
 */
package app.schedule

import androidx.lifecycle.viewModelScope
import app.network.MtmApiRepository
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleViewModel(repository: MtmApiRepository) : ObservableViewModel<ScheduleViewState>(ScheduleViewState()) {
    val repository = repository
    override fun dispatch(action: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            // Passes a reset action, the locations call, and success and failure handlers to
            // loadFromNetwork.
            loadFromNetwork(ResetStateAction(this@ScheduleViewModel), repository.executeApiCall(repository.api.getLocations(), 0), LoadSessionsAction(this@ScheduleViewModel), LoadFailureFunction(this@ScheduleViewModel)::invoke)
        }
    }
}
