package coroutine

/**
 * A named marker value, told apart from every other value by identity.
 */
internal class Symbol(@JvmField val symbol: String)
