/*
 * Collects shared-element pairs, four animation values and an animated flag in a Builder with
 * public fields; build() copies them into read-only properties.
 */
package app.callback

import android.view.View

class TransitionOptions private constructor(builder: Builder) {
	/**
	 * Holds the builder's list itself, so later edits to that list show here.
	 */
	val sharedElements = builder.sharedElements
	val enterAnim = builder.enterAnim
	val exitAnim = builder.exitAnim
	val popEnterAnim = builder.popEnterAnim
	val popExitAnim = builder.popExitAnim
	val animated = builder.animated

	class Builder {
		@JvmField
		var sharedElements: MutableList<Pair<View, String>> = ArrayList()
		@JvmField
		var enterAnim = 0
		@JvmField
		var exitAnim = 0
		@JvmField
		var popEnterAnim = 0
		@JvmField
		var popExitAnim = 0
		@JvmField
		var animated = false

		fun build(): TransitionOptions {
			return TransitionOptions(this)
		}
	}

}
