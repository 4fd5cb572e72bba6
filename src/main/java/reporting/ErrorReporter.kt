package reporting

import android.util.Log

/**
 * Where the app reports an error that it catches and carries on from: the error is logged.
 */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("ErrorReporter", e.message, e)
    }
}
