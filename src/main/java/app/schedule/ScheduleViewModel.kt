package app.schedule

import androidx.lifecycle.viewModelScope
import app.network.ApiRepository
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleViewModel(repository: ApiRepository) : ObservableViewModel<ScheduleViewState>(ScheduleViewState()) {
    val repository = repository
    override fun dispatch(action: Any?) {
        viewModelScope.launch(Dispatchers.Main) {
            // Each dispatch starts a new fetch on the main dispatcher; the action argument is not
            // used.
            loadFromNetwork(::resetState, repository.fetch(repository.config.eventId(), 0), ::loadSessions, ::loadFailure)
        }
    }
}
