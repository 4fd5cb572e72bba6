package component;

import com.squareup.moshi.Moshi;

import javax.inject.Singleton;

import app.network.MtmApi;
import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * A Dagger module of the app's graph. AppComponent hands it to ApiProvider for the API.
 */
@Module
public final class ComponentModule {

    /**
     * The number is the id the module had among the merged modules.
     */
    public ComponentModule(int id) {
    }

    /**
     * The conference API, made by Retrofit on the given base URL and client; bodies are read
     * with the app's Moshi.
     */
    @Provides
    @Singleton
    public MtmApi providesApi(String baseUrl, OkHttpClient client, Moshi moshi) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(MtmApi.class);
    }
}
