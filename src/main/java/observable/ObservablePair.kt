/*
 * Immutable holder of two data-binding observables, equal when both members are equal.
 */
package observable

import androidx.databinding.BaseObservable

data class ObservablePair<O1 : BaseObservable, O2 : BaseObservable>(val first: O1, val second: O2) {
    override fun toString(): String = "ListOfObservables2(o1=$first, o2=$second)"
}
