package app.schedule;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Locations;
import de.obrotec.android.data.models.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class LoadSessionsAction extends t8.i_2 implements s8.l_2 {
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
    public Object a(final Object o) {
        // The response body must be a Locations; another type fails the cast.
        final ApiResponse apiResponse = (ApiResponse) o;
        z0.a_2.h(apiResponse, "it");
        // Each location is rebuilt holding only sessions whose start has z() of 2022; sessions
        // without start are dropped.
        final List<Location> locations = new ArrayList<>(k8.d_2.x(((Locations) apiResponse.response).locations, 10));
        for (final Location location : ((Locations) apiResponse.response).locations) {
            final List<Session> sessions = new ArrayList<>();
            for (final Session next : location.sessions) {
                if ((next.start != null && next.start.z() == 2022)) {
                    sessions.add(next);
                }
            }
            locations.add(new Location(location.id, location.title, sessions));
        }
        // Locations left without sessions are removed, breaks are stored unfiltered, and mask 2
        // keeps the current error while the flag becomes false.
        viewModel.setValue(ScheduleViewState.copy((ScheduleViewState) viewModel.value, false, null, locations.stream().filter(it -> !it.sessions.isEmpty()).collect(Collectors.toList()), ((Locations) apiResponse.response).breaks, 2));
        return j8.i_2.a;
    }
}
