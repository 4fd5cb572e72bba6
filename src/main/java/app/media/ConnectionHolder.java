/*
 * Shared state for one media connection: the activity, the service class and the controller
 * callback are fixed at construction, while mediaBrowser stays null until assigned and is read
 * later by ConnectionCallback.onConnected.
 */
package app.media;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import de.obrotec.android.ui.MainActivity;

public final class ConnectionHolder {
    public MediaBrowserCompat mediaBrowser;
    public final MainActivity activity;
    public final Class<? extends androidx.media.MediaBrowserServiceCompat> serviceClass;
    public final MediaControllerCompat.Callback callback;

    public ConnectionHolder(MainActivity activity, Class<? extends androidx.media.MediaBrowserServiceCompat> service, MediaControllerCompat.Callback callback) {
        this.activity = activity;
        this.serviceClass = service;
        this.callback = callback;
    }
}
