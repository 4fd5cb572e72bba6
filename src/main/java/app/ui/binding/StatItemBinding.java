/*
 * Binds one stat row whose root is a RelativeLayout containing an icon and a label. bind() looks
 * up the icon and then the label by ID, and throws, naming the missing ID, if either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import de.obrotec.android.R;

/**
 * Holds one stat row; getRoot() returns root.
 */
public final class StatItemBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RelativeLayout innerLayout;
    public final TextView label;

    /**
     * bind() passes the root view as layout too, so innerLayout and root are the same object when
     * built that way.
     */
    public StatItemBinding(RelativeLayout root, ImageView icon, RelativeLayout layout, TextView text) {
        this.root = root;
        this.innerLayout = layout;
        this.label = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static StatItemBinding bind(View rootView) {
        // id is advanced before each lookup so the failure message names the missing view; for
        // example, a found icon and a missing label leave id at stat_label.
        int id = R.id.stat_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stat_icon);
        if (icon != null) {
            RelativeLayout layout = (RelativeLayout) rootView;
            id = R.id.stat_label;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.stat_label);
            if (text != null) {
                return new StatItemBinding((RelativeLayout) rootView, icon, layout, text);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
