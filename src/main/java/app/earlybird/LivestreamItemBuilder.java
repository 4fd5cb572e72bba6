package app.earlybird;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the livestream button model, each returning the builder for chaining.
 */
public interface LivestreamItemBuilder {
    LivestreamItemBuilder setIds(Number[] ids);

    LivestreamItemBuilder setTitle(String title);

    LivestreamItemBuilder setClickAction(Function0 clickAction);
}
