package modules;

import com.squareup.moshi.Moshi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import de.obrotec.android.utils.moshi.OffsetDateTimeAdapter;
import de.obrotec.android.utils.moshi.StringToIntAdapter;

/**
 * The application's Dagger module. AppComponent reaches its providers by number through
 * ModuleProvider and ModuleInstanceProvider.
 */
@Module
public final class AppModule {

    /**
     * The number is the id the module had among the merged modules; the module is the same
     * whatever it is.
     */
    public AppModule(int id) {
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
}
