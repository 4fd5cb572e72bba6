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

/**
 * One provider for four activity-scoped view models, chosen by switchIndex: 0 MainViewModel, 1
 * ScheduleViewModel, 2 SessionViewModel, and any other value SpeakersViewModel.
 */
public final class ViewModelProviders implements Provider {
    public final int switchIndex;
    public final Provider<MainActivity> activityProvider;
    public final ComponentModule viewModelProvider;
    public final Provider<MapViewModelFactory> viewModelFactoryProvider;

    /**
     * Every index stores the same three fields; the index only selects the case in get.
     */
    public ViewModelProviders(ComponentModule intrinsics, Provider provider, Provider provider2, int i) {
        this.switchIndex = i;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    this.viewModelProvider = intrinsics;
                    this.activityProvider = provider;
                    this.viewModelFactoryProvider = provider2;
                    return;
                }
                this.viewModelProvider = intrinsics;
                this.activityProvider = provider;
                this.viewModelFactoryProvider = provider2;
                return;
            }
            this.viewModelProvider = intrinsics;
            this.activityProvider = provider;
            this.viewModelFactoryProvider = provider2;
            return;
        }
        this.viewModelProvider = intrinsics;
        this.activityProvider = provider;
        this.viewModelFactoryProvider = provider2;
    }

    // Each case gets its view model from the activity's store under the default key; the
    // factory creates and stores it when missing.
    @Override
    public Object get() {
        switch (switchIndex) {
            case 0: {
                ComponentModule intrinsics = viewModelProvider;
                // The activity is fetched on each get, so the store belongs to whichever activity
                // the provider returns at that moment.
                ComponentActivity componentActivity = (MainActivity) activityProvider.get();
                // The factory must be a MapViewModelFactory, or this cast throws.
                ViewModelProvider.Factory factory = (MapViewModelFactory) viewModelFactoryProvider.get();
                // A null intrinsics fails here, on the first get, rather than at construction.
                Objects.requireNonNull(intrinsics);
                Intrinsics.checkNotNullParameter(componentActivity, "activity");
                Intrinsics.checkNotNullParameter(factory, "viewModelFactory");
                ViewModelStore store = componentActivity.getViewModelStore();
                // Local and anonymous classes have no canonical name and therefore no key. This
                // throws before the store is read.
                String canonicalName = MainViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<MainViewModel> modelClass = MainViewModel.class;
                // This is the key ViewModelProvider.get uses by default, so other default lookups
                // of this class on the same activity share the instance.
                String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
                ViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
                // viewModel is either the instance already stored or the one just stored.
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, provider).get(VM::class.java)");
                return (MainViewModel) viewModel;
            }
            case 1: {
                ComponentModule intrinsics2 = viewModelProvider;
                ComponentActivity componentActivity2 = (MainActivity) activityProvider.get();
                ViewModelProvider.Factory factory2 = (MapViewModelFactory) viewModelFactoryProvider.get();
                Objects.requireNonNull(intrinsics2);
                Intrinsics.checkNotNullParameter(componentActivity2, "activity");
                Intrinsics.checkNotNullParameter(factory2, "viewModelFactory");
                ViewModelStore store2 = componentActivity2.getViewModelStore();
                // Same lookup as case 0, keyed by ScheduleViewModel's canonical name.
                String canonicalName2 = ScheduleViewModel.class.getCanonicalName();
                if (canonicalName2 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<ScheduleViewModel> modelClass2 = ScheduleViewModel.class;
                String key2 = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2;
                ViewModel viewModel2 = new ViewModelProvider(store2, factory2).get(key2, modelClass2);
                Intrinsics.checkNotNullExpressionValue(viewModel2, "of(this, provider).get(VM::class.java)");
                return (ScheduleViewModel) viewModel2;
            }
            case 2: {
                ComponentModule intrinsics3 = viewModelProvider;
                ComponentActivity componentActivity3 = (MainActivity) activityProvider.get();
                ViewModelProvider.Factory factory3 = (MapViewModelFactory) viewModelFactoryProvider.get();
                Objects.requireNonNull(intrinsics3);
                Intrinsics.checkNotNullParameter(componentActivity3, "activity");
                Intrinsics.checkNotNullParameter(factory3, "viewModelFactory");
                ViewModelStore store3 = componentActivity3.getViewModelStore();
                // Same lookup as case 0, keyed by SessionViewModel's canonical name.
                String canonicalName3 = SessionViewModel.class.getCanonicalName();
                if (canonicalName3 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<SessionViewModel> modelClass3 = SessionViewModel.class;
                String key3 = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName3;
                ViewModel viewModel3 = new ViewModelProvider(store3, factory3).get(key3, modelClass3);
                Intrinsics.checkNotNullExpressionValue(viewModel3, "of(this, provider).get(VM::class.java)");
                return (SessionViewModel) viewModel3;
            }
            default: {
                ComponentModule intrinsics4 = viewModelProvider;
                ComponentActivity componentActivity4 = (MainActivity) activityProvider.get();
                ViewModelProvider.Factory factory4 = (MapViewModelFactory) viewModelFactoryProvider.get();
                Objects.requireNonNull(intrinsics4);
                Intrinsics.checkNotNullParameter(componentActivity4, "activity");
                Intrinsics.checkNotNullParameter(factory4, "viewModelFactory");
                ViewModelStore store4 = componentActivity4.getViewModelStore();
                // Same lookup as case 0 for SpeakersViewModel. Every index other than 0, 1 and 2
                // reaches this case.
                String canonicalName4 = SpeakersViewModel.class.getCanonicalName();
                if (canonicalName4 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                Class<SpeakersViewModel> modelClass4 = SpeakersViewModel.class;
                String key4 = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName4;
                ViewModel viewModel4 = new ViewModelProvider(store4, factory4).get(key4, modelClass4);
                Intrinsics.checkNotNullExpressionValue(viewModel4, "of(this, provider).get(VM::class.java)");
                return (SpeakersViewModel) viewModel4;
            }
        }
    }
}
