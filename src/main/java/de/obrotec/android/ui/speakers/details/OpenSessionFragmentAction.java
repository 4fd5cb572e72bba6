/*
 * Opens a session's screen from a speaker's details. invoke builds a SessionFragment with the
 * session id and the view's year, then branches on the parent fragment. Under a ScheduleFragment,
 * it replaces the schedule container in a back-stacked transaction and expands that fragment's
 * sheet. Otherwise, it pushes the fragment onto the view's FragNavController with the nav enter
 * and exit animations. Both branches build the same two arguments.
 */
package de.obrotec.android.ui.speakers.details;

import app.session.models.SessionFragment;
import app.schedule.ScheduleFragment;
import app.callback.TransitionOptions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.FragNavController;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Session;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenSessionFragmentAction extends Lambda<Object> implements Function0<Object> {
    public final SpeakerDetailsView view;
    public final Session session;

    public OpenSessionFragmentAction(SpeakerDetailsView view, Session session) {
        super(0);
        this.view = view;
        this.session = session;
    }

    @Override
    public Object invoke() {
        Fragment parentFragment = this.view.fragment.getParentFragment();
        // A parent of any other type, or no parent at all, yields null and takes the
        // navigation-controller branch.
        ScheduleFragment scheduleFragment = parentFragment instanceof ScheduleFragment ? (ScheduleFragment) parentFragment : null;
        if (scheduleFragment != null) {
            Session session = this.session;
            Fragment sessionFragment = new SessionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_session_id", session.id);
            // The keys here are "arg_session_id" and "arg_session_year", unlike the "arg_year" key
            // that the speaker-details actions use.
            bundle.putInt("arg_session_year", this.view.year);
            sessionFragment.setArguments(bundle);
            FragmentManager fragmentManager = scheduleFragment.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The replace removes whatever fragment sits in schedule_container, and the back stack
            // entry added next brings it back when the user presses back.
            fragmentTransaction.replace(R.id.schedule_container, sessionFragment);
            // Add the transaction to the back stack without a name
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // Runs after the transaction call and only on this route; the navigation-controller
            // branch never calls expandSheet.
            scheduleFragment.getBaseView().expandSheet();
        } else {
            FragNavController fragNavController = this.view.fragNavController;
            Fragment sessionFragment = new SessionFragment();
            Session session = this.session;
            SpeakerDetailsView speakerDetailsView = this.view;
            Bundle bundle = new Bundle();
            bundle.putString("arg_session_id", session.id);
            bundle.putInt("arg_session_year", speakerDetailsView.year);
            sessionFragment.setArguments(bundle);
            TransitionOptions.Builder defaultTransitionOptions = new TransitionOptions.Builder();
            defaultTransitionOptions.enterAnim = R.anim.nav_enter;
            defaultTransitionOptions.exitAnim = R.anim.nav_exit;
            // This push uses the same nav_enter and nav_exit animations as OpenSpeakerAction, so
            // moving between speaker and session screens looks the same in both directions.
            fragNavController.pushFragment(sessionFragment, defaultTransitionOptions.build());
        }
        return Unit.INSTANCE;
    }
}
