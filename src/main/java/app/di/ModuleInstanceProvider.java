package app.di;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import app.beacon.BeaconScanner;
import modules.AppModule;

/**
 * The application module's providers built from one instance, chosen by id: 0 the beacon scanner
 * and 1 the context (from the application), 2 the HTTP client (from the context), 3 the default
 * preferences (from the application).
 */
public final class ModuleInstanceProvider implements Provider {
    public final AppModule module;
    public final Provider<?> instanceProvider;
    public final int id;

    public ModuleInstanceProvider(AppModule module, Provider<?> instanceProvider, int id) {
        this.module = module;
        this.instanceProvider = instanceProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new BeaconScanner((Application) instanceProvider.get());
            case 1:
                return module.providesContext((Application) instanceProvider.get());
            case 2:
                return module.providesOkHttpClient((Context) instanceProvider.get());
            default:
                return module.providesDefaultPreferences((Application) instanceProvider.get());
        }
    }
}
