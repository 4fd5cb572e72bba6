package app.earlybird

import app.core.AppContainer
import de.obrotec.android.data.models.Livestream
import y9.l_2

/**
 * Keeps only the livestreams whose publishing period contains the current time.
 * */
class EarlyBirdDispatchCoroutine(val viewModel: EarlyBirdViewModel) {
    suspend fun dispatch() {
        val items = viewModel.value.livestreams.fold(mutableListOf<Livestream>()) { newList, livestream ->
            val publishFrom = livestream.publishFrom
            // A missing end time falls back to l_2.h; both bounds below are inclusive.
            val publishUntil = livestream.publishUntil ?: l_2.h
            // The clock is read once per livestream, so each item is checked against its own
            // instant.
            val now = AppContainer.clock.now()
            if (now >= publishFrom && now <= publishUntil) {
                newList.add(livestream)
            }
            newList
        }
        viewModel.setValue(EarlyBirdViewState(
            loading = false,
            error = viewModel.value.error,
            livestreams = items
        ))
    }
}
