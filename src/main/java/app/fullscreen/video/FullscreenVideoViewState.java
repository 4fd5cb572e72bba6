/*
 * An immutable snapshot of the fullscreen player: video URL, play-when-ready flag and captions
 * flag, with default and copy helpers driven by bit masks.
 */
package app.fullscreen.video;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenVideoViewState {
    public final boolean captionsEnabled;
    public final String videoUrl;
    public final boolean playWhenReady;

    // each set bit of mask selects the default value of a field
    public FullscreenVideoViewState(String videoUrl, boolean playWhenReady, boolean captionsEnabled,
            int mask) {
        // Bits 1, 2 and 4 default videoUrl to "", playWhenReady to true and captionsEnabled to
        // false; e.g. mask 7 ignores all three arguments.
        videoUrl = (mask & 1) != 0 ? "" : videoUrl;
        playWhenReady = (mask & 2) != 0 ? true : playWhenReady;
        captionsEnabled = (mask & 4) != 0 ? false : captionsEnabled;
        this.videoUrl = videoUrl;
        this.playWhenReady = playWhenReady;
        this.captionsEnabled = captionsEnabled;
    }

    public FullscreenVideoViewState() {
        this(null, false, false, 7);
    }

    /**
     * Stores the values as given, with no defaults, so a null URL is kept.
     */
    public FullscreenVideoViewState(String videoUrl, boolean playWhenReady, boolean captionsEnabled) {
        this.videoUrl = videoUrl;
        this.playWhenReady = playWhenReady;
        this.captionsEnabled = captionsEnabled;
    }

    // each set bit of mask keeps the value of state for that field
    public static FullscreenVideoViewState copy(FullscreenVideoViewState state, String videoUrl, boolean playWhenReady,
            boolean captionsEnabled, int mask) {
        // E.g. mask 6 takes videoUrl from the argument and keeps the other two fields from state.
        if ((mask & 1) != 0) {
            videoUrl = state.videoUrl;
        }
        playWhenReady = (mask & 2) != 0 ? state.playWhenReady : playWhenReady;
        captionsEnabled = (mask & 4) != 0 ? state.captionsEnabled : captionsEnabled;
        // Uses the plain constructor, so no mask defaults are applied again.
        return new FullscreenVideoViewState(videoUrl, playWhenReady, captionsEnabled);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FullscreenVideoViewState)) {
            return false;
        }
        FullscreenVideoViewState fullscreenVideoViewState = (FullscreenVideoViewState) object;
        // Null-safe URL comparison.
        if (!Intrinsics.areEqual(this.videoUrl, fullscreenVideoViewState.videoUrl)) {
            return false;
        }
        if (this.playWhenReady != fullscreenVideoViewState.playWhenReady) {
            return false;
        }
        return this.captionsEnabled == fullscreenVideoViewState.captionsEnabled;
    }

    public int hashCode() {
        // Expects a non-null videoUrl; e.g. ("", true, false) hashes to (0 * 31 + 1) * 31 + 0 =
        // 31.
        int n = (videoUrl.hashCode() * 31 + (playWhenReady ? 1 : 0)) * 31;
        return n + (captionsEnabled ? 1 : 0);
    }

    public String toString() {
        return "FullscreenVideoViewState(videoUrl=" + videoUrl + ", playWhenReady=" + playWhenReady
                + ", captionsEnabled=" + captionsEnabled + ")";
    }
}
