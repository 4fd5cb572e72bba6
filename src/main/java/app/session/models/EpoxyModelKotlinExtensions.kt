package app.session.models

import com.airbnb.epoxy.EpoxyController

/**
 * Adds a session header, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.sessionHeader(modelInitializer: SessionHeaderItemModelBuilder.() -> Unit) {
    SessionHeaderItemModel().apply { modelInitializer() }.addTo(this)
}

/**
 * Adds a subhead, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.sessionSubhead(modelInitializer: SessionSubheadItemModelBuilder.() -> Unit) {
    SessionSubheadItemModel().apply { modelInitializer() }.addTo(this)
}

/**
 * Adds an audio row, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.sessionAudio(modelInitializer: SessionAudioItemModelBuilder.() -> Unit) {
    SessionAudioItemModel().apply { modelInitializer() }.addTo(this)
}

/**
 * Adds a speaker row, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.sessionSpeaker(modelInitializer: SessionSpeakerItemModelBuilder.() -> Unit) {
    SessionSpeakerItemModel().apply { modelInitializer() }.addTo(this)
}

/**
 * Adds the description, set up by [modelInitializer], to this controller.
 */
inline fun EpoxyController.sessionDescription(modelInitializer: SessionDescriptionItemModelBuilder.() -> Unit) {
    SessionDescriptionItemModel().apply { modelInitializer() }.addTo(this)
}
