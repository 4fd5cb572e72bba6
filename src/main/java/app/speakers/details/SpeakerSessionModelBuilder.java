package app.speakers.details;

import kotlin.jvm.functions.Function0;

/**
 * Setters of a speaker's session row model, each returning the builder for chaining.
 */
public interface SpeakerSessionModelBuilder {
    SpeakerSessionModelBuilder withIds(Number... ids);

    SpeakerSessionModelBuilder setOnFavoriteClick(Function0 onFavoriteClick);

    SpeakerSessionModelBuilder setOnItemClick(Function0 onItemClick);

    SpeakerSessionModelBuilder setTitle(String title);

    SpeakerSessionModelBuilder setLocationAndTime(String locationAndTime);

    SpeakerSessionModelBuilder setFavorite(boolean favorite);
}
