/*
 * Joins arguments with spaces for android.util.Log under the given tag; each method gates both
 * formatting and writing on a numeric priority checked by isLoggable.
 */
package app.log

import android.util.Log

class Logger(private val tag: String) {

	fun debug(vararg params: Any?) {
		val message = format(0, *params)
		if (isLoggable(1)) {
			Log.i(tag, message)
		}
	}

	fun info(vararg params: Any?) {
		val message = format(1, *params)
		if (isLoggable(1)) {
			Log.i(tag, message)
		}
	}

	fun warn(vararg params: Any?) {
		val message = format(2, *params)
		if (isLoggable(2)) {
			Log.w(tag, message)
		}
	}

	/**
	 * Skips the join and returns an empty string when the priority fails isLoggable.
	 */
	private fun format(priority: Int, vararg params: Any?): String {
		return if (isLoggable(priority)) params.joinToString(" ") else ""
	}

	// only levels of 3 and above are written
	private fun isLoggable(priority: Int): Boolean {
		return 3 <= priority
	}
}
