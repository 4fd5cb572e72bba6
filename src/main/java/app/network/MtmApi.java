package app.network;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.BeaconList;
import de.obrotec.android.data.models.EmptyResponse;
import de.obrotec.android.data.models.Livestreams;
import de.obrotec.android.data.models.Locations;
import de.obrotec.android.data.models.PartnerTypes;
import de.obrotec.android.data.models.SessionList;
import de.obrotec.android.data.models.Speakers;

import ha.f_2;
import ha.s_2;
import ha.t_2;

/**
 * Paths are absolute. Session and speaker lists take the year as an int.
 */
public interface MtmApi {
    @f_2("/api/v1/livestreams")
    fa.b_2<ApiResponse<Livestreams>> getLivestreams();

    @f_2("/api/v1/sessions")
    fa.b_2<ApiResponse<SessionList>> getSessions(@t_2("year") int year);

    /**
     * Favoriting and unfavoriting use separate paths that share the session id placeholder.
     */
    @f_2("/api/v1/sessions/{sessionId}/unfav")
    fa.b_2<EmptyResponse> unfavorite(@s_2("sessionId") String sessionId);

    @f_2("/api/v1/sessions/{sessionId}/fav")
    fa.b_2<EmptyResponse> favorite(@s_2("sessionId") String sessionId);

    @f_2("/api/v1/speakers")
    fa.b_2<ApiResponse<Speakers>> getSpeakers(@t_2("year") int year);

    @f_2("/api/v1/locations")
    fa.b_2<ApiResponse<Locations>> getLocations();

    @f_2("/api/v1/partners")
    fa.b_2<ApiResponse<PartnerTypes>> getPartners();

    /**
     * Beacons come back as a BeaconList, not wrapped in ApiResponse. Cache slot 3 decodes them
     * with that same type.
     */
    @f_2("/api/v1/beacons")
    fa.b_2<BeaconList> getBeacons();
}
