package partner;

import de.obrotec.android.data.models.PartnerList;

import java.util.Collections;
import java.util.List;

/**
 * State of the partner screen: whether a load runs, the error of the last load, and the partner
 * groups.
 */
public final class PartnerState {
    public final boolean loading;
    public final Throwable error;
    public final List<PartnerList> lists;

    public PartnerState(boolean loading, Throwable error, List<PartnerList> lists) {
        this.loading = loading;
        this.error = error;
        this.lists = lists;
    }

    public PartnerState() {
        this(false, null, Collections.emptyList());
    }

    /**
     * A copy with the given values; a set bit of keep takes that value from state instead (2 the
     * error, 4 the lists).
     */
    public static PartnerState copy(PartnerState state, boolean loading, Throwable error, List<PartnerList> lists, int keep) {
        return new PartnerState(loading, (keep & 2) != 0 ? state.error : error, (keep & 4) != 0 ? state.lists : lists);
    }
}
