/*
 * Declares the chained setters through which a favourites session row is configured, each
 * returning the builder so that calls can be strung together.
 */
package app.favorites;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the favourites session row model, each returning the builder for chaining.
 */
public interface SessionModelBuilder {
    SessionModelBuilder setAvatarUrlSpeaker1(String avatarUrlSpeaker1);

    SessionModelBuilder setAvatarUrlSpeaker2(String avatarUrlSpeaker2);

    SessionModelBuilder setAvatarUrlSpeaker3(String avatarUrlSpeaker3);

    SessionModelBuilder setId(CharSequence charSequence);

    SessionModelBuilder setLocationAndTime(String locationAndTime);

    SessionModelBuilder setTitle(String title);

    SessionModelBuilder setOnFavClick(Function0 onFavClick);

    SessionModelBuilder setOnItemClick(Function0 onItemClick);

    /**
     * Takes a plain int count, while the avatar slots are fixed at three separate URL setters.
     */
    SessionModelBuilder setAdditionalSpeakers(int i);
}
