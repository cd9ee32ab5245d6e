/*
 * Maps every LockDelayLevel to a fixed Long duration. The table is built once in the companion
 * EnumMap and handed to the EnumValueMap base.
 */
package autolock

import app.enums.EnumValueMap
import java.util.EnumMap

class LockDelayDurations() : EnumValueMap<LockDelayLevel, Long>(levelDurations) {

    fun getDuration(sperrzeitLevel: LockDelayLevel): Long {
        // Throws if getValue yields null; all five levels are filled below.
        return getValue(sperrzeitLevel)!!
    }

    companion object {
        private val levelDurations: EnumMap<LockDelayLevel, Long> = object : EnumMap<LockDelayLevel, Long>(
            LockDelayLevel::class.java
        ) {
            init {
                put(LockDelayLevel.Sofort, 0L)
                put(LockDelayLevel.Warte30Sekunden, 30000L)
                put(LockDelayLevel.Warte60Sekunden, 60000L)
                put(LockDelayLevel.Warte90Sekunden, 90000L)
                put(LockDelayLevel.Warte120Sekunden, 120000L)
            }
        }
    }
}
