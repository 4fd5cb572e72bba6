/*
 * Immutable request value naming the conference year whose speakers should be fetched and whether
 * that year should become the selected one. YearMenuListener builds it with true for each menu
 * year, and equality and hashing use both fields.
 */
package app.speakers;

public final class FetchSpeakersAction {

    public final int year;
    public final boolean shouldRememberSelectedYear;

    public FetchSpeakersAction(int year, boolean shouldRememberSelectedYear) {
        this.year = year;
        this.shouldRememberSelectedYear = shouldRememberSelectedYear;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FetchSpeakersAction)) {
            return false;
        } else {
            FetchSpeakersAction that = (FetchSpeakersAction)other;
            if (this.year != that.year) {
                return false;
            } else {
                return this.shouldRememberSelectedYear == that.shouldRememberSelectedYear;
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is the year times 31 plus 1 when remembering, else plus 0; for example, year
        // 2022 with true gives 62682 + 1 = 62683.
        int result = this.year * 31;
        int shouldRemember = this.shouldRememberSelectedYear ? 1 : 0;
        return result + (shouldRemember != 0 ? 1 : shouldRemember);
    }

    @Override
    public String toString() {
        return "FetchSpeakersAction(year=" + this.year + ", shouldRememberSelectedYear=" + this.shouldRememberSelectedYear + ")";
    }
}
