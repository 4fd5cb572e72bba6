/*
 * Value holder pairing a Session with a span count and a firstLocation flag. equals and hashCode
 * cover all three fields, so two items built from equal sessions with the same span and flag
 * compare equal.
 */
package app.schedule;

import de.obrotec.android.data.models.Session;

import kotlin.jvm.internal.Intrinsics;

public final class SessionItem {
    public final boolean firstLocation;
    public final Session session;
    public final int spans;

    public SessionItem() {
        // Defaults to a new Session, 0 spans and the flag false.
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
        // Compared with Intrinsics.areEqual, so two null sessions count as equal; the span and
        // flag checks run only after this one passes.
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
        // Multiplies the session hash by 31, adds spans, multiplies by 31 again, and the flag then
        // adds 1 or 0. For a session hash of 2, spans 3 and a true flag, that gives (62 + 3) * 31
        // + 1 = 2016.
        int hashCode = ((this.session.hashCode() * 31) + this.spans) * 31;
        boolean firstLocation = this.firstLocation;
        if (firstLocation) {
            firstLocation = true;
        }
        int firstLocationHash = firstLocation ? 1 : 0;
        if (firstLocation) {
            firstLocationHash = 1;
        }
        return hashCode + firstLocationHash;
    }

    public String toString() {
        Session session = this.session;
        int spans = this.spans;
        boolean firstLocation = this.firstLocation;
        // Prints the flag under the label isFirstLocation.
        return "SessionItem(session=" + session + ", spans=" + spans + ", isFirstLocation=" + firstLocation + ")";
    }

    public SessionItem(Session session, int spans, boolean firstLocation) {
        this.session = session;
        this.spans = spans;
        this.firstLocation = firstLocation;
    }
}
