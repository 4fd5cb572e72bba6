/*
 * Kotlin function object bound to a SpeakersViewModel. When called with a load error, it publishes
 * a new state with loading cleared and the error stored, keeping the selected year and the loaded
 * speakers.
 */
package app.speakers;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoadFailedReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object error) {
        Throwable it = (Throwable)error;
        Intrinsics.checkNotNullParameter(it, "p0");
        ObservableViewModel that = (SpeakersViewModel)this.receiver;
        // Mask 12 sets bits 4 and 8, so copy keeps selectedYear and speakers and takes
        // loading=false and the error from the arguments.
        that.setValue(SpeakersViewState.copy((SpeakersViewState)that.value, false, it, 0, null, 12));
        return Unit.INSTANCE;
    }

    public LoadFailedReference(Object receiver) {
        // Bound to a SpeakersViewModel receiver, which invoke reads back through receiver.
        super(1, receiver, SpeakersViewModel.class, "handleLoadFailed", "handleLoadFailed(Ljava/lang/Throwable;)V", 0);
    }
}
