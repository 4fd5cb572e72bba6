/*
 * An immutable value carrying the URL that dispatch copies into the view state's videoUrl, keeping
 * the playback and caption flags.
 */
package app.fullscreen.video;

import kotlin.jvm.internal.Intrinsics;

public final class LoadVideoAction {
    public final String url;

    public LoadVideoAction(String url) {
        this.url = url;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoadVideoAction)) {
            return false;
        }
        LoadVideoAction loadVideoAction = (LoadVideoAction) object;
        if (!Intrinsics.areEqual(this.url, loadVideoAction.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Dereferences url, so it expects a non-null value, while equals compares nulls safely.
        return this.url.hashCode();
    }

    public String toString() {
        return "LoadVideoAction(url=" + this.url + ")";
    }
}
