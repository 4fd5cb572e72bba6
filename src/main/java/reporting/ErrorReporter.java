package reporting;

import android.util.Log;

/**
 * Where the app's code reports an error it has caught and handles itself: the log.
 */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.w("ErrorReporter", throwable);
    }
}
