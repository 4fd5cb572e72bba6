package app.mediasession.ui;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the media session row model, each returning the builder for chaining.
 */
public interface MediaSessionItemModelBuilder {
    MediaSessionItemModelBuilder withId(CharSequence charSequence);

    MediaSessionItemModelBuilder setTitle(String title);

    MediaSessionItemModelBuilder setLocationAndTime(String locationAndTime);

    MediaSessionItemModelBuilder setVideoAmount(int videoAmount);

    MediaSessionItemModelBuilder setAudioAmount(int audioAmount);

    MediaSessionItemModelBuilder setPhotoAmount(int photoAmount);

    MediaSessionItemModelBuilder setClickListener(Function0 clickListener);
}
