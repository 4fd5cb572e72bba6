package app.schedule;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Locations;
import de.obrotec.android.data.models.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadSessionsAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ScheduleViewModel viewModel;

    /**
     * Creates a new instance.
     * @param viewModel the model.
     */
    public LoadSessionsAction(final ScheduleViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * Keeps the sessions of 2022 and stores the non-empty locations in the state.
     *
     * @param o the loaded response
     * @return Result of the invoke.
     */
    @Override
    public Unit invoke(final Object o) {
        // The response body must be a Locations; another type fails the cast.
        final ApiResponse apiResponse = (ApiResponse) o;
        Intrinsics.checkNotNullParameter(apiResponse, "it");
        // Each location is rebuilt holding only sessions whose start has getYear() of 2022; sessions
        // without start are dropped.
        final List<Location> locations = new ArrayList<>(((Locations) apiResponse.getResponse()).getLocations().size());
        for (final Location location : ((Locations) apiResponse.getResponse()).getLocations()) {
            final List<Session> sessions = new ArrayList<>();
            for (final Session next : location.sessions) {
                if ((next.start != null && next.start.getYear() == 2022)) {
                    sessions.add(next);
                }
            }
            locations.add(new Location(location.id, location.title, sessions));
        }
        // Locations left without sessions are removed, breaks are stored unfiltered, and mask 2
        // keeps the current error while the flag becomes false.
        viewModel.setValue(ScheduleViewState.copy((ScheduleViewState) viewModel.value, false, null, locations.stream().filter(it -> !it.sessions.isEmpty()).collect(Collectors.toList()), ((Locations) apiResponse.getResponse()).getBreaks(), 2));
        return Unit.INSTANCE;
    }
}
