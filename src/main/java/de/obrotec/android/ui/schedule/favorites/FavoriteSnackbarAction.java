package de.obrotec.android.ui.schedule.favorites;

import partner.info.epoxy.ClickListener;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.FavoriteSessionAction;

/**
 * Favorite button handler. It dispatches a FavoriteSessionAction for the session, then shows a
 * snackbar whose action goes to a ClickListener
 */
public final class FavoriteSnackbarAction extends Lambda implements Function0 {
    public final ScheduleFavoritesView view;
    public final Session session;

    @Override
    public Object invoke() {
        view.mainViewModel.dispatch(new FavoriteSessionAction(session.id, true));
        View currentView = view.rootView;
        String text = view.getContext().getString(R.string.removed_from_favorites);
        // Snackbar.make walks up from rootView to a CoordinatorLayout or the content frame
        Snackbar snackbar = Snackbar.make(currentView, text, Snackbar.LENGTH_LONG);
        String actionText = view.getContext().getString(R.string.undo);
        ClickListener actionListener = new ClickListener(view, session);
        // The undo action adds the favourite back
        snackbar.setAction(actionText, actionListener);
        // The manager queues the snackbar and shows it once no other one is current
        snackbar.show();
        return Unit.INSTANCE;
    }

    public FavoriteSnackbarAction(ScheduleFavoritesView view, Session session) {
        super(0);
        this.view = view;
        this.session = session;
    }
}
