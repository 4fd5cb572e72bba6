/*
 * Shows a fullscreen video dialog for a session media item. invoke passes the item's urlVimeo and
 * urlSubtitle as arguments. It shows the dialog under the parent fragment's child manager, or
 * under the view fragment's own child manager when there is no parent.
 */
package de.obrotec.android.ui.schedule.session;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fullscreen.video.FullscreenVideoDialogFragment;

import de.obrotec.android.data.models.SessionMediaItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenVideoPlayerAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;
    public final SessionMediaItem mediaItem;

    public OpenVideoPlayerAction(SessionView view, SessionMediaItem sessionMediaItem) {
        super(0);
        this.view = view;
        this.mediaItem = sessionMediaItem;
    }

    @Override
    public Object invoke() {
        FullscreenVideoDialogFragment fragment = new FullscreenVideoDialogFragment();
        SessionMediaItem sessionMediaItem = this.mediaItem;
        Bundle bundle = new Bundle();
        bundle.putString("arg_video_url", sessionMediaItem.urlVimeo);
        // The subtitle URL is put even when it is null, since putString accepts a null value.
        bundle.putString("arg_subtitle_url", sessionMediaItem.urlSubtitle);
        fragment.setArguments(bundle);
        // Prefer the parent fragment's manager, fall back to the fragment's own
        Fragment parentFragment = this.view.fragment.getParentFragment();
        FragmentManager fragmentManager = parentFragment == null ? null : parentFragment.getChildFragmentManager();
        // The manager is chosen the same way as in OpenImageViewerAction, and the tag passed here
        // is "fullscreen_image".
        fragment.show(fragmentManager == null ? this.view.fragment.getChildFragmentManager() : fragmentManager, "fullscreen_image");
        return Unit.INSTANCE;
    }
}
