/*
 * Click callback for a schedule session card. It opens that session's detail fragment in the
 * parent schedule screen and expands its bottom sheet. ScheduleDayView creates one for each
 * session cell. Nothing happens unless the day fragment's parent is a ScheduleFragment.
 */
package de.obrotec.android.ui.schedule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.obrotec.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.schedule.ScheduleFragment;
import app.schedule.SessionItem;

import app.session.models.SessionFragment;

import org.threeten.bp.OffsetDateTime;

public final class SessionDetailsAction extends Lambda implements Function0 {
    public final Object item;
    public final ScheduleDayView dayView;

    @Override
    public Object invoke() {
        Fragment parentFragment = this.dayView.fragment.getParentFragment();
        ScheduleFragment parent = (parentFragment instanceof ScheduleFragment) ? (ScheduleFragment) parentFragment : null;
        if (parent != null) {
            Object clickedItem = this.item;
            Fragment fragmentToOpen = new SessionFragment();
            Bundle bundle = new Bundle();
            SessionItem sessionItemData = (SessionItem) clickedItem;
            // The item is cast to SessionItem, so any other type throws. The arguments carry the
            // session id and the start year, which is 0 when the session has no start time.
            bundle.putString("arg_session_id", sessionItemData.session.id);
            OffsetDateTime sessionStartDateTime = sessionItemData.session.start;
            bundle.putInt("arg_session_year", sessionStartDateTime == null ? 0 : sessionStartDateTime.getYear());
            fragmentToOpen.setArguments(bundle);
            FragmentManager childFragmentManager = parent.getChildFragmentManager();
            // Popping with a null name and the inclusive flag clears the whole child back stack
            // first. The new detail fragment then replaces the container instead of stacking on
            // earlier entries.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentManager transactionFragmentManager = parent.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = transactionFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.schedule_container, fragmentToOpen);
            fragmentTransaction.commit();
            // commit runs the transaction asynchronously, while the sheet expands at once. This
            // expansion relies on the parent's view having run onViewBound.
            parent.getBaseView().expandSheet();
        }

        return Unit.INSTANCE;
    }

    public SessionDetailsAction(ScheduleDayView dayView, Object item) {
        super(0);
        this.dayView = dayView;
        this.item = item;
    }
}
