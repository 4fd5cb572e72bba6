/*
 * Click callback for the bookmark button of one schedule session card, created by ScheduleDayView
 * for each session item.
 */
package de.obrotec.android.ui.schedule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.FavoriteSessionAction;
import app.ui.MainViewModel;

import app.schedule.SessionItem;

public final class BookmarkToggleAction extends Lambda implements Function0 {
    public final Object item;
    public final ScheduleDayView dayView;

    @Override
    public Object invoke() {
        MainViewModel mainViewModelInstance = this.dayView.mainViewModel;
        // The item is cast to SessionItem, so any other type throws ClassCastException. The action
        // gets the session id and whether that id is in the main state's favorites at click time.
        String sessionId = ((SessionItem) this.item).session.id;
        mainViewModelInstance.dispatch(new FavoriteSessionAction(sessionId, mainViewModelInstance.value.sessionFavorites.contains(sessionId)));
        return Unit.INSTANCE;
    }

    public BookmarkToggleAction(ScheduleDayView dayView, Object item) {
        super(0);
        this.dayView = dayView;
        this.item = item;
    }
}
