/*
 * Supplies one of four view models, chosen by switchIndex: 0 gives MainViewModel, 1
 * ScheduleViewModel, 2 SessionViewModel and any other value SpeakersViewModel. Each get() fetches
 * the activity and factory afresh, then looks the view model up in that activity's ViewModelStore.
 * Repeated calls for one activity therefore share a single instance while the store keeps it.
 * Every constructor branch stores the same three fields, so switchIndex matters only in get().
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import component.ComponentModule;

import app.di.MapViewModelFactory;
import app.schedule.ScheduleViewModel;
import app.mediasession.ui.SessionViewModel;
import app.speakers.SpeakersViewModel;

import de.obrotec.android.ui.MainActivity;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ViewModelProviders implements Provider {
    /**
     * Picks the view model type in get(); values other than 0, 1 and 2 fall to the speakers case.
     */
    public final int switchIndex;
    public final Provider<MainActivity> activityProvider;
    public final ComponentModule module;
    /**
     * Supplies the factory used when the store has no instance yet for the requested key.
     */
    public final Provider<MapViewModelFactory> viewModelFactoryProvider;

    /**
     * All four branches assign the same three fields, so any switchIndex is accepted and none is
     * rejected.
     */
    public ViewModelProviders(ComponentModule module, Provider activityProvider, Provider viewModelFactoryProvider, int switchIndex) {
        this.switchIndex = switchIndex;
        if (switchIndex != 1) {
            if (switchIndex != 2) {
                if (switchIndex != 3) {
                    this.module = module;
                    this.activityProvider = activityProvider;
                    this.viewModelFactoryProvider = viewModelFactoryProvider;
                    return;
                }
                this.module = module;
                this.activityProvider = activityProvider;
                this.viewModelFactoryProvider = viewModelFactoryProvider;
                return;
            }
            this.module = module;
            this.activityProvider = activityProvider;
            this.viewModelFactoryProvider = viewModelFactoryProvider;
            return;
        }
        this.module = module;
        this.activityProvider = activityProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    // Each case gets its view model from the activity's store under the default key; the
    // factory creates and stores it when missing.
    @Override
    public Object get() {
        switch (switchIndex) {
            case 0: {
                // Both providers are called on every get(), so the activity and factory are never
                // cached here.
                ComponentActivity componentActivity = activityProvider.get();
                // The factory must be a MapViewModelFactory, or this line throws.
                ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
                // A null module fails here, on the first get, rather than at construction.
                Objects.requireNonNull(module);
                // These checks throw with the parameter name when a provider returns null.
                Intrinsics.checkNotNullParameter(componentActivity, "activity");
                Intrinsics.checkNotNullParameter(factory, "viewModelFactory");
                ViewModelStore store = componentActivity.getViewModelStore();
                // getCanonicalName returns null for local and anonymous classes, and the key needs
                // a name, hence the throw below.
                String canonicalName = MainViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<MainViewModel> modelClass = MainViewModel.class;
                // The key has the same form that the library's ViewModelProvider uses for
                // get(Class), so asking the same store for MainViewModel by class returns this
                // instance. A class named a.b.C gives
                // androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.C.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, provider).get(VM::class.java)");
                return (MainViewModel) viewModel;
            }
            // Same steps as case 0, keyed by ScheduleViewModel's canonical name.
            case 1: {
                ComponentActivity componentActivity = activityProvider.get();
                ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(componentActivity, "activity");
                Intrinsics.checkNotNullParameter(factory, "viewModelFactory");
                // Each case reads the store of the activity just provided, so instances are scoped
                // per activity, not per provider.
                ViewModelStore store = componentActivity.getViewModelStore();
                String canonicalName = ScheduleViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<ScheduleViewModel> modelClass = ScheduleViewModel.class;
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                // Because each type has its own key, one activity's store can hold all four view
                // models at once.
                ViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, provider).get(VM::class.java)");
                return (ScheduleViewModel) viewModel;
            }
            // Same steps as case 0, keyed by SessionViewModel's canonical name.
            case 2: {
                ComponentActivity componentActivity = activityProvider.get();
                ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(componentActivity, "activity");
                Intrinsics.checkNotNullParameter(factory, "viewModelFactory");
                ViewModelStore store = componentActivity.getViewModelStore();
                String canonicalName = SessionViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<SessionViewModel> modelClass = SessionViewModel.class;
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                // A later get() on the same activity returns this same instance until the store is
                // cleared.
                ViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, provider).get(VM::class.java)");
                return (SessionViewModel) viewModel;
            }
            // Reached for switchIndex 3 and for any value other than 0 to 2; it follows the same
            // steps, keyed by SpeakersViewModel.
            default: {
                ComponentActivity componentActivity = activityProvider.get();
                ViewModelProvider.Factory factory = viewModelFactoryProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(componentActivity, "activity");
                Intrinsics.checkNotNullParameter(factory, "viewModelFactory");
                ViewModelStore store = componentActivity.getViewModelStore();
                String canonicalName = SpeakersViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<SpeakersViewModel> modelClass = SpeakersViewModel.class;
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, provider).get(VM::class.java)");
                return (SpeakersViewModel) viewModel;
            }
        }
    }
}
