/*
 * Immutable value naming a year to fetch sessions for and whether that year should be remembered
 * as the selected one; equals compares both fields, so two actions with the same year and flag are
 * interchangeable.
 */
package app.mediasession.ui;

public final class FetchSessionsAction {
    public final int year;
    public final boolean shouldRememberSelectedYear;

    public FetchSessionsAction(int year, boolean shouldRememberSelectedYear) {
        this.year = year;
        this.shouldRememberSelectedYear = shouldRememberSelectedYear;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchSessionsAction)) {
            return false;
        }
        FetchSessionsAction other = (FetchSessionsAction) o;
        if (year != other.year) {
            return false;
        }
        return shouldRememberSelectedYear == other.shouldRememberSelectedYear;
    }

    @Override
    public int hashCode() {
        // The year times 31 plus 0 or 1 for the flag; for example year 2022 with the flag set
        // gives 62682 + 1 = 62683.
        int result = year * 31;
        int flag = shouldRememberSelectedYear ? 1 : 0;
        return result + flag;
    }

    @Override
    public String toString() {
        return "FetchSessionsAction(year=" + year + ", shouldRememberSelectedYear=" + shouldRememberSelectedYear + ")";
    }
}
