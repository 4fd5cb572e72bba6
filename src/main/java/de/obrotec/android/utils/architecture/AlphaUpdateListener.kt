/*
 * Copies a float ValueAnimator's value into a view's alpha each frame and marks the view visible
 * only above 0.05.
 */
package de.obrotec.android.utils.architecture

import android.animation.ValueAnimator
import android.view.View
import app.util.AppUtilsKt

class AlphaUpdateListener(private val view: View,
        private val animator: ValueAnimator): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
        AppUtilsKt.setVisible(view, animator.animatedValue as Float > 0.05)
    }
}
