package app.schedule;

/**
 * Setters of the location model, each returning the builder for chaining.
 */
public interface LocationItemModelBuilder {
    LocationItemModelBuilder setTitle(String title);

    LocationItemModelBuilder setTitleText(CharSequence titleText);
}
