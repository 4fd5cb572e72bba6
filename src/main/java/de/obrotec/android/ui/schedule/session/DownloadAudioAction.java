/*
 * Starts FileDownloadService for a session media item's file when this no-argument callback is
 * invoked, handing the file over as an intent extra.
 */
package de.obrotec.android.ui.schedule.session;

import android.content.Intent;

import de.obrotec.android.data.models.SessionMediaItem;
import de.obrotec.android.utils.audio.FileDownloadService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DownloadAudioAction extends Lambda<Object> implements Function0<Object> {
    public final SessionMediaItem mediaItem;
    public final SessionView view;

    public DownloadAudioAction(SessionMediaItem sessionMediaItem, SessionView view) {
        super(0);
        this.mediaItem = sessionMediaItem;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // A null file makes invoke do nothing but return Unit, so no service start is attempted.
        if (this.mediaItem.file != null) {
            Intent intent = new Intent(this.view.getContext(), FileDownloadService.class);
            // The extra key is "arg_audio_url", but the value put under it is the item's file
            // field, not a url field.
            intent.putExtra("arg_audio_url", this.mediaItem.file);
            this.view.getContext().startService(intent);
        }
        return Unit.INSTANCE;
    }
}
