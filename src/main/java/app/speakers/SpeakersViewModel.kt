package app.speakers

import androidx.lifecycle.viewModelScope
import app.network.MtmApiRepository
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeakersViewModel(val repository: MtmApiRepository) : ObservableViewModel<SpeakersViewState>(SpeakersViewState()) {
    override fun dispatch(action: Any) {
        if (action is FetchSpeakersAction) fetchSpeakers(action)
    }

    /**
     * Loads the speakers of the action's year (cache slot 1) into the state's map; the year becomes
     * the selected one only when the action asks to remember it.
     */
    fun fetchSpeakers(action: FetchSpeakersAction) {
        viewModelScope.launch(Dispatchers.Main) {
            loadFromNetwork(YearSelectedHandler(this@SpeakersViewModel, action.shouldRememberSelectedYear, action.year)::invoke,
                repository.executeApiCall(repository.api.getSpeakers(action.year), 1),
                SpeakersLoadedHandler(this@SpeakersViewModel, action.year)::invoke, LoadFailedReference(this@SpeakersViewModel)::invoke)
        }
    }
}
