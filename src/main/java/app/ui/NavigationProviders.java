/*
 * One Provider class serves two bindings, picked by which constructor ran. Index 0 builds a
 * FragNavController over the activity's fragment manager. Index 1 builds a MainViewModel from a
 * repository and shared preferences. The two fields hold different types in each mode, so get()
 * casts them to match the index.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import app.network.MtmApiRepository;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.ui.MainActivity;

import javax.inject.Provider;

import component.ComponentModule;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class NavigationProviders implements Provider {
    public final Provider<MainActivity> activityProvider;
    public final Object dependency;
    public final int switchIndex;

    public NavigationProviders(ComponentModule module, Provider activityProvider) {
        this.switchIndex = 0;
        this.dependency = module;
        this.activityProvider = activityProvider;
    }

    public NavigationProviders(Provider repositoryProvider, Provider preferencesProvider) {
        this.switchIndex = 1;
        // In this mode the activityProvider field holds the repository provider, and dependency
        // holds the preferences provider.
        this.activityProvider = repositoryProvider;
        this.dependency = preferencesProvider;
    }

    @Override
    public Object get() {
        switch (this.switchIndex) {
            case 0:
                ComponentModule module = (ComponentModule) this.dependency;
                MainActivity mainActivity = this.activityProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(mainActivity, "activity");
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                // Each call makes a new controller bound to the nav host view container.
                return new FragNavController(fragmentManager, R.id.nav_host_view);
            default:
                return new MainViewModel((MtmApiRepository) ((Provider) this.activityProvider).get(), (SharedPreferences) ((Provider) this.dependency).get());
        }
    }
}
