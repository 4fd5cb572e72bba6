package de.obrotec.android.ui.schedule.session;

import app.util.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Opens the livestream of the session's location, which SessionView offers while the session runs.
 */
public final class OpenLivestreamAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;
    public final String url;

    public OpenLivestreamAction(SessionView view, String url) {
        super(0);
        this.view = view;
        this.url = url;
    }

    @Override
    public Object invoke() {
        // The stored URL goes to openCustomTab with the view's context exactly as given;
        // nothing here checks it.
        AppUtilsKt.openCustomTab(this.view.getContext(), this.url);
        return Unit.INSTANCE;
    }
}
