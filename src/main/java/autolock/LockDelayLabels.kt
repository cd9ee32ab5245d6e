/*
 * Maps each LockDelayLevel to a string resource id in a file-private EnumMap. labels() returns
 * that same instance, not a copy, so a change made by any caller affects every user.
 */
package autolock

import de.prirovik.ihb.mobile.app.R
import java.util.EnumMap

private val levelLabels: EnumMap<LockDelayLevel, Int> = object : EnumMap<LockDelayLevel, Int>(
    LockDelayLevel::class.java
) {
    init {
        put(LockDelayLevel.Sofort, R.string.autolock_option0)
        put(LockDelayLevel.Warte30Sekunden, R.string.autolock_option1)
        put(LockDelayLevel.Warte60Sekunden, R.string.autolock_option2)
        put(LockDelayLevel.Warte90Sekunden, R.string.autolock_option3)
        put(LockDelayLevel.Warte120Sekunden, R.string.autolock_option4)
    }
}

internal fun labels(): EnumMap<LockDelayLevel, Int> {
    return levelLabels
}
