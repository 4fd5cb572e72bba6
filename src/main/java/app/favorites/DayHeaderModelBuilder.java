package app.favorites;

/**
 * Setters of the favourites day header model, each returning the builder for chaining.
 */
public interface DayHeaderModelBuilder {
    DayHeaderModelBuilder setSpanSizes(Number[] spanSizes);

    DayHeaderModelBuilder setTitle(String title);

    DayHeaderModelBuilder setId(CharSequence charSequence);
}
