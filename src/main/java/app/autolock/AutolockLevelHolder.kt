/*
 * Holds the one observable lock-delay level shared by the auto-lock screen's bindings.
 */
package app.autolock

import androidx.databinding.ObservableField
import autolock.LockDelayLevel

class AutolockLevelHolder {
    val levelField = ObservableField<LockDelayLevel>()
}
