package app.earlybird;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import repository.ApiRepository;

public final class EarlyBirdViewModel extends ObservableViewModel<EarlyBirdViewState> {

    /**
     * Starts from the default state: loading true, no error, two fixed livestreams.
     */
    public EarlyBirdViewModel(ApiRepository repository) {
        super(new EarlyBirdViewState());
    }

}
