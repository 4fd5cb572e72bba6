/*
 * Reloads speakers for the year the SpeakerDetailsView shows by dispatching FetchSpeakersAction on
 * its speakers view model.
 */
package de.obrotec.android.ui.speakers.details;

import app.speakers.FetchSpeakersAction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RefreshSpeakerDetailsAction extends Lambda<Object> implements Function0<Object> {
    public final SpeakerDetailsView view;

    public RefreshSpeakerDetailsAction(SpeakerDetailsView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        // Uses the view's fixed year rather than the view model's selectedYear, which
        // SpeakersRefreshAction reads, and passes false.
        this.view.speakersViewModel.dispatch(new FetchSpeakersAction(this.view.year, false));
        return Unit.INSTANCE;
    }
}
