/*
 * Turns any dispatched action into a partner load whose progress, result and failure are written
 * into the PartnerState that this view model publishes.
 */
package partner

import androidx.lifecycle.viewModelScope
import app.network.MtmApiRepository
import de.obrotec.android.utils.architecture.ObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import partner.info.epoxy.LoadFailedReference
import partner.info.epoxy.PartnersLoadedAction
import partner.info.epoxy.PartnersLoadingAction

class PartnerViewModel(val repository: MtmApiRepository) : ObservableViewModel<PartnerState>(PartnerState()) {

    /**
     * Every action (LoadPartnersAction) loads the partner groups, falling back to cache slot 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dispatch(action: Any) {
        viewModelScope.launch(Dispatchers.Main) {
            // The casts only give the Java Lambda classes their Kotlin function types; the loading
            // callback sets loading to true, clears the error and keeps the current lists (keep
            // bit 4).
            loadFromNetwork(PartnersLoadingAction(this@PartnerViewModel) as () -> Unit,
                repository.executeApiCall(repository.api.partners, 2),
                PartnersLoadedAction(this@PartnerViewModel) as (Any?) -> Unit,
                LoadFailedReference(this@PartnerViewModel) as (Throwable) -> Unit)
        }
    }
}
