package licenses;

import dagger.Module;

/**
 * The Dagger module of the licences screen; AppComponent makes one for each screen it injects.
 */
@Module
public final class LicensesModule {

    /**
     * The number is the id the module had among the merged modules.
     */
    public LicensesModule(int id) {
    }
}
