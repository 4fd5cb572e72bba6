package q9

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class b_2 : Timeout() {
    /**
     * Next node in the watchdog queue, which stays sorted by timeout time with j as its head.
     */
    private var f: b_2? = null

    /** If scheduled, this is the time that the watchdog should time this out. */
    private var g: Long = 0

    /**
     * True while this node is entered; enter and exit must alternate.
     */
    private var e: Boolean = false

    /** Returns the timed out exception. */
    open fun j(cause: IOException?): IOException {
        val e: IOException = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /** Called when the request times out. */
    open fun k() {}

    /** Schedules this timeout on the watchdog queue. */
    fun h() {
        val timeoutNanos: Long = timeoutNanos()
        val hasDeadline: Boolean = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }

        // One queue and one watchdog thread serve all instances, guarded by the class monitor.
        synchronized(b_2::class.java) {
            check(!e) { "Unbalanced enter/exit" }
            e = true
            // A null head means no watchdog is running, so a new head and thread are created
            // together.
            if (j == null) {
                j = b_2()
                b_3().start()
            }
            val start: Long = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                val deadlineNanos: Long = deadlineNanoTime() - start
                // Example: timeout 5 s and deadline 3 s away gives g = start + 3 s.
                g = start + minOf(timeoutNanos, deadlineNanos)
            } else if (timeoutNanos != 0L) {
                g = start + timeoutNanos
            } else if (hasDeadline) {
                g = deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            val remainingNanos: Long = g - start

            // Insert the timeout into the queue.
            var prev: b_2 = j!!
            while (true) {
                // Compares times relative to start, because absolute nanoTime values can wrap.
                if (prev.f == null || remainingNanos < prev.f!!.g - start) {
                    break
                }
                prev = prev.f!!
            }
            f = prev.f
            prev.f = this
            // Wakes the watchdog only when this node becomes first, since it waits on the first
            // node's time.
            if (prev === j) {
                (b_2::class.java as Object).notify()
            }
        }
    }

    /** Removes this timeout from the queue; returns true if it had already timed out. */
    fun i(): Boolean {
        synchronized(b_2::class.java) {
            if (!e) return false

            e = false

            // If the node is in the queue, remove it and we're finished.
            var prev: b_2? = j
            // A node that is no longer linked has already been removed by the watchdog.
            while (prev != null) {
                if (prev.f === this) {
                    prev.f = f
                    f = null
                    return false
                }
                prev = prev.f
            }

            // If the node wasn't found in the queue, it must have been removed. Return that information
            // to the caller.
            return true
        }
    }

    private class b_3 : Thread("Okio Watchdog") {
        init {
            // Daemon, so a pending timeout never keeps the process alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: b_2? = null
                    synchronized(b_2::class.java) {
                        // Returning the head means the queue stayed empty for the idle period.
                        timedOut = a()

                        // Didn't find a node to interrupt. Try again.
                        if (timedOut == null) return@synchronized

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on demand.
                        if (timedOut == j) {
                            // Clearing the head lets the next enter start a fresh watchdog.
                            j = null
                            return
                        }
                    }

                    // Notify the timed out node, if one was found.
                    timedOut?.k()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object a_2 {
        private var j: b_2? = null

        /**
         * Idle period of 60 s before the watchdog exits on an empty queue.
         */
        private val h: Long = TimeUnit.SECONDS.toMillis(60)
        private val i: Long = TimeUnit.MILLISECONDS.toNanos(h)

        @Throws(InterruptedException::class)
        fun a(): b_2? {
            // Get the next eligible node.
            var node: b_2? = j!!.f

            // The queue is empty. Wait for something to be enqueued.
            if (node == null) {
                val startNanos: Long = System.nanoTime()
                (b_2::class.java as Object).wait(h)
                // An enqueue or spurious wakeup within 60 s returns null so the caller retries.
                return if (j!!.f == null && System.nanoTime() - startNanos >= i) {
                    j // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos: Long = node.g - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Intentionally round down to 0 milliseconds because that's what Object.wait() expects.
                val waitMillis: Long = waitNanos / 1000000L
                (b_2::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                return null
            }

            // The head of the queue has timed out. Remove it.
            j!!.f = node.f
            // Unlinking makes a later exit report the timeout.
            node.f = null
            return node
        }
    }
}
