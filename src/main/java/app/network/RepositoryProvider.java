package app.network;

import android.app.Application;
import android.content.SharedPreferences;

import app.beacon.BeaconScanner;
import app.beacon.LocationViewModel;
import app.player.PlayerModule;
import app.schedule.ScheduleViewModel;

import com.squareup.moshi.v_2;

import de.obrotec.android.MTMApplication;
import de.obrotec.android.ui.MainActivity;
import de.obrotec.android.ui.MainView;

import java.util.Objects;

/**
 * One class serves several bindings, and kind picks what get() builds. 0 builds the repository, 1
 * MainView and 2 LocationViewModel. Any other value goes to the player branch.
 */
public final class RepositoryProvider implements i8.a_2 {
    public final int kind;
    public final Object dependency;
    public final i8.a_2 apiProvider;
    public final i8.a_2 preferencesProvider;

    /**
     * The three providers are stored the same way for every kind. Only get() interprets them, so
     * their order must match what each branch casts.
     */
    public RepositoryProvider(i8.a_2 provider, i8.a_2 provider2, i8.a_2 provider3, int kind) {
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
        // Each call builds a new instance. Nothing is cached here.
        switch (this.kind) {
            case 1:
                return new MainView(
                        (MainActivity) this.apiProvider.get(),
                        (com.ncapdevi.fragnav.a_2) this.preferencesProvider.get(),
                        (ScheduleViewModel) ((i8.a_2) this.dependency).get());
            case 2:
                return new LocationViewModel(
                        (MtmApiRepository) this.apiProvider.get(),
                        (SharedPreferences) this.preferencesProvider.get(),
                        (BeaconScanner) ((i8.a_2) this.dependency).get()
                );
            case 0:
                return new MtmApiRepository(
                        (MtmApi) this.apiProvider.get(),
                        (SharedPreferences) this.preferencesProvider.get(),
                        (v_2) ((i8.a_2) this.dependency).get()
                );
            default:
                // In this branch dependency is the module itself, not a provider. Kind 3 must
                // therefore come from the second constructor, or this cast fails.
                PlayerModule module = (PlayerModule) this.dependency;
                // In this branch, apiProvider and preferencesProvider supply the application and
                // the track selector.
                Application application = (MTMApplication) this.apiProvider.get();
                a4.c_2 trackSelector = (a4.c_2) this.preferencesProvider.get();
                Objects.requireNonNull(module);
                z0.a_2.h(application, "application");
                z0.a_2.h(trackSelector, "trackSelector");
                return k2.o_2.a(application.getApplicationContext(), trackSelector);
        }
    }

    /**
     * Always kind 3, so get() takes the default branch.
     */
    public RepositoryProvider(PlayerModule module, i8.a_2 applicationProvider, i8.a_2 trackSelectorProvider) {
        this.kind = 3;
        this.dependency = module;
        this.apiProvider = applicationProvider;
        this.preferencesProvider = trackSelectorProvider;
    }
}
