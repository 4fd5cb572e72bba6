package app.schedule;

import de.obrotec.android.data.models.Session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionItem {
    public final boolean firstLocation;
    public final Session session;
    public final int spans;

    public SessionItem() {
        // Default item: a session built from its default values, zero spans, and not the first
        // location.
        this(new Session(), 0, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionItem)) {
            return false;
        }
        SessionItem sessionItem = (SessionItem) obj;
        if (!Intrinsics.areEqual(this.session, sessionItem.session)) {
            return false;
        }
        if (this.spans != sessionItem.spans) {
            return false;
        }
        if (this.firstLocation != sessionItem.firstLocation) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines session, spans and firstLocation with factor 31, the same fields equals
        // compares.
        int hashCode = ((this.session.hashCode() * 31) + this.spans) * 31;
        boolean z3 = this.firstLocation;
        if (z3) {
            z3 = true;
        }
        // True adds 1 and false adds 0.
        int i2 = z3 ? 1 : 0;
        if (z3) {
            i2 = 1;
        }
        return hashCode + i2;
    }

    public String toString() {
        Session session = this.session;
        int i = this.spans;
        boolean z3 = this.firstLocation;
        // The label isFirstLocation differs from the field name firstLocation.
        return "SessionItem(session=" + session + ", spans=" + i + ", isFirstLocation=" + z3 + ")";
    }

    public SessionItem(Session session, int i, boolean z3) {
        this.session = session;
        this.spans = i;
        this.firstLocation = z3;
    }
}
