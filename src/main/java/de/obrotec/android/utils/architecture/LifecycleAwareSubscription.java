/*
 * Removes one listener from an ObservableViewModel when a lifecycle reaches ON_DESTROY. The
 * subscription holds the callback and the view model. On that event, unsubscribe rebuilds the view
 * model's listener list without the callback and swaps the new list in.
 */
package de.obrotec.android.utils.architecture;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

final class LifecycleAwareSubscription<T> implements LifecycleObserver {
    public final Function1<T, Unit> callback;
    public ObservableViewModel<T> viewModel;

    public LifecycleAwareSubscription(Function1<? super T, Unit> callback, ObservableViewModel<T> viewModel) {
        // The unchecked cast holds for calls, since a function that accepts any supertype of T
        // also accepts T.
        this.callback = (Function1<T, Unit>) callback;
        this.viewModel = viewModel;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void unsubscribe() {
        // removes only the first occurrence of the callback
        List<Function1<? super T, Unit>> remaining = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(viewModel.listeners, 10));
        // Marks that the one match has been dropped, so later equal callbacks stay: listeners [a,
        // b, a] with callback a become [b, a].
        boolean removed = false;
        for (Function1<? super T, Unit> subscription : viewModel.listeners) {
            boolean keep = true;
            if (!removed && Objects.equals(subscription, callback)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                remaining.add(subscription);
            }
        }
        // A new list replaces the view model's, so a setValue loop already running keeps its old
        // snapshot.
        viewModel.listeners = remaining;
    }
}
