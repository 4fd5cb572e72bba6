/*
 * Reloads speakers for the year selected in the SpeakersView's view model by dispatching
 * FetchSpeakersAction.
 */
package de.obrotec.android.ui.speakers;

import app.speakers.FetchSpeakersAction;
import app.speakers.SpeakersViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SpeakersRefreshAction extends Lambda<Object> implements Function0<Object> {
    public final SpeakersView view;

    public SpeakersRefreshAction(SpeakersView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        SpeakersViewModel speakersViewModel = this.view.speakersViewModel;
        // The year is read from the current state on each invoke, and true is passed as the second
        // argument, where RefreshSpeakerDetailsAction passes false.
        speakersViewModel.dispatch(new FetchSpeakersAction(speakersViewModel.value.selectedYear, true));
        return Unit.INSTANCE;
    }
}
