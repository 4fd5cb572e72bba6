/*
 * Requests a fresh session list for the year the SessionView shows by dispatching
 * FetchSessionsAction on its session view model.
 */
package de.obrotec.android.ui.schedule.session;

import app.mediasession.ui.FetchSessionsAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SessionRefreshAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;

    public SessionRefreshAction(SessionView view){
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        // The second argument is false here, while SpeakersRefreshAction passes true to its fetch
        // action.
        this.view.sessionViewModel.dispatch(new FetchSessionsAction(this.view.sessionYear, false));
        return Unit.INSTANCE;
    }
}
