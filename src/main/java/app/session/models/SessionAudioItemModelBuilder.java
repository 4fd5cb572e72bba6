package app.session.models;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the session audio row model, each returning the builder for chaining.
 */
public interface SessionAudioItemModelBuilder {
    SessionAudioItemModelBuilder setOnDownloadClick(Function0 onDownloadClick);

    SessionAudioItemModelBuilder setOnPlayClick(Function0 onPlayClick);

    SessionAudioItemModelBuilder setPlaying(boolean playing);

    SessionAudioItemModelBuilder setTitle(String title);

    SessionAudioItemModelBuilder id(CharSequence sequence);
}
