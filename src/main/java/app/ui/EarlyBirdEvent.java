package app.ui;

/**
 * Marker action: MainViewModel re-emits its current state on it, so that its subscribers rebuild
 * (sent on media playback changes).
 */
public final class EarlyBirdEvent {
}
