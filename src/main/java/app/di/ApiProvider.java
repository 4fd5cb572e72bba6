/*
 * Supplies the conference API on each get call by asking the three held providers for the base
 * URL, the HTTP client and Moshi, in that order, and handing them to the module's providesApi.
 */
package app.di;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import component.ComponentModule;
import okhttp3.OkHttpClient;

/**
 * The conference API, made by the module from the base URL, the HTTP client and Moshi.
 */
public final class ApiProvider implements Provider {
    public final ComponentModule module;
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Moshi> moshiProvider;

    public ApiProvider(ComponentModule module, Provider<String> baseUrlProvider,
                       Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        // Each call queries all three providers and calls providesApi again, so any reuse of one
        // API object depends on the module or the providers.
        return module.providesApi(baseUrlProvider.get(), clientProvider.get(), moshiProvider.get());
    }
}
