/*
 * An immutable value pairing a session id with whether that session is a favorite, with equality,
 * hashing and text built from both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteSessionAction {

    public final String id;
    public final boolean isFavorite;

    public FavoriteSessionAction(String id, boolean isFavorite) {
        // Rejects a null id at construction with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.isFavorite = isFavorite;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteSessionAction)) {
            return false;
        }
        FavoriteSessionAction favoriteSessionAction = (FavoriteSessionAction) obj;
        if (!Intrinsics.areEqual(this.id, favoriteSessionAction.id)) {
            return false;
        }
        return this.isFavorite == favoriteSessionAction.isFavorite;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern: an id hashing to 10 gives 310 when not a favorite and
        // 311 when it is.
        int idHash = this.id.hashCode() * 31;
        int favoriteHash = this.isFavorite ? 1 : 0;
        return idHash + favoriteHash;
    }

    @Override
    public String toString() {
        return "FavoriteSessionAction(id=" + this.id + ", isFavorite=" + this.isFavorite + ")";
    }
}
