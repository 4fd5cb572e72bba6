package app.speakers.details;

/**
 * Setters of the sessions headline model, each returning the builder for chaining.
 */
public interface SpeakerSessionHeadlineModelBuilder {
    SpeakerSessionHeadlineModelBuilder withIds(Number... ids);
}
