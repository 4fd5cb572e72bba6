package app.session.models;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the session speaker row model, each returning the builder for chaining.
 */
public interface SessionSpeakerItemModelBuilder {
    SessionSpeakerItemModelBuilder id(CharSequence sequence);

    SessionSpeakerItemModelBuilder name(String name);

    SessionSpeakerItemModelBuilder onClick(Function0 onClick);

    SessionSpeakerItemModelBuilder avatarUrl(String avatarUrl);
}
