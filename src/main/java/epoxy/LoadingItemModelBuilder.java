package epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Setters of the loading item model, each returning the builder for chaining.
 */
public interface LoadingItemModelBuilder {
    LoadingItemModelBuilder setId(long id);

    LoadingItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
