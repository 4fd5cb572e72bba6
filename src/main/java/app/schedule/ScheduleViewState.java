/*
 * Immutable snapshot of the schedule screen: a loading flag, the last error, and lists of
 * locations and break sessions. Changes are made through the static copy, which builds a new state
 * from an existing one and uses a bit mask to choose, field by field, between the old value and
 * the argument. equals and hashCode cover all four fields, so two states with equal contents
 * compare equal.
 */
package app.schedule;

import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleViewState {
    public final List<Session> breaks;
    /**
     * Null when no error has been recorded; the two lists are checked for null whenever a state is
     * built through copy.
     */
    public final Throwable error;
    public final boolean loading;
    public final List<Location> locations;

    public ScheduleViewState() {
        // Mask 15 sets all four bits, so the masked constructor yields loading true, a null error
        // and two empty lists.
        this(false, (Throwable) null, (List) null, (List) null, 15);
    }

    /* Each set bit of the mask takes the matching value from the given state instead of the argument. */
    public static ScheduleViewState copy(ScheduleViewState scheduleViewState, boolean loading, Throwable error, List locations, List breaks, int mask) {
        // Bit 1 keeps loading, 2 keeps error, 4 keeps locations and 8 keeps breaks; for example,
        // mask 3 keeps loading and error and takes both lists from the arguments.
        if ((mask & 1) != 0) {
            loading = scheduleViewState.loading;
        }
        if ((mask & 2) != 0) {
            error = scheduleViewState.error;
        }
        if ((mask & 4) != 0) {
            locations = scheduleViewState.locations;
        }
        if ((mask & 8) != 0) {
            breaks = scheduleViewState.breaks;
        }
        Objects.requireNonNull(scheduleViewState);
        // These checks run after the mask is applied, so a null list argument passes only when its
        // bit replaces it with the stored list; otherwise it throws.
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(breaks, "breaks");
        return new ScheduleViewState(loading, error, locations, breaks);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleViewState)) {
            return false;
        }
        ScheduleViewState scheduleViewState = (ScheduleViewState) obj;
        if (this.loading != scheduleViewState.loading || !Intrinsics.areEqual(this.error, scheduleViewState.error) || !Intrinsics.areEqual(this.locations, scheduleViewState.locations) || !Intrinsics.areEqual(this.breaks, scheduleViewState.breaks)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean loading = this.loading;
        if (loading) {
            loading = true;
        }
        // Maps the flag to 1 for true and 0 for false.
        int loadingHash = loading ? 1 : 0;
        int result = loadingHash * 31;
        Throwable error = this.error;
        int errorHash = 0;
        if (error != null) {
            errorHash = error.hashCode();
        }
        // Folds the fields with multiplier 31 in the order loading, error, locations, breaks, with
        // a null error adding 0. For loading false and a null error, the result is locations hash
        // times 31 plus breaks hash.
        return this.breaks.hashCode() + ((this.locations.hashCode() + ((result + errorHash) * 31)) * 31);
    }

    public String toString() {
        boolean loading = this.loading;
        Throwable error = this.error;
        List<Location> locations = this.locations;
        List<Session> breaks = this.breaks;
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleViewState(loading=");
        sb.append(loading);
        sb.append(", error=");
        sb.append(error);
        sb.append(", locations=");
        sb.append(locations);
        sb.append(", breaks=");
        sb.append(breaks);
        sb.append(")");
        return sb.toString();
    }

    public ScheduleViewState(boolean loading, Throwable error, List locations, List breaks, int mask) {
        // Bit 1 forces loading to true; otherwise the argument is kept.
        loading = (mask & 1) != 0 ? true : loading;
        // Besides loading, this constructor stores no argument: error is always null, and each
        // list becomes empty when its bit is set. An unset bit leaves null, which the check below
        // rejects by throwing.
        List emptyList = (mask & 4) != 0 ? CollectionsKt.emptyList() : null;
        List emptyList2 = (mask & 8) != 0 ? CollectionsKt.emptyList() : null;
        Intrinsics.checkNotNullParameter(emptyList, "locations");
        Intrinsics.checkNotNullParameter(emptyList2, "breaks");
        this.loading = loading;
        this.error = null;
        this.locations = emptyList;
        this.breaks = emptyList2;
    }

    /**
     * Stores the arguments without null checks; copy validates the lists before it calls this
     * constructor.
     */
    public ScheduleViewState(boolean loading, Throwable error, List<Location> locations, List<Session> breaks) {
        this.loading = loading;
        this.error = error;
        this.locations = locations;
        this.breaks = breaks;
    }
}
