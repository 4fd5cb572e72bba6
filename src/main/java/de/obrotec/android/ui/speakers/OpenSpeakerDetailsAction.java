/*
 * Opens a speaker's details from the speakers list by pushing a SpeakerDetailsFragment onto the
 * SpeakersView's FragNavController. The speaker id and the list's selected year go in as
 * arguments.
 */
package de.obrotec.android.ui.speakers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ncapdevi.fragnav.FragNavController;

import app.speakers.SpeakersViewState;
import app.speakers.details.SpeakerDetailsFragment;

import de.obrotec.android.data.models.Speaker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenSpeakerDetailsAction extends Lambda<Object> implements Function0<Object> {
    public final SpeakersView view;
    public final Speaker speaker;

    public OpenSpeakerDetailsAction(SpeakersView view, Speaker speaker) {
        super(0);
        this.view = view;
        this.speaker = speaker;
    }

    @Override
    public Object invoke() {
        FragNavController fragNavController = this.view.fragNavController;
        Fragment fragment = new SpeakerDetailsFragment();
        Speaker speaker = this.speaker;
        SpeakersView speakersView = this.view;
        Bundle bundle = new Bundle();
        bundle.putString("arg_speaker_id", speaker.id);
        // The year is read from the view model's state when invoke runs, so a year change made
        // after construction is picked up.
        bundle.putInt("arg_year", ((SpeakersViewState) speakersView.speakersViewModel.value).selectedYear);
        fragment.setArguments(bundle);
        // Unlike OpenSpeakerAction, there is no ScheduleFragment branch here; the push always goes
        // through the navigation controller, with null as the third argument.
        FragNavController.pushFragmentWithDefaults(fragNavController, fragment, null, 2);
        return Unit.INSTANCE;
    }
}
