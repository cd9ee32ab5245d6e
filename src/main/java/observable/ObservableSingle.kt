package observable

import androidx.databinding.BaseObservable

/**
 * Wraps one observable so the typed observe functions can be called on it.
 */
data class ObservableSingle<O1 : BaseObservable>(val value: O1)
