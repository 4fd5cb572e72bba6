package app.media;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import de.obrotec.android.ui.MainActivity;

public final class ConnectionHolder {
    public MediaBrowserCompat browser;
    public final MainActivity activity;
    public final Class<? extends s0.b_2> service;
    public final MediaControllerCompat.a_2 callback;

    public ConnectionHolder(MainActivity activity, Class<? extends s0.b_2> service, MediaControllerCompat.a_2 callback) {
        this.activity = activity;
        this.service = service;
        this.callback = callback;
    }
}
