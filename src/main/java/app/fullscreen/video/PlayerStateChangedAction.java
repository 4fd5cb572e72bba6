/*
 * An immutable value carrying the player's playWhenReady flag, which dispatch copies into the view
 * state while keeping the URL and captions.
 */
package app.fullscreen.video;

public final class PlayerStateChangedAction {
    public final boolean playWhenReady;

    public PlayerStateChangedAction(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Equality and hash depend only on the flag; true hashes to 1 and false to 0.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerStateChangedAction)) {
            return false;
        }
        PlayerStateChangedAction playerStateChangedAction = (PlayerStateChangedAction) object;
        return this.playWhenReady == playerStateChangedAction.playWhenReady;
    }

    public int hashCode() {
        return this.playWhenReady ? 1 : 0;
    }

    public String toString() {
        return "PlayerStateChangedAction(playWhenReady=" + playWhenReady + ")";
    }
}
