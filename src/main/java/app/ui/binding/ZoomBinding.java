/*
 * Wraps a zoomable image layout: an ImageView and a RippleBackground inside a ZoomLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.otaliastudios.zoom.ZoomLayout;

import com.skyfishjy.library.RippleBackground;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a zoomable image layout's views; getRoot() returns root, a ZoomLayout, alongside zoomLayout.
 */
public final class ZoomBinding implements ViewBinding {

    public final ZoomLayout root;

    public final RippleBackground rippleBackground;
    public final ImageView imageView;
    public final ZoomLayout zoomLayout;

    /**
     * The image argument comes before background, the reverse of field order; each is assigned by
     * name, and root and zoom are stored in separate fields.
     */
    public ZoomBinding(ZoomLayout root, ImageView image, RippleBackground background, ZoomLayout zoom) {
        this.root = root;
        this.imageView = image;
        this.rippleBackground = background;
        this.zoomLayout = zoom;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
