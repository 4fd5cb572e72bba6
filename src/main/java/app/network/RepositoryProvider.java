/*
 * Acts as a javax.inject Provider whose kind selects what get() builds: 0 an MtmApiRepository, 1 a
 * MainView, 2 a LocationViewModel, and any other value a SimpleExoPlayer. Each get() asks the held
 * providers again and constructs a new object, so nothing is cached here. The three stored
 * references are reused across kinds, and their names fit only kind 0: for kind 1, apiProvider
 * supplies the activity and preferencesProvider the navigation controller.
 */
package app.network;

import android.app.Application;
import android.content.SharedPreferences;

import app.beacon.BeaconScanner;
import app.beacon.LocationViewModel;
import modules.AppModule;
import app.schedule.ScheduleViewModel;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.squareup.moshi.Moshi;
import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.MTMApplication;
import de.obrotec.android.ui.MainActivity;
import de.obrotec.android.ui.MainView;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryProvider implements Provider {
    /**
     * Set by the four-argument constructor, or fixed to 3 by the module constructor; get()
     * switches on it.
     */
    public final int kind;
    /**
     * A Provider for kinds 0 to 2 and an AppModule for the default branch. get() casts it to
     * match, so a kind that does not fit the stored object fails with ClassCastException.
     */
    public final Object dependency;
    public final Provider apiProvider;
    public final Provider preferencesProvider;

    public RepositoryProvider(Provider provider, Provider provider2, Provider provider3, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.apiProvider = provider;
                this.preferencesProvider = provider2;
                this.dependency = provider3;
                break;
            case 2:
                this.apiProvider = provider;
                this.preferencesProvider = provider2;
                this.dependency = provider3;
                break;
            default:
                this.apiProvider = provider;
                this.preferencesProvider = provider2;
                this.dependency = provider3;
                break;
        }
    }


    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                return new MainView(
                        (MainActivity) this.apiProvider.get(),
                        (FragNavController) this.preferencesProvider.get(),
                        (ScheduleViewModel) ((Provider) this.dependency).get());
            case 2:
                return new LocationViewModel(
                        (MtmApiRepository) this.apiProvider.get(),
                        (SharedPreferences) this.preferencesProvider.get(),
                        (BeaconScanner) ((Provider) this.dependency).get()
                );
            case 0:
                return new MtmApiRepository(
                        (MtmApi) this.apiProvider.get(),
                        (SharedPreferences) this.preferencesProvider.get(),
                        (Moshi) ((Provider) this.dependency).get()
                );
            default:
                // Here dependency is the module, used only for a null check; apiProvider gives the
                // application and preferencesProvider the track selector.
                AppModule module = (AppModule) this.dependency;
                Application application = (MTMApplication) this.apiProvider.get();
                DefaultTrackSelector trackSelector = (DefaultTrackSelector) this.preferencesProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(application, "application");
                Intrinsics.checkNotNullParameter(trackSelector, "trackSelector");
                // Builds the player from the application context, not from an activity, using the
                // injected track selector.
                return new SimpleExoPlayer.Builder(application.getApplicationContext()).setTrackSelector(trackSelector).build();
        }
    }

    /**
     * Stores the module itself rather than a provider, which the default branch of get() expects.
     */
    public RepositoryProvider(AppModule module, Provider applicationProvider, Provider trackSelectorProvider) {
        this.kind = 3;
        this.dependency = module;
        this.apiProvider = applicationProvider;
        this.preferencesProvider = trackSelectorProvider;
    }
}
