package app.speakers2;

/**
 * Setters of the sessions headline model, each returning the builder for chaining.
 */
public interface SpeakerSessionHeadlineModelBuilder {
    SpeakerSessionHeadlineModelBuilder withIds(Number... ids);
}
