/*
 * Immutable snapshot of the session screen: a loading flag, an optional error, the selected year,
 * sessions grouped by year, and livestreams. State changes are made by copying: in copy$default
 * each set mask bit keeps the current field (1 loading, 2 error, 4 year, 8 sessions, 16
 * livestreams) and each clear bit takes the passed value. The six-argument constructor reads its
 * mask the other way, where set bits select defaults. equals and hashCode cover all five fields.
 */
package app.mediasession.ui;

import de.obrotec.android.data.models.Livestream;
import de.obrotec.android.data.models.Session;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionViewState {

    public final boolean loading;
    public final Throwable error;
    public final int selectedYear;
    /**
     * Sessions keyed by year; never null, because the constructor checks it.
     */
    public final Map<Integer, List<Session>> sessions;
    public final List<Livestream> livestreams;

    public SessionViewState() {
        // Mask 31 selects every default: loading true, error null, year 2022, empty
        // collections.
        this(false, (Throwable)null, 0, (Map)null, (List)null, 31);
    }

    public SessionViewState(boolean loading, Throwable error, int selectedYear, Map<Integer, ? extends List<Session>> sessions, List<Livestream> livestreams) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(livestreams, "livestreams");

        this.loading = loading;
        this.error = error;
        this.selectedYear = selectedYear;
        // The cast only changes the declared value type; the map passed in is stored as is, not
        // copied.
        this.sessions = (Map<Integer, List<Session>>) (Map) sessions;
        this.livestreams = livestreams;
    }


    public SessionViewState(final boolean loading, final Throwable error, final int selectedYear, Map sessions, List livestreams, final int mask) {
        // Bit 2 has no branch, so error is always null here. A clear bit 8 or 16 passes null for
        // that collection, which the five-argument constructor rejects, so both bits must be set.
        this((mask & 0x1) != 0x0 ? true : loading, (Throwable)null, (mask & 0x4) != 0x0 ? 2022 : selectedYear, (mask & 0x8) != 0x0 ? MapsKt.emptyMap() : null, (mask & 0x10) != 0x0 ? CollectionsKt.emptyList() : null);
    }

    @Override
    public int hashCode() {
        int result = this.loading ? 1 : 0;

        int hash = (result * 31 + (this.error == null ? 0 : this.error.hashCode())) * 31 + this.selectedYear;
        return (hash * 31 + this.sessions.hashCode()) * 31 + this.livestreams.hashCode();
    }

    @Override
    public String toString() {
        boolean loading = this.loading;
        Throwable error = this.error;
        int selectedYear = this.selectedYear;
        Map sessions = this.sessions;
        List livestreams = this.livestreams;
        StringBuilder builder = (new StringBuilder()).append("SessionViewState(loading=").append(loading).append(", error=").append(error).append(", selectedYear=").append(selectedYear).append(", sessions=").append(sessions).append(", livestreams=").append(livestreams).append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SessionViewState) {
                SessionViewState other = (SessionViewState)o;
                if (this.loading == other.loading && Intrinsics.areEqual(this.error, other.error) && this.selectedYear == other.selectedYear && Intrinsics.areEqual(this.sessions, other.sessions) && Intrinsics.areEqual(this.livestreams, other.livestreams)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static SessionViewState copy$default(
            SessionViewState state, boolean loading, Throwable error, int selectedYear, Map sessions, List livestreams, int mask)
    {
        // A set bit keeps the state's value; for example mask 30 (2+4+8+16) with loading true
        // changes only loading and keeps every other field.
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
            sessions = state.sessions;
        }

        if ((mask & 16) != 0) {
            livestreams = state.livestreams;
        }

        // Fails only when bit 8 or 16 is clear and null was passed for that collection, before any
        // object is built.
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(livestreams, "livestreams");
        return new SessionViewState(loading, error, selectedYear, sessions, livestreams);
    }

}
