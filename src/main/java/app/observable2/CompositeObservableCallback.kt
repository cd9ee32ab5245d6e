/*
 * Which observable changed, and which property, is dropped. Subclasses therefore re-read whatever
 * they need in onObservablesChanged.
 */
package app.observable2

import androidx.databinding.Observable

/**
 * Registers itself with every given observable on construction and reports a change of any of
 * them through onObservablesChanged until unbind is called.
 */
abstract class CompositeObservableCallback(private val observables: List<Observable>) :
    Observable.OnPropertyChangedCallback() {

    constructor(vararg observables: Observable) : this(observables.toList())

    init {
        // Registration runs in init, before a subclass's own properties are initialized.
        observables.forEach { it.addOnPropertyChangedCallback(this) }
    }

    fun unbind() {
        // Removes the callback from the same list it was added to; the observables keep holding it
        // until this runs.
        observables.forEach { it.removeOnPropertyChangedCallback(this) }
    }

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        onObservablesChanged()
    }

    abstract fun onObservablesChanged()
}
