package app.speakers;

import app.functions.Function1;
import app.internal.FunctionReferenceImpl;
import app.intrinsics.Intrinsics;
import app.types.Unit;

import de.obrotec.android.utils.architecture.ObservableViewModel;

public final class LoadFailedReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object error) {
        Throwable it = (Throwable)error;
        Intrinsics.h(it, "p0");
        ObservableViewModel that = (SpeakersViewModel)this.g;
        // Mask 12 keeps selectedYear and the speakers already loaded. It clears loading and stores
        // this error.
        that.setValue(SpeakersViewState.copy((SpeakersViewState)that.value, false, it, 0, null, 12));
        return Unit.a;
    }

    public LoadFailedReference(Object receiver) {
        // Bound to a SpeakersViewModel receiver, which invoke reads back through g.
        super(1, receiver, SpeakersViewModel.class, "handleLoadFailed", "handleLoadFailed(Ljava/lang/Throwable;)V", 0);
    }
}
