/*
 * Sends a click on one part of an audio row to a callback stored on its SessionAudioModel. The
 * action code fixed at construction picks the callback. One class serves all three views of the
 * row, so bind makes a separate instance for each view.
 */
package app.session.models;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    // 0: row clicked, 1: play button clicked, anything else: download button clicked.
    public final int action;
    public final SessionAudioModel model;

    public ItemClickListener(SessionAudioModel model, int action) {
        this.action = action;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 both run onPlayClick, so tapping the row and tapping the play icon do the
        // same thing; bind passes 2 for download, which lands in default. Each callback is read
        // from the model at click time, and a null model throws before anything is invoked.
        switch (this.action) {
            case 0:
                SessionAudioModel rowModel = this.model;
                Intrinsics.checkNotNullParameter(rowModel, "this$0");
                rowModel.onPlayClick.invoke();
                return;
            case 1:
                SessionAudioModel playModel = this.model;
                Intrinsics.checkNotNullParameter(playModel, "this$0");
                playModel.onPlayClick.invoke();
                return;
            default:
                SessionAudioModel downloadModel = this.model;
                Intrinsics.checkNotNullParameter(downloadModel, "this$0");
                downloadModel.onDownloadClick.invoke();
                return;
        }
    }
}
