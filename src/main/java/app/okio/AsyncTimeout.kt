package app.okio

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class AsyncTimeout : Timeout() {
    /**
     * Next node in the watchdog queue, which starts at head and stays sorted by timeout time.
     */
    private var next: AsyncTimeout? = null

    /** If scheduled, this is the time that the watchdog should time this out. */
    private var timeoutAt: Long = 0

    /**
     * True while this node is entered; enter and exit must alternate.
     */
    private var inQueue: Boolean = false

    /** Returns the timed out exception. */
    open fun newTimeoutException(cause: IOException?): IOException {
        val e: IOException = InterruptedIOException("timeout")
        if (cause != null) {
            e.initCause(cause)
        }
        return e
    }

    /** Called when the request times out. */
    open fun timedOut() {}

    /** Schedules this timeout on the watchdog queue. */
    fun enter() {
        val timeoutNanos: Long = timeoutNanos()
        val hasDeadline: Boolean = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) {
            return  // No timeout and no deadline? Don't bother with the queue.
        }

        // One queue and one watchdog thread serve all instances, guarded by the class monitor.
        synchronized(AsyncTimeout::class.java) {
            check(!inQueue) { "Unbalanced enter/exit" }
            inQueue = true
            // A null head means no watchdog is running, so a new head and thread are created
            // together.
            if (head == null) {
                head = AsyncTimeout()
                Watchdog().start()
            }
            val start: Long = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around, minOf() is undefined for absolute values, but meaningful for relative ones.
                val deadlineNanos: Long = deadlineNanoTime() - start
                // Example: timeout 5 s and deadline 3 s away gives timeoutAt = start + 3 s.
                timeoutAt = start + minOf(timeoutNanos, deadlineNanos)
            } else if (timeoutNanos != 0L) {
                timeoutAt = start + timeoutNanos
            } else if (hasDeadline) {
                timeoutAt = deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            val remainingNanos: Long = timeoutAt - start

            // Insert the timeout into the queue.
            var prev: AsyncTimeout = head!!
            while (true) {
                // Compares times relative to start, because absolute nanoTime values can wrap.
                if (prev.next == null || remainingNanos < prev.next!!.timeoutAt - start) {
                    break
                }
                prev = prev.next!!
            }
            next = prev.next
            prev.next = this
            // Wakes the watchdog only when this node becomes first, since it waits on the first
            // node's time.
            if (prev === head) {
                (AsyncTimeout::class.java as Object).notify()
            }
        }
    }

    /** Removes this timeout from the queue; returns true if it had already timed out. */
    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            if (!inQueue) return false

            inQueue = false

            // If the node is in the queue, remove it and we're finished.
            var prev: AsyncTimeout? = head
            // A node that is no longer linked has already been removed by the watchdog.
            while (prev != null) {
                if (prev.next === this) {
                    prev.next = next
                    next = null
                    return false
                }
                prev = prev.next
            }

            // If the node wasn't found in the queue, it must have been removed. Return that information
            // to the caller.
            return true
        }
    }

    private class Watchdog : Thread("Okio Watchdog") {
        init {
            // Daemon, so a pending timeout never keeps the process alive.
            isDaemon = true
        }

        override fun run() {
            while (true) {
                try {
                    var timedOut: AsyncTimeout? = null
                    synchronized(AsyncTimeout::class.java) {
                        // Returning the head means the queue stayed empty for the idle period.
                        timedOut = awaitTimeout()

                        // Didn't find a node to interrupt. Try again.
                        if (timedOut == null) return@synchronized

                        // The queue is completely empty. Let this thread exit and let another watchdog thread
                        // get created on demand.
                        if (timedOut == head) {
                            // Clearing the head lets the next enter start a fresh watchdog.
                            head = null
                            return
                        }
                    }

                    // Notify the timed out node, if one was found.
                    timedOut?.timedOut()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object {
        private var head: AsyncTimeout? = null

        /**
         * Idle period of 60 s before the watchdog exits on an empty queue.
         */
        private val IDLE_TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(60)
        private val IDLE_TIMEOUT_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            // Get the next eligible node.
            var node: AsyncTimeout? = head!!.next

            // The queue is empty. Wait for something to be enqueued.
            if (node == null) {
                val startNanos: Long = System.nanoTime()
                (AsyncTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                // An enqueue or spurious wakeup within 60 s returns null so the caller retries.
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) {
                    head // The idle timeout elapsed.
                } else {
                    null // The situation has changed.
                }
            }

            val waitNanos: Long = node.timeoutAt - System.nanoTime()

            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0) {
                // Intentionally round down to 0 milliseconds because that's what Object.wait() expects.
                val waitMillis: Long = waitNanos / 1000000L
                (AsyncTimeout::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                return null
            }

            // The head of the queue has timed out. Remove it.
            head!!.next = node.next
            // Unlinking makes a later exit report the timeout.
            node.next = null
            return node
        }
    }
}
