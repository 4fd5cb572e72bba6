/*
 * Immutable state of the speakers screen: a loading flag, the last error, the selected year and a
 * map from year to that year's speakers. copy builds a changed state in which each set mask bit
 * keeps the old field (1 loading, 2 error, 4 selectedYear, 8 speakers) and each clear bit takes
 * the argument. The no-argument constructor yields loading off, no error, year 2022 and an empty
 * map. Value equality over all four fields lets observers compare states.
 */
package app.speakers;

import de.obrotec.android.data.models.Speaker;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakersViewState {
    public final int selectedYear;
    public final Map<Integer, List<Speaker>> speakers;
    public final boolean loading;
    public final Throwable error;

    /**
     * For example, mask 12 keeps the year and speakers and takes loading and error from the
     * caller, while mask 0 takes all four arguments.
     */
    public static SpeakersViewState copy(SpeakersViewState state, boolean loading, Throwable error, int selectedYear, Map speakers, int mask) {
        if ((mask & 1) != 0) {
            loading = state.loading;
        }

        if ((mask & 2) != 0) {
            error = state.error;
        }

        if ((mask & 4) != 0) {
            selectedYear = state.selectedYear;
        }

        if ((mask & 8) != 0) {
            speakers = state.speakers;
        }

        Objects.requireNonNull(state);
        // Speakers must be non-null after masking, so a caller that clears bit 8 must pass a map.
        Intrinsics.checkNotNullParameter(speakers, "speakers");
        return new SpeakersViewState(loading, error, selectedYear, speakers);
    }

    public SpeakersViewState() {
        // Mask 15 selects every default in the masked constructor.
        this(false, null, 0, null, 15);
    }

    public SpeakersViewState(boolean loading, Throwable error, int selectedYear, Map<Integer, ? extends List<Speaker>> speakers) {
        this.loading = loading;
        this.error = error;
        this.selectedYear = selectedYear;
        this.speakers = (Map<Integer, List<Speaker>>)(Map)speakers;
    }

    /**
     * Bits mirror copy: 1 defaults loading to false, 4 defaults the year to 2022 and 8 defaults
     * speakers to an empty map. The error is always null here, whatever is passed.
     */
    public SpeakersViewState(boolean loading, Throwable error, int selectedYear, Map speakers, int mask) {
        if ((mask & 1) != 0) {
            loading = false;
        }

        if ((mask & 4) != 0) {
            selectedYear = 2022;
        }

        Map defaultSpeakers;
        if ((mask & 8) != 0) {
            defaultSpeakers = MapsKt.emptyMap();
        } else {
            defaultSpeakers = null;
        }

        Intrinsics.checkNotNullParameter(defaultSpeakers, "speakers");
        this.loading = loading;
        this.error = null;
        this.selectedYear = selectedYear;
        this.speakers = (Map<Integer, List<Speaker>>)(Map)defaultSpeakers;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance skips the field checks and falls through to true.
        if (this != other) {
            if (!(other instanceof SpeakersViewState)) {
                return false;
            }

            SpeakersViewState that = (SpeakersViewState)other;
            if (this.loading != that.loading) {
                return false;
            }

            if (!Intrinsics.areEqual(this.error, that.error)) {
                return false;
            }

            if (this.selectedYear != that.selectedYear) {
                return false;
            }

            if (!Intrinsics.areEqual(this.speakers, that.speakers)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int loading = this.loading ? 1 : 0;
        // Booleans hash as 1 or 0; for example, loading true, no error and year 2022 give ((31 +
        // 0) * 31 + 2022) * 31 = 92473, plus the map's hash.
        int result = (loading != 0 ? 1 : loading) * 31;
        int errorHash = 0;
        if (this.error != null) {
            errorHash = this.error.hashCode();
        }

        result = ((result + errorHash) * 31 + this.selectedYear) * 31;
        return this.speakers.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SpeakersViewState(loading=");
        builder = builder.append(this.loading).append(", error=").append(this.error).append(", selectedYear=").append(this.selectedYear).append(", speakers=").append(this.speakers).append(")");
        return builder.toString();
    }
}
