/*
 * Scans backward from startPosition to 0 for a match; returns null if none matches or
 * startPosition is out of range.
 */
package app.util

inline fun <E> List<E>.findLastIndex(startPosition: Int, function: (E) -> Boolean): Int? {
    if (startPosition !in 0 until size) return null
    var position = startPosition
    while (position >= 0) {
       if (function(get(position))) {
            return position
       }
        position--
    }
    return null
}
