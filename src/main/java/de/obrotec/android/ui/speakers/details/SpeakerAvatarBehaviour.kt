/*
 * Shrinks a circular avatar and slides it sideways as the AppBarLayout it depends on moves within
 * a CoordinatorLayout. On each app bar move, the bar's y offset from the header height gives a
 * scale fraction. That fraction sets the avatar's size, which never drops below minSize, and its
 * horizontal translation, capped at full travel. All dimensions are read from resources once, at
 * construction.
 */
package de.obrotec.android.ui.speakers.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import de.hdodenhof.circleimageview.CircleImageView
import de.obrotec.android.R
import kotlin.math.max
import kotlin.math.min

class SpeakerAvatarBehaviour(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<CircleImageView>(context, attrs) {
    private val maxSize: Float = context.resources.getDimension(R.dimen.speaker_avatar_width)
    private val minSize: Float = context.resources.getDimension(R.dimen.speaker_avatar_width_min)
    private val screenWidth : Int = context.resources.displayMetrics.widthPixels
    private val horizontalOffset: Float = context.resources.getDimension(R.dimen.medium)
    private var scrollStartY : Float = context.resources.getDimension(R.dimen.speaker_header_height)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: CircleImageView, dependency: View): Boolean {
        val y = dependency.y
        // Example with scrollStartY 200 and maxSize 100: y = 150 gives reverseScale 0.5 and
        // percentage 0.5, so the size is max(minSize, 50) and the translation factor is min(1,
        // 0.6) = 0.6.
        val reverseScale = ((y - scrollStartY)*-1)/maxSize
        val percentage = 1-reverseScale
        // The 1.2 factor makes the slide reach full travel once reverseScale passes about 0.83;
        // only the upper bound is clamped.
        val correctedPercentage = min(1f, reverseScale*1.2f)
        // screenWidth/2 is integer division, done before the Float arithmetic.
        child.translationX = (screenWidth/2 - minSize / 2 - horizontalOffset) * correctedPercentage
        // Assigning layoutParams again makes the view relayout with the new size. Width and height
        // get the same value, so the image stays circular.
        child.layoutParams = (child.layoutParams as CoordinatorLayout.LayoutParams).apply {
            this.width = (max(minSize, maxSize*percentage)).toInt()
            this.height = (max(minSize, maxSize*percentage)).toInt()
        }
        // Returning true tells the coordinator that the child's size or position changed.
        return true
    }
}
