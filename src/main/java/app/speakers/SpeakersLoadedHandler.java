/*
 * Callback for a successful speakers fetch for one year. It takes the current view state and
 * copies its year-to-speakers map into a new LinkedHashMap. It then stores the response's list
 * under the year captured at construction and publishes a new state with loading off.
 */
package app.speakers;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.Speakers;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeakersLoadedHandler extends Lambda implements Function1 {
    public final SpeakersViewModel speakersViewModel;
    public final int year;

    @Override
    public Object invoke(Object result) {
        ApiResponse response = (ApiResponse)result;
        Intrinsics.checkNotNullParameter(response, "response");
        ObservableViewModel viewModel = this.speakersViewModel;
        SpeakersViewState state = (SpeakersViewState)viewModel.value;
        Map currentSpeakers = state.speakers;
        Intrinsics.checkNotNullParameter(currentSpeakers, "$this$toMutableMap");
        // Copying leaves the previous state's map untouched, so the earlier state stays unchanged,
        // and the insertion order of years is kept.
        Map updatedSpeakers = new LinkedHashMap<>(currentSpeakers);
        // A year already present is replaced; for example, {2021} plus a 2022 response gives
        // {2021, 2022}.
        updatedSpeakers.put(this.year, ((Speakers)response.getResponse()).getSpeakers());
        // Mask 6 keeps the current error and selectedYear and replaces loading and speakers.
        viewModel.setValue(SpeakersViewState.copy(state, false, null, 0, updatedSpeakers, 6));
        return Unit.INSTANCE;
    }

    public SpeakersLoadedHandler(SpeakersViewModel speakersViewModel, int year) {
        super(1);
        this.speakersViewModel = speakersViewModel;
        this.year = year;
    }
}
