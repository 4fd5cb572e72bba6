/*
 * Keeps the user's favorite session ids as view state and restores them from SharedPreferences
 * when created. A favorite toggle is sent to the API from a coroutine, then the new set is saved
 * under the same preference key and published.
 */
package app.ui

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.network.MtmApiRepository
import app.util.AppUtilsKt.putStringSet
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel(
    val repository: MtmApiRepository,
    val sharedPreferences: SharedPreferences
) : ObservableViewModel<MainViewState>(MainViewState()) {

    /**
     * A missing or null stored set yields an empty set.
     */
    init {
        // Restore the favorites stored locally
        value = value.copy(
            sessionFavorites = sharedPreferences.getStringSet("key_session_favorites_2019", emptySet()) ?: emptySet()
        )
    }

    override fun dispatch(action: Any) {
        when (action) {
            is FavoriteSessionAction -> {
                // updateFavorite suspends, so it runs in a coroutine bound to viewModelScope,
                // which is cancelled when the view model is cleared.
                viewModelScope.launch(Dispatchers.Main) {
                    updateFavorite(action.id, action.isFavorite)
                }
            }
            is EarlyBirdEvent -> setValue(value)
        }
    }

    suspend fun updateFavorite(sessionId: String, isFavorite: Boolean) {
        // True means the session is currently a favorite, so it calls unfavorite and the id is
        // removed; false calls favorite and adds it.
        if (isFavorite) {
            loadFromNetwork(deferred = repository.executeApiCall(repository.api.unfavorite(sessionId)))
        } else {
            loadFromNetwork(deferred = repository.executeApiCall(repository.api.favorite(sessionId)))
        }

        // The local set changes only after loadFromNetwork returns. For example, {"a","b"} minus
        // "a" gives {"b"}, and adding an id already present changes nothing.
        value.sessionFavorites.let {
            if (isFavorite) {
                it - sessionId
            } else {
                it + sessionId
            }.also { newFavs ->
                sharedPreferences.putStringSet("key_session_favorites_2019", newFavs)
                setValue(value.copy(sessionFavorites = newFavs))
            }
        }
    }
}

/** The data-class copy the view model calls on the Java state class. */
fun MainViewState.copy(sessionFavorites: Set<String> = this.sessionFavorites) = MainViewState(sessionFavorites)
