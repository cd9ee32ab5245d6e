package app.observable

import androidx.databinding.ObservableField

/**
 * Observable field that resets the value to null before setting the new value, so observers are notified
 * even when the value did not change
 */
open class ResettingObservableField<T> : ObservableField<T>() {
    /**
     * Setting null first forces a change notification even when the value equals the old one;
     * observers also see an intermediate null.
     */
    override fun set(value: T?) {
        super.set(null)
        super.set(value)
    }
}
