package de.obrotec.android.utils.architecture;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import j8.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import s8.l_2;

/**
 * Observer that drops its callback from the shared subscription list once the observed lifecycle
 * reaches ON_DESTROY.
 */
final class LifecycleAwareSubscription<T> implements LifecycleObserver {
    public final l_2<T, i_2> callback;
    public List<? extends l_2<? super T, i_2>> subscriptions;

    public LifecycleAwareSubscription(l_2<? super T, i_2> callback, List<? extends l_2<? super T, i_2>> subscriptions) {
        this.callback = (l_2<T, i_2>) callback;
        this.subscriptions = subscriptions;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void unsubscribe() {
        // removes only the first occurrence of the callback
        List<l_2<? super T, i_2>> remaining = new ArrayList<>(k8.d_2.x(subscriptions, 10));
        boolean removed = false;
        for (l_2<? super T, i_2> subscription : subscriptions) {
            boolean keep = true;
            // Matching uses equals, so the first entry equal to the callback is dropped even if it
            // is a different instance.
            if (!removed && Objects.equals(subscription, callback)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                remaining.add(subscription);
            }
        }
        // A new list replaces the old one, so holders of the previous reference still see every
        // entry.
        subscriptions = remaining;
    }
}
