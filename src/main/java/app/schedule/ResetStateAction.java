package app.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the state's flag and clears its error; the mask keeps locations and breaks.
 */
public final class ResetStateAction extends Lambda<Unit> implements Function0<Unit> {
    public final ScheduleViewModel viewModel;

    /**
     * Creates a new instance.
     * @param viewModel the view model.
     */
    public ResetStateAction(final ScheduleViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    /**
     * Invokes the function.
     */
    @Override
    public Unit invoke() {
        // Mask 12 is 4 + 8: the third and fourth arguments come from the current state, while the
        // flag becomes true and error null.
        viewModel.setValue(ScheduleViewState.copy((ScheduleViewState) viewModel.value, true, null, null, null, 12));
        return Unit.INSTANCE;
    }
}
