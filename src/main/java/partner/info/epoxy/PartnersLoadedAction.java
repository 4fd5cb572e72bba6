/*
 * Callback run with a successful ApiResponse; it copies the partner view model's state with
 * loading cleared and stores the results of the loaded partner types.
 */
package partner.info.epoxy;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.PartnerTypes;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import partner.PartnerState;
import partner.PartnerViewModel;

public final class PartnersLoadedAction extends Lambda implements Function1 {
    public final PartnerViewModel viewModel;

    public PartnersLoadedAction(PartnerViewModel partnerViewModel) {
        super(1);
        this.viewModel = partnerViewModel;
    }

    @Override
    public Object invoke(Object it) {
        ApiResponse response = (ApiResponse) it;
        Intrinsics.checkNotNullParameter(response, "it");
        // The payload cast to PartnerTypes throws ClassCastException for any other type, which
        // leaves the state unchanged; on success the slot where the failure path stores its
        // Throwable is set to null, so an earlier error is cleared.
        ObservableViewModel observableViewModel = this.viewModel;
        // false and the loaded types go into the next state. The final argument here is 2, while
        // the loading start and failure pass 4.
        observableViewModel.setValue(PartnerState.copy((PartnerState) observableViewModel.value, false, null,
                ((PartnerTypes) response.getResponse()).getResults(), 2));
        return Unit.INSTANCE;
    }
}
