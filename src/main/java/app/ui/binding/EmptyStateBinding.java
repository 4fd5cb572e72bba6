/*
 * Binds an empty-state layout whose root is a RelativeLayout holding a retry button, a title and a
 * message. bind() looks each child up by ID in a fixed order and either builds the binding or
 * throws, naming the first ID that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import de.obrotec.android.R;

/**
 * Holds the empty state views; getRoot() returns root.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final RelativeLayout root;

    public final Button button;
    public final RelativeLayout contentLayout;

    /**
     * bind() passes the root view itself as container, so root and contentLayout then refer to the
     * same RelativeLayout.
     */
    public EmptyStateBinding(RelativeLayout root, Button button, RelativeLayout container, TextView title, TextView message) {
        this.root = root;
        this.button = button;
        this.contentLayout = container;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View rootView) {
        // id is set before each lookup so that, when one fails, the error below can name the view
        // being searched for.
        int id = R.id.btnRetry;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRetry);
        if (button != null) {
            // This cast throws ClassCastException if rootView is not a RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;
            id = R.id.retry_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.retry_title);
            if (title != null) {
                id = R.id.retry_message;
                TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.retry_message);
                if (messageText != null) {
                    return new EmptyStateBinding((RelativeLayout) rootView, button, container, title, messageText);
                }
            }
        }

        // Example: if btnRetry and retry_title are found but retry_message is not, id still holds
        // retry_message here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
