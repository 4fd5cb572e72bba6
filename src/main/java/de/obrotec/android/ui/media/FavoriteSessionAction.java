/*
 * Click action for a favourite session row. Invoking it builds a SessionFragment whose arguments
 * carry the session's id and the tab's year, then pushes that fragment onto the tab's navigation
 * stack.
 */
package de.obrotec.android.ui.media;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.data.models.Session;

import app.session.models.SessionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteSessionAction extends Lambda implements Function0 {

    public final Session session;

    public final MediaTabView tab;

    @Override public Object invoke() {
        FragNavController fragNavController = tab.fragNavController;
        Fragment fragment = new SessionFragment();
        Bundle bundle = new Bundle();
        // The session id goes under "arg_session_id". The tab's year goes under
        // "arg_session_year".
        bundle.putString("arg_session_id", session.id);
        bundle.putInt("arg_session_year", tab.fragment.year);
        fragment.setArguments(bundle);

        // The navigation controller and the year are read from the tab at click time, not when the
        // action is constructed.
        FragNavController.pushFragmentWithDefaults(fragNavController, fragment, null, 2);
        return Unit.INSTANCE;
    }

    public FavoriteSessionAction(MediaTabView tab, Session session) {
        // Arity 0 matches Function0; invoke() takes no arguments and returns Unit.
        super(0);
        this.tab = tab;
        this.session = session;
    }
}
