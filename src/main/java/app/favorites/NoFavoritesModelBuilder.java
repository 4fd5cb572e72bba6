package app.favorites;

/**
 * Setter of the "no favourites" model, returning the builder for chaining.
 */
public interface NoFavoritesModelBuilder {
    NoFavoritesModelBuilder setId(long id);
}
