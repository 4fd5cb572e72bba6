/*
 * Exposes an integer offset; the companion returns UTC's raw offset in milliseconds.
 */
package app.time

import java.io.Serializable
import java.util.TimeZone

abstract class TimeZoneOffset {

	abstract val offset: Int

	companion object : TimeZoneOffset(), Serializable {
		private val UTC = TimeZone.getTimeZone("UTC")

		override val offset: Int
			get() = UTC.rawOffset
	}
}
