/*
 * An immutable value carrying a caption on/off choice, which FullscreenVideoViewModel.dispatch
 * persists and copies into the view state.
 */
package app.fullscreen.video;

public final class CaptionsToggleAction {
    public final boolean captionsEnabled;

    public CaptionsToggleAction(boolean captionsEnabled) {
        this.captionsEnabled = captionsEnabled;
    }

    /**
     * Equality and hashCode depend only on captionsEnabled, so instances with the same flag are
     * interchangeable.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CaptionsToggleAction)) {
            return false;
        }
        CaptionsToggleAction captionsToggleAction = (CaptionsToggleAction) object;
        return this.captionsEnabled == captionsToggleAction.captionsEnabled;
    }

    public int hashCode() {
        return captionsEnabled ? 1 : 0;
    }

    public String toString() {
        return "CaptionsToggleAction(captionsEnabled=" + captionsEnabled + ")";
    }
}
