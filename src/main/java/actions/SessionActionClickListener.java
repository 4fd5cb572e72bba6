package actions;

import android.view.View;

import app.ui.FavoriteSessionAction;

import de.obrotec.android.data.models.Session;
import de.obrotec.android.ui.schedule.favorites.ScheduleFavoritesView;

/**
 * Undo action of the favourites snackbar: adds the session that was just removed back to the
 * favourites.
 */
public final class SessionActionClickListener implements View.OnClickListener {
    public final ScheduleFavoritesView view;
    public final Session session;

    public SessionActionClickListener(ScheduleFavoritesView view, Session session) {
        this.view = view;
        this.session = session;
    }

    @Override
    public void onClick(View v) {
        // false: the session is no favourite any more, so the action adds it
        view.mainViewModel.dispatch(new FavoriteSessionAction(session.id, false));
    }
}
