package app.session.models;

/**
 * Setters of the session description model, each returning the builder for chaining.
 */
public interface SessionDescriptionItemModelBuilder {
    SessionDescriptionItemModelBuilder id(Number... numbers);

    SessionDescriptionItemModelBuilder setDescription(String description);
}
