package observable

import androidx.databinding.BaseObservable

/**
 * Groups three observables so the typed observe functions can be called on all of them at once.
 */
data class ObservableTriple<O1 : BaseObservable, O2 : BaseObservable, O3 : BaseObservable>(
    val first: O1,
    val second: O2,
    val third: O3
)
