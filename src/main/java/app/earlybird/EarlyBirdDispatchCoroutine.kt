package app.earlybird

import app.AppContainer
import de.obrotec.android.data.models.Livestream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.OffsetDateTime

/**
 * Loads the livestreams from the API, then keeps only those whose publishing period contains
 * the current time.
 * */
class EarlyBirdDispatchCoroutine(val viewModel: EarlyBirdViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dispatch()

    suspend fun dispatch() {
        // On a failure without a cached copy the current livestreams stay and the error is kept.
        val repository = viewModel.repository
        viewModel.loadFromNetwork(
            deferred = repository.executeApiCall(repository.api.livestreams, 5),
            onSuccess = { viewModel.setValue(EarlyBirdViewState(true, null, it.response.streams)) },
            onError = { viewModel.setValue(EarlyBirdViewState(true, it, viewModel.value.livestreams)) }
        )
        val items = viewModel.value.livestreams.fold(mutableListOf<Livestream>()) { newList, livestream ->
            val publishFrom = livestream.publishFrom
            // A missing end time falls back to OffsetDateTime.MAX; both bounds below are inclusive.
            val publishUntil = livestream.publishUntil ?: OffsetDateTime.MAX
            // The clock is read once per livestream, so each item is checked against its own
            // instant.
            val now = AppContainer.instance.clock.now()
            if (now >= publishFrom && now <= publishUntil) {
                newList.add(livestream)
            }
            newList
        }
        viewModel.setValue(EarlyBirdViewState(
            false,
            viewModel.value.error,
            items
        ))
    }
}
