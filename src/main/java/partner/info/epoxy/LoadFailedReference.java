/*
 * Kotlin function reference bound to a PartnerViewModel receiver under the name handleLoadFailed.
 * Invoking it with a Throwable replaces the model's state with a copy whose flag is false and
 * whose error slot holds that throwable.
 */
package partner.info.epoxy;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import partner.PartnerState;
import partner.PartnerViewModel;

public final class LoadFailedReference extends FunctionReferenceImpl implements Function1 {
    public LoadFailedReference(Object receiver) {
        super(1, receiver, PartnerViewModel.class, "handleLoadFailed", "handleLoadFailed(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object it) {
        Throwable throwable = (Throwable) it;
        Intrinsics.checkNotNullParameter(throwable, "p0");
        ObservableViewModel viewModel = (PartnerViewModel) this.receiver;
        // The receiver must be a PartnerViewModel whose value is a PartnerState, or the casts
        // throw before the state is set.
        viewModel.setValue(PartnerState.copy((PartnerState) viewModel.value, false, throwable, null, 4));
        return Unit.INSTANCE;
    }
}
