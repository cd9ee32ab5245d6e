/*
 * Formats a millisecond count as minutes and zero-padded seconds by wrapping it in Millis and
 * splitting that into a MinutesSeconds pair.
 */
package datetime

import java.util.concurrent.TimeUnit

class DurationFormatter {

    fun formatMillis(millis: Long): String = MinutesSeconds(Millis(millis)).format()

    data class Millis(private val millis: Long) {

        companion object {
            private val timeUnit = TimeUnit.MILLISECONDS
        }

        fun toMinutes(): Long =
            timeUnit.toMinutes(millis)

        fun toSeconds(): Long =
            timeUnit.toSeconds(millis)
    }

    class MinutesSeconds(private val minutes: Long, private val seconds: Long) {

        /**
         * Minutes are total minutes and are not capped at 60, while seconds keep only the
         * remainder: 125000 ms gives 2 and 5, and 3725000 ms gives 62 and 5.
         */
        constructor(millis: Millis):
            this(millis.toMinutes(), millis.toSeconds() % 60)

        fun format(): String {
            val s = seconds.toString()
            // Single-digit seconds get a leading zero, so 2 and 5 print as 2:05.
            return "$minutes:" + (if (s.length == 1) "0$s" else s)
        }

        override fun toString(): String = format()
    }

}
