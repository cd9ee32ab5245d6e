/*
 * TimeSource whose getFirst returns the current wall-clock time in epoch milliseconds.
 */
package time

class SystemClock2 : TimeSource {

    override fun getFirst(): Long {
        return System.currentTimeMillis()
    }

}
