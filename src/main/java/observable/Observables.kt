/*
 * Factory functions that wrap one, two or three data-binding observables in single, pair or triple
 * holders, with types inferred from the arguments.
 */
package observable

import androidx.databinding.BaseObservable

fun <O1 : BaseObservable> ofSingle(o1: O1): ObservableSingle<O1> {
    return ObservableSingle(o1)
}

fun <O1 : BaseObservable, O2 : BaseObservable> ofPair(o1: O1, o2: O2): ObservablePair<O1, O2> {
    return ObservablePair(o1, o2)
}

fun <O1 : BaseObservable, O2 : BaseObservable, O3 : BaseObservable> ofTriple(
    o1: O1,
    o2: O2,
    o3: O3
): ObservableTriple<O1, O2, O3> {
    return ObservableTriple(o1, o2, o3)
}
