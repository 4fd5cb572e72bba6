/*
 * Opens the detail screen of one session inside the enclosing schedule screen when a favorites row
 * is clicked. invoke looks up the parent of the favorites fragment, builds a SessionFragment
 * carrying the session id and start year, clears the parent's child back stack, swaps the schedule
 * container to the new fragment and expands the sheet. ScheduleFavoritesView creates one instance
 * per session row as its item click handler.
 */
package de.obrotec.android.ui.schedule.favorites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.schedule.ScheduleFragment;

import app.session.models.SessionFragment;

import org.threeten.bp.OffsetDateTime;

/**
 * Function0 handler bound to one session; invoke returns Unit.INSTANCE whether or not a screen was
 * opened.
 */
public final class OpenSessionAction extends Lambda implements Function0 {
    public final ScheduleFavoritesView view;
    public final Session session;

    @Override
    public Object invoke() {
        ScheduleFragment scheduleFragment;
        Fragment parentFragment = view.fragment.getParentFragment();
        // Nothing happens unless view.fragment.getParentFragment() is a ScheduleFragment
        if (parentFragment instanceof ScheduleFragment) {
            scheduleFragment = (ScheduleFragment) parentFragment;
        } else {
            scheduleFragment = null;
        }
        if (scheduleFragment != null) {
            Session clickedSession = session;
            Fragment fragment = new SessionFragment();
            Bundle params = new Bundle();
            params.putString("arg_session_id", clickedSession.id);
            OffsetDateTime start = clickedSession.start;
            // A session without a start time is passed year 0, e.g. a start in 2019 gives 2019 and
            // a null start gives 0.
            params.putInt("arg_session_year", start == null ? 0 : start.getYear());
            fragment.setArguments(params);
            // The child manager of the schedule fragment is used, so the back stack that is
            // cleared and the container that is replaced both belong to that fragment.
            FragmentManager fragmentManager = scheduleFragment.getChildFragmentManager();
            // A null name with POP_BACK_STACK_INCLUSIVE pops the whole back stack, so the session
            // screen does not stack on earlier ones. It is queued first, so it runs before the
            // transaction committed below
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager transactionFragmentManager = scheduleFragment.getChildFragmentManager();
            FragmentTransaction transaction = transactionFragmentManager.beginTransaction();
            transaction.replace(R.id.schedule_container, fragment);
            transaction.commit();
            // The sheet is expanded right after commit, in the same call, so it opens while the
            // committed transaction is still queued.
            scheduleFragment.getBaseView().expandSheet();
        }
        return Unit.INSTANCE;
    }

    public OpenSessionAction(ScheduleFavoritesView view, Session session) {
        super(0);
        this.view = view;
        this.session = session;
    }
}
