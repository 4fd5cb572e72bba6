package app.schedule;

import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleViewState {
    public final List<Session> breaks;
    public final Throwable error;
    public final boolean loading;
    public final List<Location> locations;

    public ScheduleViewState() {
        // Mask 15 gives the starting state: loading true, no error and both lists empty.
        this(false, (Throwable) null, (List) null, (List) null, 15);
    }

    /* Each set bit of the mask takes the matching value from the given state instead of the argument. */
    public static ScheduleViewState copy(ScheduleViewState scheduleViewState, boolean z3, Throwable th, List list, List list2, int i) {
        if ((i & 1) != 0) {
            z3 = scheduleViewState.loading;
        }
        if ((i & 2) != 0) {
            th = scheduleViewState.error;
        }
        if ((i & 4) != 0) {
            list = scheduleViewState.locations;
        }
        if ((i & 8) != 0) {
            list2 = scheduleViewState.breaks;
        }
        Objects.requireNonNull(scheduleViewState);
        // Locations and breaks must be non-null after masking, so passing null with bit 4 or 8
        // clear fails here.
        Intrinsics.checkNotNullParameter(list, "locations");
        Intrinsics.checkNotNullParameter(list2, "breaks");
        return new ScheduleViewState(z3, th, list, list2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleViewState)) {
            return false;
        }
        ScheduleViewState scheduleViewState = (ScheduleViewState) obj;
        // States compare by value on all four fields, so a copy with equal lists counts as the
        // same state.
        if (this.loading != scheduleViewState.loading || !Intrinsics.areEqual(this.error, scheduleViewState.error) || !Intrinsics.areEqual(this.locations, scheduleViewState.locations) || !Intrinsics.areEqual(this.breaks, scheduleViewState.breaks)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean z3 = this.loading;
        if (z3) {
            z3 = true;
        }
        // True adds 1 and false adds 0 before the 31 multipliers, matching the fields equals
        // compares.
        int i2 = z3 ? 1 : 0;
        int i3 = i2 * 31;
        Throwable th = this.error;
        int i4 = 0;
        if (th != null) {
            i4 = th.hashCode();
        }
        return this.breaks.hashCode() + ((this.locations.hashCode() + ((i3 + i4) * 31)) * 31);
    }

    public String toString() {
        boolean z3 = this.loading;
        Throwable th = this.error;
        List<Location> list = this.locations;
        List<Session> list2 = this.breaks;
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleViewState(loading=");
        sb.append(z3);
        sb.append(", error=");
        sb.append(th);
        sb.append(", locations=");
        sb.append(list);
        sb.append(", breaks=");
        sb.append(list2);
        sb.append(")");
        return sb.toString();
    }

    /**
     * With mask 15, the only value used here, loading is true, error null and both lists empty.
     */
    public ScheduleViewState(boolean z3, Throwable th, List list, List list2, int i) {
        z3 = (i & 1) != 0 ? true : z3;
        List emptyList = (i & 4) != 0 ? CollectionsKt.emptyList() : null;
        List emptyList2 = (i & 8) != 0 ? CollectionsKt.emptyList() : null;
        Intrinsics.checkNotNullParameter(emptyList, "locations");
        Intrinsics.checkNotNullParameter(emptyList2, "breaks");
        this.loading = z3;
        this.error = null;
        this.locations = emptyList;
        this.breaks = emptyList2;
    }

    public ScheduleViewState(boolean z3, Throwable th, List<Location> list, List<Session> list2) {
        this.loading = z3;
        this.error = th;
        this.locations = list;
        this.breaks = list2;
    }
}
