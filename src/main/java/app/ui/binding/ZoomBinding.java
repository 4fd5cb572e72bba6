package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.otaliastudios.zoom.ZoomLayout;

import de.obrotec.android.utils.views.RippleBackground;

import a1.a_2;

/**
 * Holds a zoomable image layout's views; a() returns root, a ZoomLayout, alongside zoomLayout.
 */
public final class ZoomBinding implements a_2 {

    public final ZoomLayout root;

    public final RippleBackground rippleBackground;
    public final ImageView imageView;
    public final ZoomLayout zoomLayout;

    public ZoomBinding(ZoomLayout root, ImageView image, RippleBackground background, ZoomLayout zoom) {
        this.root = root;
        this.imageView = image;
        this.rippleBackground = background;
        this.zoomLayout = zoom;
    }

    @Override
    public View a() {
        return root;
    }
}
