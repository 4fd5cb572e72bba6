package app

import org.threeten.bp.OffsetDateTime

/**
 * App-wide holder of the clock that the schedule and session screens read the current time from.
 */
class AppContainer {
    var clock = Clock()

    open class Clock {
        /** The device's current time with its offset. */
        open fun now(): OffsetDateTime = OffsetDateTime.now()
    }

    companion object {
        val instance = AppContainer()
    }
}
