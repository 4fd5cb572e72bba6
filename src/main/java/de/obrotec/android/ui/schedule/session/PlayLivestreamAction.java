package de.obrotec.android.ui.schedule.session;

import app.util.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Opens the livestream of the session's location, which SessionView offers while the session runs.
 */
public final class PlayLivestreamAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;
    public final String url;

    public PlayLivestreamAction(SessionView view, String url) {
        super(0);
        this.view = view;
        this.url = url;
    }

    @Override
    public Object invoke() {
        AppUtilsKt.openCustomTab(this.view.getContext(), this.url);
        return Unit.INSTANCE;
    }
}
