package app.fullscreen;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the carousel thumbnail model, each returning the builder for chaining.
 */
public interface CarouselItemModelBuilder {
    CarouselItemModelBuilder setTitle(CharSequence sequence);

    CarouselItemModelBuilder setSelected(boolean selected);

    CarouselItemModelBuilder setUrl(String url);

    CarouselItemModelBuilder setClickAction(Function0 clickAction);
}
