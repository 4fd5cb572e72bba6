package app.media;

import android.app.Activity;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.media.R;

public final class ConnectionCallback extends MediaBrowserCompat.b_2 {
    public final ConnectionHolder holder;

    public ConnectionCallback(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        if(holder.browser == null) {
            return;
        }

        MediaSessionCompat.Token token = holder.browser.b();
        if(token == null) {
            return;
        }

        ConnectionHolder holder = this.holder;
        MediaControllerCompat controller = new MediaControllerCompat(holder.activity, token);
        MediaControllerCompat.a_2 callback = holder.callback;
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        // Register the callback with the framework controller and, once available, the extra binder
        if (controller.c.putIfAbsent(callback, Boolean.TRUE) != null) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
        } else {
            Handler handler = new Handler();
            callback.d(handler);
            MediaControllerCompat.MediaControllerImplApi21 impl = (MediaControllerCompat.MediaControllerImplApi21) controller.a;
            impl.a.registerCallback(callback.a, handler);
            synchronized (impl.b) {
                if (impl.e.g() != null) {
                    MediaControllerCompat.MediaControllerImplApi21.a_2 stub = new MediaControllerCompat.MediaControllerImplApi21.a_2(callback);
                    impl.d.put(callback, stub);
                    callback.c = stub;
                    try {
                        impl.e.g().n(stub);
                        callback.c(13, null, null);
                    } catch (RemoteException e) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                    }
                } else {
                    callback.c = null;
                    impl.c.add(callback);
                }
            }
        }

        // Attach the controller to the activity
        Activity activity = holder.activity;
        activity.getWindow().getDecorView().setTag(R.id.media_controller_compat_view_tag, controller);
        Object sessionToken = controller.b.g;
        activity.setMediaController(new MediaController(activity, (MediaSession.Token) sessionToken));
    }
}
