package epoxy

import com.airbnb.epoxy.EpoxyController

/**
 * Adds a loading item, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.loading(modelInitializer: LoadingItemModelBuilder.() -> Unit) {
    LoadingItemModel().apply { modelInitializer() }.addTo(this)
}

/**
 * Adds a retry item, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.retry(modelInitializer: RetryItemModelBuilder.() -> Unit) {
    RetryItemModel().apply { modelInitializer() }.addTo(this)
}
