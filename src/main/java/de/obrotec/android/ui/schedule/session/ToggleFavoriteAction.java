/*
 * Dispatches a FavoriteSessionAction for a session on the SessionView's main view model, with a
 * flag taken from the model's current favorites.
 */
package de.obrotec.android.ui.schedule.session;

import de.obrotec.android.data.models.Session;

import app.ui.FavoriteSessionAction;
import app.ui.MainViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ToggleFavoriteAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;
    public final Session session;

    public ToggleFavoriteAction(SessionView view, Session session) {
        super(0);
        this.view = view;
        this.session = session;
    }

    @Override
    public Object invoke() {
        MainViewModel mainViewModel = this.view.mainViewModel;
        // The flag is read at invoke time: if sessionFavorites holds the session id, true is
        // passed, otherwise false.
        mainViewModel.dispatch(new FavoriteSessionAction(this.session.id, mainViewModel.value.sessionFavorites.contains(this.session.id)));
        return Unit.INSTANCE;
    }
}
