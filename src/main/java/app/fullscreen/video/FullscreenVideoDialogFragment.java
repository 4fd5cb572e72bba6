/*
 * A dialog fragment for the fullscreen player. It inflates dialog_fullscreen_video into a
 * PlayerBinding, applies the FullscreenVideoDialog style when created and returns its public view
 * field as the BaseView. On dismissal it asks the activity for portrait orientation unless the
 * tablet resource flag is set.
 */
package app.fullscreen.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.binding.PlayerBinding;

import de.obrotec.android.R;
import de.obrotec.android.ui.media.fullscreenvideo.FullscreenVideoDialogView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingDialogFragment;

/**
 * Dialog for {@link FullscreenVideoDialogView}.
 */
public final class FullscreenVideoDialogFragment extends BindingDialogFragment<PlayerBinding> {

    public FullscreenVideoDialogView view;

    @Override
    public BaseView getBaseView() {
        // Null until a caller assigns the view field.
        return this.view;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.dialog_fullscreen_video, container, false);
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, R.id.player_view);
        // player_view is required; without it the call fails at once with the resource name in the
        // message.
        if (playerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.player_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout layout = (ConstraintLayout) root;
        return new PlayerBinding(layout, playerView, layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullscreenVideoDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getResources needs the fragment attached, so a dismissal after removal stops here.
        if (!isAdded()) {
            return;
        }
        boolean shouldKeepLockedInPortrait = getResources().getBoolean(R.bool.isTablet);
        // Tablets return without touching the activity's orientation.
        if (shouldKeepLockedInPortrait) {
            return;
        }
        // getActivity() may return null, so the orientation is set only when an activity is present.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
