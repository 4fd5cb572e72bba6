/*
 * Value holder for a filler entry's span count, whose equality, hash and text come from that count
 * alone.
 */
package app.schedule;

public final class FillerItem {
    public final int spans;

    /**
     * Defaults the span count to 0.
     */
    public FillerItem() {
        this(0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FillerItem)) {
            return false;
        }
        if (this.spans != ((FillerItem) obj).spans) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the count itself, so two items with spans 3 both hash to 3 and compare
        // equal.
        return this.spans;
    }

    public String toString() {
        return "FillerItem(spans=" + this.spans + ")";
    }

    public FillerItem(int spans) {
        this.spans = spans;
    }
}
