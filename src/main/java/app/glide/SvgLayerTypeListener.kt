/*
 * Switches the layer type of the ImageView behind a Glide target as an SVG PictureDrawable load
 * ends: a software layer once the drawable is ready, no layer after a failure. Both callbacks
 * return false, so Glide still handles the result on the target itself.
 */
package app.glide

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Request listener that controls the [View.setLayerType] of the target view according to the Glide load state.
 */
class SvgLayerTypeListener : RequestListener<PictureDrawable> {
    /**
     * A null target, or one that is not an ImageViewTarget, makes the cast throw.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>?,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view
            .setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view
            .setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
