/*
 * Serves as the receiver of the block passed to sessionHeader, which runs it on a new
 * SessionHeaderItemModel and then adds that model to the controller.
 */
package app.session.models;

import kotlin.jvm.functions.Function0;

/**
 * Setters of the session header model, each returning the builder for chaining.
 */
public interface SessionHeaderItemModelBuilder {
    SessionHeaderItemModelBuilder setFavorite(boolean favorite);

    /**
     * The id is built from any number of numbers given together.
     */
    SessionHeaderItemModelBuilder id(Number... numbers);

    SessionHeaderItemModelBuilder setLocation(String location);

    /**
     * Both click setters take callbacks that receive no arguments.
     */
    SessionHeaderItemModelBuilder setOnFavoriteClick(Function0 onFavoriteClick);

    SessionHeaderItemModelBuilder setOnLocationClick(Function0 onLocationClick);

    SessionHeaderItemModelBuilder setSessionType(String sessionType);

    SessionHeaderItemModelBuilder setShowLivestream(boolean showLivestream);

    SessionHeaderItemModelBuilder setTime(String time);
}
