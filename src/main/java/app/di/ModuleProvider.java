package app.di;

import javax.inject.Provider;

import modules.AppModule;

/**
 * The application module's providers that need nothing else, chosen by id: 0 Moshi, 1 the base
 * URL, 2 the track selector.
 */
public final class ModuleProvider implements Provider {
    public final AppModule module;
    public final int id;

    public ModuleProvider(AppModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return module.providesMoshi();
            case 1:
                return module.providesBaseUrl();
            default:
                return module.providesTrackSelector();
        }
    }
}
