/*
 * Configures a dialog fragment to show a full-screen image carousel for one session and connects
 * it to a session view model. The constructor reads the session id, media group index and clicked
 * image URL from the fragment's arguments. onViewBound then sets the activity orientation and the
 * dialog window, and subscribes LoadCarouselImagesAction to the view model for the fragment's view
 * lifecycle. That action receives this view, which is why these fields are public.
 */
package de.obrotec.android.ui.media.fullscreenimage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import app.ui.binding.CarouselBinding;

import de.obrotec.android.data.models.Session;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import app.fullscreen.FullscreenImageDialogFragment;
import app.fullscreen.LoadCarouselImagesAction;

import app.mediasession.ui.SessionViewModel;

public class FullscreenImageDialogView extends BaseView<CarouselBinding> {
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public Session session;
    public final FullscreenImageDialogFragment fragment;
    public final SessionViewModel sessionViewModel;

    public final String sessionId;
    public final int mediaGroupIndex;
    public String clickedImageUrl;


    @Override
    public void onViewBound() {
        // Lets the device sensor choose the orientation while the dialog is shown; this is skipped
        // when the fragment is not attached to an activity.
        Activity activity = fragment.getActivity();
        if (activity != null) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Each of the three window steps fetches the dialog again and skips itself if the dialog
        // or its window is null, so a missing dialog leaves all three settings unapplied without
        // throwing.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        Dialog layoutDialog = fragment.getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        Dialog backgroundDialog = fragment.getDialog();
        if (backgroundDialog != null) {
            Window window = backgroundDialog.getWindow();
            if (window != null) {
                Context context = getContext();
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.white));
            }
        }

        ObservableViewModel observableViewModel = sessionViewModel;
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        // From here on, carousel loading is driven by view model updates delivered to
        // LoadCarouselImagesAction, and only while the fragment's view lifecycle lasts.
        observableViewModel.subscribe(lifecycle, new LoadCarouselImagesAction(this));
    }

    public FullscreenImageDialogView(FullscreenImageDialogFragment fragment, SessionViewModel sessionViewModel) {
        super();
        this.fragment = fragment;
        this.sessionViewModel = sessionViewModel;


        Bundle bundle = this.fragment.getArguments();
        // A null bundle and a missing key both end as an empty string, so sessionId is never null.
        String sessionIdArgument = bundle != null ? bundle.getString("arg_session_id", "") : null;
        sessionId = sessionIdArgument != null ? sessionIdArgument : "";

        Bundle bundle2 = this.fragment.getArguments();
        // Falls back to 0 both when there are no arguments and when the key is missing.
        mediaGroupIndex = bundle2 != null ? bundle2.getInt("arg_media_group_index", 0)
                : 0;

        Bundle bundle3 = this.fragment.getArguments();
        String urlArgument = bundle3 != null ? bundle3.getString("arg_clicked_image_url", "") : null;
        // Same fallback as sessionId: clickedImageUrl is never null, but it may be empty.
        clickedImageUrl = urlArgument != null ? urlArgument : "";
    }

}
