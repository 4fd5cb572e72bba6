/*
 * No-argument callback that marks the partner view model as loading by copying its state with the
 * flag set to true.
 */
package partner.info.epoxy;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import partner.PartnerState;
import partner.PartnerViewModel;

public final class PartnersLoadingAction extends Lambda implements Function0 {
    public final PartnerViewModel viewModel;

    public PartnersLoadingAction(PartnerViewModel partnerViewModel) {
        super(0);
        this.viewModel = partnerViewModel;
    }

    @Override
    public Object invoke() {
        ObservableViewModel observableViewModel = this.viewModel;
        // The slot where the failure path stores its Throwable gets null here, so an error from an
        // earlier attempt is cleared when loading starts again.
        observableViewModel.setValue(PartnerState.copy((PartnerState) observableViewModel.value, true, null, null, 4));
        return Unit.INSTANCE;
    }
}
