/*
 * A view state holding the set of favorite session ids, with equality, hashing and text all based
 * on that one set.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class MainViewState {
    public final Set<String> sessionFavorites;

    public MainViewState() {
        this(null, 1);
    }

    public MainViewState(Set set, int mask) {
        Set<String> sessionFavorites;
        // Bit 1 of mask selects Collections.EMPTY_SET and ignores set. The no-arg constructor passes 1,
        // while (s, 0) keeps s.
        if ((mask & 1) != 0) {
            sessionFavorites = Collections.EMPTY_SET;
        } else {
            sessionFavorites = set;
        }
        // Runs after the mask choice, so only the set actually kept is checked; (null, 0) throws
        // here.
        Intrinsics.checkNotNullParameter(sessionFavorites, "sessionFavorites");
        this.sessionFavorites = sessionFavorites;
    }

    /**
     * Unlike the masked constructor, this stores the set without a null check, so a null set fails
     * later, in hashCode.
     */
    public MainViewState(Set<String> set) {
        this.sessionFavorites = set;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainViewState)) {
            return false;
        }
        MainViewState mainViewState = (MainViewState) obj;
        // Equal when both sets are equal or both are null.
        if (Intrinsics.areEqual(this.sessionFavorites, mainViewState.sessionFavorites)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.sessionFavorites.hashCode();
    }

    @Override
    public String toString() {
        return "MainViewState(sessionFavorites=" + this.sessionFavorites + ")";
    }
}
