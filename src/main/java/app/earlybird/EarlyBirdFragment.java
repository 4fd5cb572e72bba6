/*
 * Builds the view binding for the early-bird screen: it inflates the fragment_earlybird layout
 * without attaching it, then looks up eight child views by id in a fixed order and wraps them,
 * together with the root, in a ScrollContentBinding. Each lookup runs only after the previous one
 * found its view, and any miss ends in a NullPointerException naming that id's resource.
 * getBaseView returns the EarlyBirdView kept in a public field, which is null until something
 * assigns it.
 */
package app.earlybird;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.ui.binding.ScrollContentBinding;
import de.obrotec.android.R;
import de.obrotec.android.ui.earlybird.EarlyBirdView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

public final class EarlyBirdFragment extends BindingFragment<ScrollContentBinding> {

    public EarlyBirdView earlyBirdView;

    @Override
    public BaseView getBaseView() {
        return earlyBirdView;
    }

    /**
     * Inflates the layout and looks up every required child view; fails with the
     * resource name of the first view that is missing.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters; the returned
        // view is the layout's root, and the cast on the next line fails with ClassCastException
        // if that root is not a NestedScrollView.
        View view = inflater.inflate(R.layout.fragment_earlybird, container, false);
        NestedScrollView scrollView = (NestedScrollView) view;
        // missingId is set before each lookup, so when a lookup returns null it still holds that
        // lookup's id; for example, if content_layout and content_icon are found but content_title
        // is not, the exception names content_title.
        int missingId = R.id.content_layout;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
        if (layout != null) {
            missingId = R.id.content_icon;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.content_icon);
            if (firstText != null) {
                missingId = R.id.content_title;
                AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.content_title);
                if (secondText != null) {
                    missingId = R.id.headline;
                    AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.headline);
                    if (thirdText != null) {
                        missingId = R.id.livestream_list;
                        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.livestream_list);
                        if (recyclerView != null) {
                            missingId = R.id.newsletter_text;
                            TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.newsletter_text);
                            if (label != null) {
                                missingId = R.id.newsletter_image;
                                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.newsletter_image);
                                if (image != null) {
                                    missingId = R.id.newsletter_button;
                                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.newsletter_button);
                                    if (button != null) {
                                        // The scroll view is passed twice, once as the binding's
                                        // root and once as its own field.
                                        return new ScrollContentBinding(scrollView, scrollView, layout, firstText,
                                                secondText, thirdText, recyclerView, label, image, button);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
