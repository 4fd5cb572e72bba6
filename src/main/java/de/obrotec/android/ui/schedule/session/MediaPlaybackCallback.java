/*
 * Listens to a media controller and turns every metadata change and every playback-state change
 * into the same EarlyBirdEvent, dispatched on the SessionView's main view model.
 */
package de.obrotec.android.ui.schedule.session;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.ui.EarlyBirdEvent;

public final class MediaPlaybackCallback extends MediaControllerCompat.Callback {
    public final SessionView view;

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // The new metadata and state objects are ignored; only the fact that something changed is
        // forwarded.
        this.view.mainViewModel.dispatch(new EarlyBirdEvent());
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        this.view.mainViewModel.dispatch(new EarlyBirdEvent());
    }

    public MediaPlaybackCallback(SessionView view) {
        super();
        this.view = view;
    }
}
