package app.time

import java.io.Serializable
import o8.b_2

abstract class TimeZoneOffset {

	abstract val offset: Int

	/**
	 * The companion is itself a TimeZoneOffset, reporting the offset of UTC.
	 */
	companion object : TimeZoneOffset(), Serializable {
		private val UTC = b_2.a.b()

		override val offset: Int
			get() = UTC.offset
	}
}
