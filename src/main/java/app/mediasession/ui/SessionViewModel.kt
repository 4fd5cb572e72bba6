/*
 * Loads sessions per year together with livestreams and publishes the results as SessionViewState
 * copies. Each dispatched action runs fetchSessions on the main dispatcher. fetchSessions serves
 * years already held in the sessions map without a network call. For a new year it issues a
 * livestreams request and then a sessions request through loadFromNetwork, and both share one
 * onStart step. The copy extension below supplies the data-class style copy that these updates
 * use.
 */
package app.mediasession.ui

import androidx.lifecycle.viewModelScope
import app.network.MtmApiRepository
import de.obrotec.android.data.models.Livestream
import de.obrotec.android.data.models.Livestreams
import de.obrotec.android.data.models.Session
import de.obrotec.android.data.models.SessionList
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionViewModel(
    val repository: MtmApiRepository
) : ObservableViewModel<SessionViewState>(SessionViewState()) {

    override fun dispatch(action: Any) {
        // The action is cast unchecked, so any type other than FetchSessionsAction throws
        // ClassCastException inside the coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            fetchSessions((action as FetchSessionsAction).year, action.shouldRememberSelectedYear)
        }
    }

    suspend fun fetchSessions(year: Int, shouldRememberSelectedYear: Boolean) {

        // A year already present in sessions is a cache hit: with shouldRememberSelectedYear true
        // only selectedYear switches to it, with false the state stays as is, and no request is
        // made either way.
        if (value.sessions.containsKey(year)) {
            if (shouldRememberSelectedYear) setValue(value.copy(selectedYear = year))
            return
        }

        // Shared by both loads: it sets loading, clears any earlier error and moves selectedYear
        // to year only when asked to remember it.
        val onStart = {
            setValue(value.copy(
                loading = true,
                error = null,
                selectedYear = if (shouldRememberSelectedYear) year else value.selectedYear
            ))
        }

        loadFromNetwork(
            onStart,
            repository.executeApiCall(repository.api.getLivestreams(), 5),
            onSuccess = { response ->
                (response.response as Livestreams).run {
                    setValue(value.copy(loading = false, livestreams = streams))
                }
            }
        )

        loadFromNetwork(
            onStart,
            repository.executeApiCall(repository.api.getSessions(year), 4, year.toString()),
            onSuccess = { response ->
                (response.response as SessionList).run {
                    // The sessions map is copied before this year's list is put in, so the earlier
                    // state's map is left unchanged and the new state holds the earlier years plus
                    // this one.
                    setValue(value.copy(loading = false, sessions = value.sessions.toMutableMap().apply {
                        put(year, sessions)
                    }))
                }
            },
            onError = { errorMsg ->
                setValue(value.copy(loading = false, error = errorMsg))
            }
        )
    }
}

/** The data-class copy the view model calls on the Java state class. */
fun SessionViewState.copy(
    loading: Boolean = this.loading,
    error: Throwable? = this.error,
    selectedYear: Int = this.selectedYear,
    sessions: Map<Int, List<Session>> = this.sessions,
    livestreams: List<Livestream> = this.livestreams
) = SessionViewState(loading, error, selectedYear, sessions, livestreams)
