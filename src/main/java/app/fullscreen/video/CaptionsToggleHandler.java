/*
 * Applies a FullscreenVideoViewState to the player. It tints the caption button by the state's
 * captionsEnabled flag. Then, for each text renderer that has track groups, it shows the button
 * and rebuilds the DefaultTrackSelector parameters. Each such renderer is disabled or enabled by
 * the view model's current captions flag and set to a fixed track override. The untyped invoke
 * casts its argument and delegates to the typed one.
 */
package app.fullscreen.video;

import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;


import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import de.obrotec.android.R;
import de.obrotec.android.ui.media.fullscreenvideo.FullscreenVideoDialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtilsKt;

public final class CaptionsToggleHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FullscreenVideoDialogView view;

    public CaptionsToggleHandler(FullscreenVideoDialogView view) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(Object state) {
        // Casts the argument, so anything other than a FullscreenVideoViewState fails with
        // ClassCastException.
        this.invoke((FullscreenVideoViewState) state);
        return Unit.INSTANCE;
    }

    public final void invoke(FullscreenVideoViewState it) {
        // R.id.exo_fullscreen_icon is the caption button of the player controls
        ((ImageButton) this.view.getBinding().playerView.findViewById(R.id.exo_fullscreen_icon)).setColorFilter(
                ContextCompat.getColor(this.view.getContext(), it.captionsEnabled ? R.color.colorAccent : R.color.session_live));
        FullscreenVideoDialogView view = this.view;
        DefaultTrackSelector trackSelector = view.trackSelector;
        MappingTrackSelector.MappedTrackInfo currentMappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // When no tracks are mapped yet this is null and only the tint is applied.
        if (currentMappedTrackInfo != null) {
            int rendererCount = currentMappedTrackInfo.getRendererCount();
            for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                // only text renderers that have tracks
                if (currentMappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_TEXT) {
                    continue;
                }
                TrackGroupArray trackGroups = currentMappedTrackInfo.getTrackGroups(rendererIndex);
                if (trackGroups.length <= 0) {
                    continue;
                }
                View captionButton = view.getBinding().playerView.findViewById(R.id.exo_fullscreen_icon);
                // The button is shown only from inside this loop, so without text track groups its
                // visibility is left as it was.
                AppUtilsKt.setVisible(captionButton, true);
                final DefaultTrackSelector selector = view.trackSelector;
                final int rIndex = rendererIndex;
                final MappingTrackSelector.MappedTrackInfo mappedTrackInfo = currentMappedTrackInfo;
                // Starts from the current parameters, so that only this renderer's override and
                // disabled flag change.
                final DefaultTrackSelector.ParametersBuilder parameters = selector.buildUponParameters();
                TrackGroupArray clearedGroups = mappedTrackInfo.getTrackGroups(rIndex);
                parameters.clearSelectionOverride(rIndex, clearedGroups);
                // Reads the view model's value, not the state passed in; the two agree when the
                // handler runs with the model's current state.
                boolean disableRenderer = !view.viewModel.value.captionsEnabled;
                // The flag changes only when it differs. Enabling deletes the key instead of
                // storing false.
                parameters.setRendererDisabled(rIndex, disableRenderer);
                TrackGroupArray overrideGroups = mappedTrackInfo.getTrackGroups(rIndex);
                // Picks track 0 of group 1 among this renderer's track groups.
                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(1, 0);
                parameters.setSelectionOverride(rIndex, overrideGroups, override);
                // Applied per renderer; the next iteration's buildUponParameters starts from what
                // was set here.
                selector.setParameters(parameters);
            }
        }
    }
}
