package app.session.models;

/**
 * Setters of the session subhead model, each returning the builder for chaining.
 */
public interface SessionSubheadItemModelBuilder {
    SessionSubheadItemModelBuilder subhead(String subhead);

    SessionSubheadItemModelBuilder id(Number... numbers);
}
