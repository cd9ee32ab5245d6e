/*
 * Subclasses state the observable type once and receive the sender already cast to it.
 */
package app.observable2

import androidx.databinding.Observable

/**
 * Property callback that passes the changed observable on with its own type; the property id is
 * ignored.
 */
abstract class TypedObservableCallback<T : Observable> : Observable.OnPropertyChangedCallback() {

    @Suppress("UNCHECKED_CAST")
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Because of type erasure, a sender of another type is not caught here but only where the
        // subclass uses it as T.
        onSenderChanged(sender as T)
    }

    abstract fun onSenderChanged(sender: T)
}
