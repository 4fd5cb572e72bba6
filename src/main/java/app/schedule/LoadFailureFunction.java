/*
 * Kotlin function reference that a load callback can call with the Throwable from a failed load,
 * bound to one ScheduleViewModel that publishes a new ScheduleViewState.
 */
package app.schedule;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/* Reference to ScheduleViewModel.handleLoadFailed: stores the error and clears the loading flag. */
public final class LoadFailureFunction extends FunctionReferenceImpl implements Function1 {
    public LoadFailureFunction(Object receiver) {
        // Arity 1 and the receiver tie the reference to a single view model, and the name and
        // signature strings identify the referenced method.
        super(1, receiver, ScheduleViewModel.class, "handleLoadFailed", "handleLoadFailed(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object value) {
        Throwable error = (Throwable) value;
        Intrinsics.checkNotNullParameter(error, "p0");
        ObservableViewModel scheduleViewModel = (ScheduleViewModel) this.receiver;
        // Mask 12 sets bits 4 and 8, so locations and breaks are kept from the current state and
        // the passed nulls are ignored, while loading becomes false and error is stored.
        scheduleViewModel.setValue(ScheduleViewState.copy((ScheduleViewState) scheduleViewModel.value, false, error, null, null, 12));
        return Unit.INSTANCE;
    }
}
