/*
 * Opens a fullscreen image dialog for one media item of a session. invoke packs the session id,
 * the media group index and the clicked image URL into the dialog's arguments. It then shows the
 * dialog with a fragment manager picked from SessionView's fragment.
 */
package de.obrotec.android.ui.schedule.session;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fullscreen.FullscreenImageDialogFragment;

import de.obrotec.android.data.models.Session;
import de.obrotec.android.data.models.SessionMediaItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenImageViewerAction extends Lambda<Object> implements Function0<Object> {
    public final SessionView view;
    public final Session session;
    public final int groupIndex;
    public final SessionMediaItem clickedItem;

    public OpenImageViewerAction(SessionView view, Session session, int groupIndex, SessionMediaItem clickedItem) {
        super(0);
        this.view = view;
        this.session = session;
        this.groupIndex = groupIndex;
        this.clickedItem = clickedItem;
    }

    @Override
    public Object invoke() {
        FullscreenImageDialogFragment fragment = new FullscreenImageDialogFragment();
        Session session = this.session;
        int groupIndex = this.groupIndex;
        SessionMediaItem sessionMediaItem = this.clickedItem;
        // Each invoke builds a new dialog fragment and bundle from the fields fixed at
        // construction.
        Bundle bundle = new Bundle();
        bundle.putString("arg_session_id", session.id);
        bundle.putInt("arg_media_group_index", groupIndex);
        bundle.putString("arg_clicked_image_url", sessionMediaItem.url);
        fragment.setArguments(bundle);
        // Prefer the parent fragment's manager, fall back to the fragment's own
        Fragment parentFragment = this.view.fragment.getParentFragment();
        // With no parent fragment this is null, and the next line falls back to the view
        // fragment's child manager. With a parent, the dialog is shown under the parent's child
        // manager with the tag "fullscreen_image".
        FragmentManager fragmentManager = parentFragment == null ? null : parentFragment.getChildFragmentManager();
        fragment.show(fragmentManager == null ? this.view.fragment.getChildFragmentManager() : fragmentManager, "fullscreen_image");
        return Unit.INSTANCE;
    }
}
