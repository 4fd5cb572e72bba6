package epoxy;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the retry item model, each returning the builder for chaining.
 */
public interface RetryItemModelBuilder {
    RetryItemModelBuilder setId(long id);

    RetryItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    RetryItemModelBuilder setProvider(Function0 provider);
}
