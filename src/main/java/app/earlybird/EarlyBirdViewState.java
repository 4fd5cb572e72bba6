/*
 * Immutable snapshot of the early-bird screen: a loading flag, an error and the list of
 * livestreams, compared by value in equals and hashCode. The no-argument constructor builds the
 * starting state through the bit-mask constructor, while the three-argument one stores every field
 * as given.
 */
package app.earlybird;

import de.obrotec.android.data.models.Livestream;

import java.util.List;

import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneOffset;

public final class EarlyBirdViewState {

    public final boolean loading;
    public final Throwable error;
    public final List<Livestream> livestreams;

    /**
     * Mask bit 4 makes the list two fixed Livestream entries and bit 1 forces loading to true; the
     * error and livestreams arguments are not read, so error is null whatever the mask.
     */
    public EarlyBirdViewState(boolean loading, Throwable error, List livestreams, int mask) {
        List<Livestream> livestreamList = (mask & 4) != 0 ?
            AppUtilsKt.listOfOrEmpty(new Livestream[]{
                new Livestream(
                    "1",
                    "Bühne A",
                    "https://media-conference.example/live/buehne-a/",
                    OffsetDateTime.of(2022, 5, 31, 0, 0, 0, 0, ZoneOffset.ofHours(1)),
                    null,
                    OffsetDateTime.of(2022, 6, 1, 0, 0, 0, 0, ZoneOffset.ofHours(1)),
                    OffsetDateTime.of(2022, 6, 2, 23, 59, 59, 0, ZoneOffset.ofHours(1)),
                    ""),
                new Livestream(
                    "2",
                    "Bühne B",
                    "https://media-conference.example/live/buehne-b/",
                    OffsetDateTime.of(2022, 5, 31, 0, 0, 0, 0, ZoneOffset.ofHours(1)),
                    null,
                    OffsetDateTime.of(2022, 6, 1, 0, 0, 0, 0, ZoneOffset.ofHours(1)),
                    OffsetDateTime.of(2022, 6, 2, 23, 59, 59, 0, ZoneOffset.ofHours(1)),
                    "")}) : null;

        this.loading = ((mask & 1) != 0) ? true : loading;
        this.error = null;
        this.livestreams = livestreamList;
    }

    public EarlyBirdViewState() {
        // 7 sets bits 1, 2 and 4, so the starting state is loading, holds the two fixed entries
        // and has no error.
        this(false, null, null, 7 /*default val trick*/);
    }

    public EarlyBirdViewState(boolean loading, Throwable error, List<Livestream> livestreams) {
        this.loading = loading;
        this.error = error;
        this.livestreams = livestreams;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EarlyBirdViewState)) {
            return false;
        }
        EarlyBirdViewState state = (EarlyBirdViewState) other;
        if (this.loading != state.loading) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null errors or two null lists count as equal.
        if (!Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.livestreams, state.livestreams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: loading true and error null give (1 * 31 + 0) * 31 = 961, which is added
        // to the list's hash.
        int i = this.loading ? 1 : 0;
        return this.livestreams.hashCode() + ((((i != 0 ? 1 : i) * 31) + 
            (this.error == null ? 0 : this.error.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "EarlyBirdViewState(" + 
            "loading=" + this.loading + 
            ", error=" + this.error + 
            ", livestreams=" + this.livestreams + ")";
    }

}
