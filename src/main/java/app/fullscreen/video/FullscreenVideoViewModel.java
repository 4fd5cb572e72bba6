/*
 * Reduces video actions into new FullscreenVideoViewState copies, and stores the captions choice
 * in SharedPreferences under the key it reads at construction.
 */
package app.fullscreen.video;

import android.content.SharedPreferences;

import de.obrotec.android.utils.architecture.ObservableViewModel;

public final class FullscreenVideoViewModel extends ObservableViewModel<FullscreenVideoViewState> {

    public final SharedPreferences preferences;

    /**
     * Creates the fullscreen video view model.
     */
    public FullscreenVideoViewModel(SharedPreferences sharedPreferences) {
        // Mask 7 defaults every field (empty URL, playWhenReady true, captions off). The copy
        // below keeps the first two with mask 3 and takes captions from preferences; e.g. a stored
        // true gives ("", true, true).
        super(new FullscreenVideoViewState(null, false, false, 7));
        this.preferences = sharedPreferences;

        // load initial state
        setValue(FullscreenVideoViewState.copy(value, null, false,
                sharedPreferences.getBoolean("key_video_player_captions_enabled", false), 3));
    }

    @Override
    public void dispatch(Object action) {
        FullscreenVideoViewState currentState = value;
        FullscreenVideoViewState newState;
        if (action instanceof LoadVideoAction) {
            // Mask 6 keeps playWhenReady and captions and takes the URL from the action.
            newState = FullscreenVideoViewState.copy(currentState,
                    ((LoadVideoAction) action).url, false,
                    false, 6);
        } else if (action instanceof PlayerStateChangedAction) {
            // Mask 5 keeps the URL and captions and takes playWhenReady from the action.
            newState = FullscreenVideoViewState.copy(currentState,
                    null,
                    ((PlayerStateChangedAction) action).playWhenReady,
                    false, 5);
        } else if (action instanceof CaptionsToggleAction) {
            boolean captionsEnabled = ((CaptionsToggleAction) action).captionsEnabled;
            preferences.edit().putBoolean("key_video_player_captions_enabled", captionsEnabled).apply(); // persist preference
            // Mask 3 keeps the URL and playWhenReady; e.g. ("a", true, false) with a true toggle
            // becomes ("a", true, true).
            newState = FullscreenVideoViewState.copy(currentState,
                    null, false,
                    captionsEnabled, 3);
        } else {
            // Unknown actions leave the state untouched and set no value.
            return;
        }
        setValue(newState);
    }
}
