/*
 * Opens a URL, passed as the single callback argument, in whatever activity handles ACTION_VIEW
 * for it, started from the SpeakerDetailsView's fragment.
 */
package de.obrotec.android.ui.speakers.details;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenUrlAction extends Lambda<Object> implements Function1<Object, Object> {
    public final SpeakerDetailsView view;

    public OpenUrlAction(SpeakerDetailsView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a String; any other type throws ClassCastException here.
        String url = (String) object;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When no installed app resolves the intent, the click is dropped silently instead of
        // throwing.
        if (intent.resolveActivity(this.view.getContext().getPackageManager()) != null) {
            this.view.fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
