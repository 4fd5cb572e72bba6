package de.obrotec.android.ui.schedule.favorites;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import de.obrotec.android.data.models.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.schedule.ScheduleFragment;

import app.session.models.SessionFragment;

import time.NotificationTrigger;

/**
 * Row tap handler that opens a SessionFragment for the tapped session
 */
public final class OpenSessionAction extends Lambda implements Function0 {
    public final ScheduleFavoritesView view;
    public final Session session;

    @Override
    public Object invoke() {
        ScheduleFragment scheduleFragment;
        Fragment parentFragment = view.fragment.A;
        // Nothing happens unless view.fragment.A is a ScheduleFragment
        if (parentFragment instanceof ScheduleFragment) {
            scheduleFragment = (ScheduleFragment) parentFragment;
        } else {
            scheduleFragment = null;
        }
        if (scheduleFragment != null) {
            Session session2 = session;
            Fragment fragment = new SessionFragment();
            Bundle params = new Bundle();
            params.putString("arg_session_id", session2.id);
            NotificationTrigger notificationTrigger = session2.start;
            // Year 0 when the session has no start
            params.putInt("arg_session_year", notificationTrigger == null ? 0 : notificationTrigger.getYear());
            fragment.setArguments(params);
            FragmentManager supportFragmentManager = scheduleFragment.l();
            // Null name with flag 1 pops the whole back stack, so the session screen does not
            // stack on earlier ones. It is queued first, so it runs before the transaction
            // committed below
            supportFragmentManager.enqueueAction(supportFragmentManager.new PopBackStackState(null, -1, 1), false);
            FragmentManager supportFragmentManager2 = scheduleFragment.l();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager2);
            transaction.j(2131361923, fragment);
            transaction.c();
            scheduleFragment.getBaseView().refresh();
        }
        return Unit.INSTANCE;
    }

    public OpenSessionAction(ScheduleFavoritesView view, Session session) {
        super(0);
        this.view = view;
        this.session = session;
    }
}
