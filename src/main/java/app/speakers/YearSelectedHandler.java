/*
 * Zero-argument callback that marks the view state as loading and clears any error. It switches
 * the selected year to the captured one only when shouldRemember is true, and it keeps the loaded
 * speakers map.
 */
package app.speakers;

import de.obrotec.android.utils.architecture.ObservableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YearSelectedHandler extends Lambda implements Function0 {
    public final SpeakersViewModel speakersViewModel;
    public final boolean shouldRemember;
    public final int year;

    @Override
    public Object invoke() {
        ObservableViewModel viewModel = this.speakersViewModel;
        SpeakersViewState state = (SpeakersViewState)viewModel.value;
        // Mask 8 keeps only speakers; for example, year 2019 with shouldRemember false leaves
        // selectedYear as it was.
        viewModel.setValue(SpeakersViewState.copy(state, true, null, this.shouldRemember ? this.year : state.selectedYear, null, 8));
        return Unit.INSTANCE;
    }

    public YearSelectedHandler(SpeakersViewModel speakersViewModel, boolean shouldRemember, int year) {
        super(0);
        this.speakersViewModel = speakersViewModel;
        this.shouldRemember = shouldRemember;
        this.year = year;
    }
}
