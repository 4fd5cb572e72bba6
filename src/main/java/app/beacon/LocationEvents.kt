package app.beacon

/** Starts ranging the venue's beacons; sent once the device's location settings are satisfied. */
class StartTrackingEvent

/** Stops ranging. */
class StopTrackingEvent

/** Loads the venue's beacon list. */
class RefreshEvent
