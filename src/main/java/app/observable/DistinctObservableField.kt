/*
 * Skips set when the new value equals the current one by ==, two nulls included, so observers see
 * only real changes.
 */
package app.observable

import androidx.databinding.ObservableField

open class DistinctObservableField<T>(value: T? = null) : ObservableField<T>(value) {
    override fun set(value: T?) {
        if (!valuesEqual(get(), value)) {
            super.set(value)
        }
    }
    protected fun valuesEqual(o : T?, b : T?) = o == b
}
