package app.speakers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Setters of the speaker row model, each returning the builder for chaining.
 */
public interface SpeakerItemModelBuilder {
    SpeakerItemModelBuilder imageUrl(String imageUrl);

    SpeakerItemModelBuilder name(String name);

    SpeakerItemModelBuilder company(String company);

    SpeakerItemModelBuilder onClick(Function0<Unit> onClick);
}
