/*
 * Dialog fragment that hosts the full-screen image pager and its thumbnail carousel. It inflates
 * dialog_fullscreen_image and binds the carousel and pager into a CarouselBinding. On creation it
 * applies the FullscreenImageDialog style, and it hands its dialogView to the base class as the
 * BaseView. On dismissal it may lock the host activity to portrait.
 */
package app.fullscreen;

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
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.Carousel;

import app.ui.binding.CarouselBinding;
import de.obrotec.android.R;
import de.obrotec.android.ui.media.fullscreenimage.FullscreenImageDialogView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenImageDialogFragment extends BindingDialogFragment<CarouselBinding> {
    /**
     * Not assigned here; getBaseView returns whatever has been stored, which is null until then.
     */
    public FullscreenImageDialogView dialogView;

    @Override
    public BaseView getBaseView() {
        return dialogView;
    }

    @Override
    public ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        View root = inflater.inflate(R.layout.dialog_fullscreen_image, container, false);
        // Tracks which lookup failed. It starts as the carousel id and switches to the pager id
        // once the carousel is found. For example, a layout that has the carousel but no pager
        // produces an error naming R.id.pager.
        int missingId = R.id.carousel;
        Carousel carousel = (Carousel) ViewBindings.findChildViewById(root, R.id.carousel);
        if (carousel != null) {
            missingId = R.id.pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.pager);
            if (viewPager != null) {
                // The root is passed both as the binding root and as its fourth argument, and it
                // is cast to ConstraintLayout, so the layout's root must be a ConstraintLayout.
                return new CarouselBinding((ConstraintLayout) root, carousel, viewPager, (ConstraintLayout) root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.FullscreenImageDialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The isAdded check below guards getResources, which throws when the fragment is not
        // attached to a context.
        super.onDismiss(dialog);

        // Only when isAdded() holds and the boolean resource is false is the activity switched to
        // portrait. A null activity is skipped.
        if (isAdded() && !getResources().getBoolean(R.bool.isTablet)) {
            Activity activity = getActivity();

            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
