/*
 * Opens a speaker's details screen from a session view. invoke builds a SpeakerDetailsFragment
 * with the speaker id and the view's session year. It then takes one of two routes: it replaces
 * the schedule container inside a parent ScheduleFragment, adding the change to the back stack, or
 * it pushes the fragment on the view's FragNavController with the nav enter and exit animations.
 */
package de.obrotec.android.ui.schedule.session;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ncapdevi.fragnav.FragNavController;

import app.schedule.ScheduleFragment;
import app.speakers.details.SpeakerDetailsFragment;
import app.callback.TransitionOptions;

import de.obrotec.android.R;
import de.obrotec.android.data.models.Speaker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenSpeakerAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;
    public final Speaker speaker;

    public OpenSpeakerAction(SessionView view, Speaker speaker) {
        super(0);
        this.view = view;
        this.speaker = speaker;
    }

    @Override
    public Object invoke() {
        Fragment fragment = new SpeakerDetailsFragment();
        Speaker speaker = this.speaker;
        SessionView sessionView = this.view;
        Bundle bundle = new Bundle();
        bundle.putString("arg_speaker_id", speaker.id);
        // The year is the view's sessionYear, not a value stored with the speaker, so the details
        // open for the year the session screen shows.
        bundle.putInt("arg_year", sessionView.sessionYear);
        fragment.setArguments(bundle);
        Fragment parentFragment = this.view.fragment.getParentFragment();
        // When the fragment's parent is a ScheduleFragment, the details go onto that screen's own
        // stack; otherwise the shared navigation controller shows them.
        ScheduleFragment scheduleFragment = parentFragment instanceof ScheduleFragment ? (ScheduleFragment) parentFragment : null;
        if (scheduleFragment != null) {
            FragmentManager fragmentManager = scheduleFragment.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.schedule_container, fragment);
            // Add the transaction to the back stack without a name
            fragmentTransaction.addToBackStack(null);
            // Because the transaction was added to the back stack, pressing back pops it and
            // restores the content that schedule_container held before.
            fragmentTransaction.commit();
        } else {
            FragNavController fragNavController = this.view.fragNavController;
            TransitionOptions.Builder defaultTransitionOptions = new TransitionOptions.Builder();
            defaultTransitionOptions.enterAnim = R.anim.nav_enter;
            defaultTransitionOptions.exitAnim = R.anim.nav_exit;
            // A fresh builder is made on each call and sets only the enter and exit animations;
            // every other transition field keeps the builder's default.
            fragNavController.pushFragment(fragment, defaultTransitionOptions.build());
        }
        return Unit.INSTANCE;
    }
}
