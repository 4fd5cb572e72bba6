package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;

import a1.a_2;

/**
 * Holds one stat row; a() returns root.
 */
public final class StatItemBinding implements a_2 {

    public final RelativeLayout root;

    public final RelativeLayout innerLayout;
    public final TextView label;

    public StatItemBinding(RelativeLayout root, ImageView icon, RelativeLayout layout, TextView text) {
        this.root = root;
        this.innerLayout = layout;
        this.label = text;
    }

    @Override
    public View a() {
        return root;
    }

    public static StatItemBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the view not found.
        int id = 2131361895;
        ImageView icon = (ImageView) o_2.j(rootView, 2131361895);
        if (icon != null) {
            // rootView serves as both root and layout, so it must be a RelativeLayout or the cast
            // throws.
            RelativeLayout layout = (RelativeLayout) rootView;
            id = 2131361936;
            TextView text = (TextView) o_2.j(rootView, 2131361936);
            if (text != null) {
                return new StatItemBinding((RelativeLayout) rootView, icon, layout, text);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
