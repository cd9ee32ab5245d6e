/*
 * A single method, getFirst; each implementation decides where the millisecond value comes from.
 */
package time

/**
 * Source of the current time in milliseconds.
 */
interface TimeSource {
    fun getFirst(): Long
}
