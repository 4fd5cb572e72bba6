/*
 * Starts from the default EarlyBirdViewState and holds the repository; each dispatched action
 * launches an EarlyBirdDispatchCoroutine that is given this view model.
 */
package app.earlybird;

import androidx.lifecycle.ViewModelKt;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import app.network.MtmApiRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EarlyBirdViewModel extends ObservableViewModel<EarlyBirdViewState> {

    public final MtmApiRepository repository;

    public EarlyBirdViewModel(MtmApiRepository repository) {
        super(new EarlyBirdViewState());
        this.repository = repository;
    }

    /**
     * Any action loads the livestreams again, as the view does when it is bound.
     */
    @Override
    public void dispatch(Object action) {
        // The action is not read; the job runs on the main dispatcher in viewModelScope, so
        // clearing the view model cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new EarlyBirdDispatchCoroutine(this, null));
    }

}
