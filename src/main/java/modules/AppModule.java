package modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.squareup.moshi.Moshi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import de.obrotec.android.R;
import de.obrotec.android.utils.moshi.OffsetDateTimeAdapter;
import de.obrotec.android.utils.moshi.StringToIntAdapter;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The application's Dagger module. AppComponent reaches its providers by number through
 * ModuleProvider and ModuleInstanceProvider.
 */
@Module
public final class AppModule {

    /** The application's context; the settings the build puts in resources are read through it. */
    private Context context;

    /**
     * The number is the id the module had among the merged modules; the module is the same
     * whatever it is.
     */
    public AppModule(int id) {
    }

    /**
     * The module the application builds its graph with.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Dates are ISO offset date times and "faved" comes as a string; the models' own adapters do
     * the rest.
     */
    @Provides
    @Singleton
    public Moshi providesMoshi() {
        return new Moshi.Builder()
                .add(new OffsetDateTimeAdapter())
                .add(new StringToIntAdapter())
                .build();
    }

    /**
     * The conference API's base URL: the string resource api_base_url, which the build sets
     * (pom.xml's api.base.url).
     */
    @Provides
    @Singleton
    public String providesBaseUrl() {
        return context.getString(R.string.api_base_url);
    }

    /**
     * The HTTP client of the API, with its response cache in the app's cache folder.
     */
    @Provides
    @Singleton
    public OkHttpClient providesOkHttpClient(Context context) {
        return new OkHttpClient.Builder()
                .cache(new Cache(context.getCacheDir(), 10L * 1024 * 1024))
                .build();
    }

    @Provides
    public Context providesContext(Application application) {
        return application;
    }

    /**
     * The track selector of the app's one video player.
     */
    @Provides
    @Singleton
    public DefaultTrackSelector providesTrackSelector() {
        return new DefaultTrackSelector(context);
    }

    @Provides
    @Singleton
    public SharedPreferences providesDefaultPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
