/*
 * Declares the endpoints of a JSON API under /api/v1; Retrofit builds the implementation, and each
 * method returns an unstarted Call for MtmApiRepository to execute. Most responses are wrapped in
 * ApiResponse, beacons come back unwrapped, and the favorite toggles return EmptyResponse.
 */
package app.network;

import de.obrotec.android.data.models.ApiResponse;
import de.obrotec.android.data.models.BeaconList;
import de.obrotec.android.data.models.EmptyResponse;
import de.obrotec.android.data.models.Livestreams;
import de.obrotec.android.data.models.Locations;
import de.obrotec.android.data.models.PartnerTypes;
import de.obrotec.android.data.models.SessionList;
import de.obrotec.android.data.models.Speakers;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MtmApi {
    @GET("/api/v1/livestreams")
    Call<ApiResponse<Livestreams>> getLivestreams();

    /**
     * The year is sent as a query parameter; getSpeakers takes it the same way.
     */
    @GET("/api/v1/sessions")
    Call<ApiResponse<SessionList>> getSessions(@Query("year") int year);

    /**
     * Favoriting and unfavoriting both use GET, with the session id in the path.
     */
    @GET("/api/v1/sessions/{sessionId}/unfav")
    Call<EmptyResponse> unfavorite(@Path("sessionId") String sessionId);

    @GET("/api/v1/sessions/{sessionId}/fav")
    Call<EmptyResponse> favorite(@Path("sessionId") String sessionId);

    @GET("/api/v1/speakers")
    Call<ApiResponse<Speakers>> getSpeakers(@Query("year") int year);

    @GET("/api/v1/locations")
    Call<ApiResponse<Locations>> getLocations();

    @GET("/api/v1/partners")
    Call<ApiResponse<PartnerTypes>> getPartners();

    @GET("/api/v1/beacons")
    Call<BeaconList> getBeacons();
}
