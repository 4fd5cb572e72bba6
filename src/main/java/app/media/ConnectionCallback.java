/*
 * When the media browser finishes connecting, builds a MediaControllerCompat from its session
 * token, registers the holder's callback on it and attaches it to the holder's activity. Every
 * input comes from the shared ConnectionHolder, whose mediaBrowser field must be assigned before
 * the connection completes.
 */
package app.media;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

public final class ConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final ConnectionHolder holder;

    public ConnectionCallback(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onConnected() {
        // Returns without effect when no browser is assigned or it offers no token, leaving the
        // activity without a controller.
        if(holder.mediaBrowser == null) {
            return;
        }

        MediaSessionCompat.Token token = holder.mediaBrowser.getSessionToken();
        if(token == null) {
            return;
        }

        MediaControllerCompat controller = new MediaControllerCompat(holder.activity, token);
        MediaControllerCompat.Callback callback = holder.callback;
        // The controller already exists here; a missing callback throws instead of attaching a
        // controller that has no callback registered.
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        // Register the callback with the controller and attach the controller to the activity
        controller.registerCallback(callback);
        MediaControllerCompat.setMediaController(holder.activity, controller);
    }
}
