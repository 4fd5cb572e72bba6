/*
 * Dispatches a FavoriteSessionAction for one session on the SpeakerDetailsView's main view model,
 * with a flag supplied by the caller.
 */
package de.obrotec.android.ui.speakers.details;

import app.ui.FavoriteSessionAction;

import de.obrotec.android.data.models.Session;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToggleSessionFavoriteAction extends Lambda<Object> implements Function0<Object> {
    public final SpeakerDetailsView view;
    public final Session session;
    /**
     * The flag is fixed at construction. Unlike ToggleFavoriteAction, it is not reread from the
     * favorites set at invoke time, so it reflects the state when the action was created.
     */
    public final boolean favorite;

    public ToggleSessionFavoriteAction(SpeakerDetailsView view, Session session, boolean favorite) {
        super(0);
        this.view = view;
        this.session = session;
        this.favorite = favorite;
    }

    @Override
    public Object invoke() {
        this.view.mainViewModel.dispatch(new FavoriteSessionAction(this.session.id, this.favorite));
        return Unit.INSTANCE;
    }
}
