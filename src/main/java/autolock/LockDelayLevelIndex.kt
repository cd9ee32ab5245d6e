/*
 * Assigns each LockDelayLevel a position from 0 to 4 through the companion EnumMap given to
 * EnumOrderMap; first and last return the two ends.
 */
package autolock

import app.enums.EnumOrderMap
import java.util.EnumMap

class LockDelayLevelIndex : EnumOrderMap<LockDelayLevel>(levelIndices) {
    fun first(): LockDelayLevel {
        return this.getEnumByOrderId(0)!!
    }

    fun last(): LockDelayLevel {
        // With five entries this asks for id 4 (Warte120Sekunden). Ids must run from 0 without
        // gaps, or the !! throws.
        return this.getEnumByOrderId(getMap().size - 1)!!
    }

    companion object {
        private val levelIndices: EnumMap<LockDelayLevel, Int> = object : EnumMap<LockDelayLevel, Int>(
            LockDelayLevel::class.java
        ) {
            init {
                put(LockDelayLevel.Sofort, 0)
                put(LockDelayLevel.Warte30Sekunden, 1)
                put(LockDelayLevel.Warte60Sekunden, 2)
                put(LockDelayLevel.Warte90Sekunden, 3)
                put(LockDelayLevel.Warte120Sekunden, 4)
            }
        }
    }
}
